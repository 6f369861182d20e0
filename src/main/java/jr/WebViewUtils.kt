package jr

import android.graphics.Color
import android.webkit.WebView

/**
 * Sets up a web view that shows quiz content: scripts on, a see-through background and no
 * long-press selection.
 */
object WebViewUtils {
    @JvmStatic
    fun configure(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false
        webView.isHapticFeedbackEnabled = false
    }
}
