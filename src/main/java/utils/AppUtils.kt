package utils

import android.text.Spanned
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.database.Parent_database
import extensions.toHtml
import iu.InstallEvent

/**
 * Small helpers the screens share.
 */
object AppUtils {

    /** HTML text (as the strings hold it) for a TextView. */
    @JvmStatic
    fun formatText(html: String): Spanned = toHtml(html)

    /** No install was tracked yet on this device. */
    @JvmStatic
    fun isFreshInstall(): Boolean = trackedVersionCode() == 0

    /** The app runs a newer version than the one last tracked. */
    @JvmStatic
    fun isAppUpdated(): Boolean = trackedVersionCode().let { it != 0 && it != currentVersionCode() }

    /** Where the student with this said stands in the dashboard's student list (0 if absent). */
    @JvmStatic
    fun getDashboardPosition(database: Parent_database, said: Int): Int =
        database.getStudentDataWithMaxAcadYear().indexOfFirst { it.said == said }.coerceAtLeast(0)

    @JvmStatic
    fun currentVersionCode(): Int {
        val context = ParentsApplication.getSafeContext()
        @Suppress("DEPRECATION")
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    private fun trackedVersionCode(): Int =
        SharedPreferenceManager.getInstance().getInt(InstallEvent.TRACKED_VERSION_CODE)
}
