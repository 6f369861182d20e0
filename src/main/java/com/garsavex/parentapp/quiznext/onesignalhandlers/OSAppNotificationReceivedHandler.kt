/*
 * Logs each incoming OneSignal notification body and completes the event with a mutable copy, so
 * the notification goes on to be shown unchanged.
 */
package com.garsavex.parentapp.quiznext.onesignalhandlers

import logging.DebugLog

import android.content.Context

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class OSAppNotificationReceivedHandler : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent) {
        val notification = notificationReceivedEvent.notification
        
        val mutableNotification = notification.mutableCopy()

        DebugLog.log("%s", mutableNotification.body)
        notificationReceivedEvent.complete(mutableNotification)
    }
}
