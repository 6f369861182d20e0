package iv

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.MoEngage
import utils.SharedPreferenceManager

/**
 * Whether the parent lets the app show notifications, kept in the preferences and told to the
 * engagement service.
 */
class NotificationPreferences private constructor() {

    fun setNotificationsEnabled(context: Context, enabled: Boolean) {
        SharedPreferenceManager.getInstance().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled)
    }

    /** Takes the system's current answer and passes it on. */
    fun syncNotificationStatus(context: Context) {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        setNotificationsEnabled(context, enabled)
        MoEngage.setNotificationPermission(context, enabled)
    }

    /** Whether a push came from the engagement service, which shows it itself. */
    fun shouldHandle(data: Map<String, String>): Boolean = MoEngage.isFromMoEngagePlatform(data)

    companion object {
        const val KEY_NOTIFICATIONS_ENABLED = "NOTIFICATIONS_ENABLED"
        private val instance = NotificationPreferences()

        @JvmStatic
        fun getInstance(): NotificationPreferences = instance
    }
}
