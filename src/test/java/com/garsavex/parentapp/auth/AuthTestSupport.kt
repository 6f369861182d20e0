package com.garsavex.parentapp.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.AuthHandler
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog

/** The seed parent (password secret123) and a number nobody has registered. */
const val SEED_MOBILE = "9876543210"
const val NEW_MOBILE = "9000012345"

/** The stand-in's auth handler: its "SMS" outbox and pending OTPs. */
val BackendRule.auth: AuthHandler get() = AuthHandler.of(server.state())

/** Runs the main looper until the check passes (server answers come back through it). */
fun BackendRule.settle(check: () -> Boolean) = await {
    shadowOf(Looper.getMainLooper()).idle()
    check()
}

/** The text of the snackbar the screen shows, or null. */
fun snackbarText(activity: Activity): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}

/** The message of the error dialog last shown, or null. */
fun errorDialogText(): String? =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

/** A view of the screen that must be there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Gives the device's active network internet access, as the screens check before a request. */
fun connectToInternet() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Hands the app the last "SMS" the stand-in sent to the mobile, as the SMS Retriever broadcasts it. */
fun BackendRule.deliverSms(mobile: String) {
    val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, auth.lastSms(mobile))
    // the broadcast stands in for Play services, which holds the retriever's send permission
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION)
    RuntimeEnvironment.getApplication().sendBroadcast(sms)
    shadowOf(Looper.getMainLooper()).idle()
}
