package viewer

import android.app.Activity
import jr.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Downloads a resource file (with the given headers, e.g. the signed-cookie header, and the app id)
 * to the app's cache as resourceName.extension, then hands the local path to [onResult] on the main
 * thread: the path, or null and the error. Without overwrite a file already downloaded under that
 * name is handed over again. It starts as soon as it is made.
 */
class ResourceOpener(
    private val activity: Activity,
    private val url: String,
    private val overwrite: Boolean,
    private val headers: Map<String, String>,
    private val appId: String,
    private val resourceName: String,
    private val openCode: String,
    private val extension: String,
    private val onResult: (String?, String?) -> Unit
) {
    init {
        executor.execute { download() }
    }

    private fun download() {
        val file = File(activity.cacheDir, "$resourceName.$extension")
        if (!overwrite && file.exists()) {
            deliver(file.absolutePath, null)
            return
        }
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
            if (appId.isNotEmpty()) header("appid", appId)
        }.build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("download refused: ${response.code()}")
                val part = File(activity.cacheDir, "$resourceName.$extension.part")
                part.outputStream().use { out -> response.body()!!.byteStream().copyTo(out) }
                if (!part.renameTo(file)) throw IOException("could not store $resourceName.$extension")
                deliver(file.absolutePath, null)
            }
        } catch (e: IOException) {
            AppLogger.logError(e)
            deliver(null, e.message)
        }
    }

    private fun deliver(path: String?, error: String?) {
        activity.runOnUiThread { onResult(path, error) }
    }

    private companion object {
        val client = OkHttpClient()
        val executor = Executors.newCachedThreadPool()
    }
}
