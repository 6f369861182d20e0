package rr

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.ShowPDFResourceActivity
import viewer.ResourceOpener

/**
 * Downloads a PDF a link points to and opens it in the PDF screen; a failed download shows the
 * try-again message. It starts as soon as it is made.
 */
class PdfOpener(activity: Activity, url: String, overwrite: Boolean) {
    init {
        val name = Uri.parse(url).lastPathSegment.orEmpty().substringBeforeLast('.').ifEmpty { "document" }
        ResourceOpener(activity, url, overwrite, emptyMap(), "", name, "", "pdf") { path, _ ->
            if (path == null) {
                Toast.makeText(activity, R.string.please_try_again_later, Toast.LENGTH_LONG).show()
            } else {
                activity.startActivity(ShowPDFResourceActivity.createIntent(activity, path))
            }
        }
    }
}
