package appicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * The launcher entries of the app: one activity-alias of LaunchActivity per icon (see the
 * manifest). Exactly one of them is enabled, which is the icon the launcher shows.
 */
object RelaunchTargets {
    private const val PACKAGE = "com.garsavex.parentapp"

    const val LEAD = "$PACKAGE.LauncherLead"
    const val LEAD_TECHBOOK = "$PACKAGE.LauncherLeadTechbook"
    const val PINNACLE = "$PACKAGE.LauncherPinnacle"
    const val PINNACLE_PLUS = "$PACKAGE.LauncherPinnaclePlus"
    const val PINNACLE_TECHBOOK = "$PACKAGE.LauncherPinnacleTechbook"

    private val ALL = listOf(LEAD, LEAD_TECHBOOK, PINNACLE, PINNACLE_PLUS, PINNACLE_TECHBOOK)

    /** The alias for a launch target; an unknown or missing target keeps the default (LEAD). */
    @JvmStatic
    fun resolveIconComponent(target: String?): String = ALL.firstOrNull { it == target } ?: LEAD

    /** Enables the given alias and disables the others, without killing the app. */
    @JvmStatic
    fun setAppIcon(context: Context, component: String) {
        val packageManager = context.packageManager
        for (alias in ALL) {
            val state = if (alias == component) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            packageManager.setComponentEnabledSetting(
                ComponentName(context.packageName, alias), state, PackageManager.DONT_KILL_APP
            )
        }
    }
}
