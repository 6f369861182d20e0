package com.garsavex.parentapp.quiznext.onesignalhandlers

import a40.DebugLog

import android.content.Context

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class OSAppNotificationReceivedHandler : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent) {
        val notification = notificationReceivedEvent.c()
        
        val mutableNotification = notification.r()

        DebugLog.log(mutableNotification.j())
        notificationReceivedEvent.b(mutableNotification)
    }
}
