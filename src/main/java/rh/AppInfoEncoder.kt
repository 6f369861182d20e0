package rh

import android.util.Base64

/**
 * Packs the app-info JSON the QR code pages receive (app version, source, app type, language)
 * into URL-safe Base64 text, so it travels as one form value.
 */
object AppInfoEncoder {
    @JvmStatic
    fun encode(appInfo: String): String =
        Base64.encodeToString(appInfo.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
