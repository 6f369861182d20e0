package ns

import android.content.Context
import com.moengage.core.MoEngage
import com.segment.analytics.Properties
import iu.InstallEvent
import jr.AnalyticsTracker
import utils.AppUtils
import utils.SharedPreferenceManager

/**
 * Reports an install or update once per version: to the engagement service and as an analytics
 * event, then remembers the version so a relaunch reports nothing.
 */
object InstallUpdateTracker {

    @JvmStatic
    fun track(context: Context, event: InstallEvent) {
        val versionCode = AppUtils.currentVersionCode()
        MoEngage.trackAppStatus(context, event.name)
        AnalyticsTracker.trackEvent(context, "app_${event.name.lowercase()}", Properties().putValue("versionCode", versionCode))
        SharedPreferenceManager.getInstance().putInt(InstallEvent.TRACKED_VERSION_CODE, versionCode)
    }
}
