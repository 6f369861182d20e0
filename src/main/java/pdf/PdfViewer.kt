package pdf

import android.app.Activity
import android.widget.Toast
import cache.CacheUtils
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.ShowPDFResourceActivity
import viewer.ResourceOpener

/**
 * Downloads a PDF with the signed-cookie header into the media storage (under the name CacheUtils
 * gives it) and opens it in the PDF screen; a failed download shows the try-again message. It
 * starts as soon as it is made.
 */
class PdfViewer(activity: Activity, url: String, cookieHeader: String?) {
    init {
        val fileName = CacheUtils.getFileName(url) ?: "document.pdf"
        val headers = cookieHeader?.let { mapOf("Cookie" to it) } ?: emptyMap()
        ResourceOpener(activity, url, true, headers, "", fileName.substringBeforeLast('.'), "", fileName.substringAfterLast('.', "pdf")) { path, _ ->
            if (path == null) {
                Toast.makeText(activity, R.string.please_try_again_later, Toast.LENGTH_LONG).show()
            } else {
                activity.startActivity(ShowPDFResourceActivity.createIntent(activity, path))
            }
        }
    }
}
