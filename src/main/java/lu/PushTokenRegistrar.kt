package lu

import android.content.Context
import com.moengage.core.MoEngage

/**
 * Hands the FCM token to the engagement service, which sends the app's push messages, and hands
 * it back the pushes it sent.
 */
class PushTokenRegistrar private constructor() {

    fun registerToken(context: Context, token: String) {
        if (token.isNotEmpty()) MoEngage.setPushToken(context, token)
    }

    fun handleMessage(context: Context, data: Map<String, String>) {
        MoEngage.passPushPayload(context, data)
    }

    companion object {
        private val instance = PushTokenRegistrar()

        @JvmStatic
        fun getInstance(): PushTokenRegistrar = instance
    }
}
