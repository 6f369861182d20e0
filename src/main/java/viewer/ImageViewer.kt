/*
 * Builds a full-screen dialog around a plain ImageView and lets Glide fill it, sending the signed
 * cookies as a Cookie header on the image request; the caller gets back the dialog already shown.
 */
package viewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import callbacks.PlayerCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Shows an image resource full screen, loaded with its signed-cookie header; closing it (back)
 * tells the listener.
 */
object ImageViewer {
    fun showImage(
        context: Context,
        resourceUrl: String,
        formattedCookieString: String,
        listener: PlayerCallbacks.OnCloseListener
    ): Dialog {
        val image = ImageView(context)
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Runs on any dismissal, so dismissing the returned dialog from code also calls onClose,
        // not only the back key.
        dialog.setOnDismissListener { listener.onClose() }
        val url = GlideUrl(resourceUrl, LazyHeaders.Builder().addHeader("Cookie", formattedCookieString).build())
        Glide.with(context).load(url).into(image)
        dialog.show()
        return dialog
    }
}
