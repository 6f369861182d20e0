// Stand-in for the MoEngage engagement SDK (a remote push and analytics service; no version of
// the SDK is served to this build): it keeps what the app hands it, sends nothing.
package com.moengage.core

import android.app.Application
import android.content.Context
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(
    val application: Application,
    val appId: String,
    val notificationConfig: NotificationConfig?,
    val logConfig: LogConfig?,
    val inAppConfig: InAppConfig?,
    val fcmConfig: FcmConfig?
) {

    class Builder(private val application: Application, private val appId: String) {
        private var notificationConfig: NotificationConfig? = null
        private var logConfig: LogConfig? = null
        private var inAppConfig: InAppConfig? = null
        private var fcmConfig: FcmConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }

        fun configureLogs(config: LogConfig) = apply { logConfig = config }

        fun configureInApps(config: InAppConfig) = apply { inAppConfig = config }

        fun configureFcm(config: FcmConfig) = apply { fcmConfig = config }

        fun build() = MoEngage(application, appId, notificationConfig, logConfig, inAppConfig, fcmConfig)
    }

    companion object {
        var defaultInstance: MoEngage? = null
            private set
        var pushToken: String? = null
            private set
        var appStatus: String? = null
            private set
        var notificationPermission: Boolean? = null
            private set
        var pushPayload: Map<String, String>? = null
            private set

        /**
         * Only records the instance, whereas the SDK initialises itself on this call.
         */
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
        }

        @JvmStatic
        fun setPushToken(context: Context, token: String) {
            pushToken = token
        }

        @JvmStatic
        fun trackAppStatus(context: Context, status: String) {
            appStatus = status
        }

        @JvmStatic
        fun setNotificationPermission(context: Context, enabled: Boolean) {
            notificationPermission = enabled
        }

        /** A push the engagement service sends carries push_from=moengage. */
        @JvmStatic
        fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = payload["push_from"] == "moengage"

        /**
         * Each call overwrites the last payload; the SDK would show a notification built from it.
         */
        @JvmStatic
        fun passPushPayload(context: Context, payload: Map<String, String>) {
            pushPayload = payload
        }
    }
}
