// Stand-in for OneSignal's receive event (see OneSignal.kt): the extension completes it with the
// notification to show.
package com.onesignal

class OSNotificationReceivedEvent(val notification: OSNotification) {
    internal var completed: OSNotification? = null
        private set

    fun complete(notification: OSNotification?) {
        completed = notification
    }
}
