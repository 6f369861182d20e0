/*
 * Shares a set of downloaded photos as an AsyncTask. doInBackground runs on a worker thread and
 * downloads each URL into the cache under shared/<index>/<name>, then turns each file into a
 * FileProvider content URI. onPostExecute runs on the main thread and sends the URIs in one
 * ACTION_SEND_MULTIPLE intent to the chosen app's package. A photo that fails is logged and left
 * out; the share goes ahead if at least one photo arrived.
 */
package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import androidx.core.content.FileProvider
import jr.AppLogger
import com.garsavex.parentapp.R
import jr.ToastHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads the photos to share (their full addresses) and hands them to one app in a single
 * share: mode 1 is Twitter, mode 2 WhatsApp; the title names the share.
 */
@Suppress("DEPRECATION")
class ShareTask(
    private val activity: Activity,
    private val title: String,
    private val mode: Int,
    private val context: Context
) : AsyncTask<ArrayList<String>, Void, ArrayList<Uri>>() {

    /**
     * Only the first list passed to execute is read; with no list, the result is empty.
     */
    override fun doInBackground(vararg params: ArrayList<String>): ArrayList<Uri> {
        val folder = File(context.cacheDir, "shared").apply { mkdirs() }
        val uris = ArrayList<Uri>()
        for (url in params.firstOrNull().orEmpty()) {
            try {
                // This call blocks, which is fine on the worker thread; use closes the response
                // even when an exception is thrown.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("download refused: ${response.code()}")
                    // each photo gets its own folder, so two photos with the same name both keep their file
                    val file = File(File(folder, "${uris.size}").apply { mkdirs() }, Uri.parse(url).lastPathSegment ?: "photo.jpg")
                    file.outputStream().use { out -> response.body()!!.byteStream().copyTo(out) }
                    uris += FileProvider.getUriForFile(context, "com.garsavex.parentapp.fileprovider", file)
                }
            } catch (e: IOException) {
                // One failed photo does not stop the rest; it is simply missing from the share.
                AppLogger.logError(e)
            }
        }
        return uris
    }

    override fun onPostExecute(uris: ArrayList<Uri>) {
        // The share is dropped only when no photo at all could be downloaded.
        if (uris.isEmpty()) {
            ToastHelper.showToast(context.getString(R.string.share_photos_failed))
            return
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/*"
            // Mode 1 targets the Twitter package; any other value targets WhatsApp.
            setPackage(context.getString(if (mode == 1) R.string.key_twitter_package_name else R.string.key_whatsapp_package_name))
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            putExtra(Intent.EXTRA_TITLE, title)
            // Without this grant, the receiving app could not read the content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }

    private companion object {
        /**
         * One client is shared by every task, so connections are pooled.
         */
        val client = OkHttpClient()
    }
}
