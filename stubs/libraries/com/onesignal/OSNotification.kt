// Stand-in for OneSignal's received notification (see OneSignal.kt).
package com.onesignal

/**
 * Only id, title and body here; OneSignal's notification has more fields.
 */
open class OSNotification(val notificationId: String, val title: String?, val body: String?) {
    fun mutableCopy(): OSMutableNotification = OSMutableNotification(notificationId, title, body)
}

class OSMutableNotification(notificationId: String, title: String?, body: String?) :
    OSNotification(notificationId, title, body)
