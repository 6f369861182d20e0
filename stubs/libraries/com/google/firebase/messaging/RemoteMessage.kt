// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService.kt beside it): the
// sender, the data pairs and the notification part of a message, read from the bundle FCM delivers
// ("from", "gcm.n.*" for the notification, the other keys for the data).
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val from: String? get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { it != "from" && !it.startsWith("gcm.") && !it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith("gcm.n.") }) Notification(bundle) else null

    class Notification internal constructor(private val bundle: Bundle) {
        val imageUrl: Uri? get() = bundle.getString("gcm.n.image")?.let { Uri.parse(it) }
    }
}
