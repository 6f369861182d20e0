// Stand-in for the OneSignal 4 push SDK (a remote push service; the real SDK brings its own
// Firebase Messaging, which is a stand-in here). A push reaches it through receive(): it hands the
// notification to the app's NotificationServiceExtension (manifest meta-data), then shows what the
// extension completed with; a notification completed with null is not shown.
package com.onesignal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat

object OneSignal {
    private const val EXTENSION_KEY = "com.onesignal.NotificationServiceExtension"
    private const val CHANNEL_ID = "onesignal_default"

    interface OSRemoteNotificationReceivedHandler {
        fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent)
    }

    /** A push from the service: the app's extension decides, then the completed notification shows. */
    @JvmStatic
    fun receive(context: Context, notification: OSNotification) {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val extension = info.metaData?.getString(EXTENSION_KEY)
        val event = OSNotificationReceivedEvent(notification)
        if (extension == null) {
            event.complete(notification)
        } else {
            val handler = Class.forName(extension).getDeclaredConstructor().newInstance() as OSRemoteNotificationReceivedHandler
            handler.remoteNotificationReceived(context, event)
        }
        event.completed?.let { show(context, it) }
    }

    private fun show(context: Context, notification: OSNotification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(
            notification.notificationId.hashCode(),
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .build()
        )
    }
}
