package utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Text files kept in the app's private files folder (e.g. the log file the logger screen shows),
 * and files the app is handed by uri.
 */
object FileHelper {

    /** The file's text, or an empty string when the file does not exist. */
    @JvmStatic
    fun readFile(name: String, context: Context): String {
        val file = File(context.filesDir, name)
        return if (file.exists()) file.readText() else ""
    }

    @JvmStatic
    fun deleteFile(name: String, context: Context) {
        File(context.filesDir, name).delete()
    }

    /** The file a file uri names; for other uris a copy in the cache folder, or null when it can't be read. */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File? = if (uri.scheme == "file") uri.path?.let { File(it) } else try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(context.cacheDir, File(uri.lastPathSegment ?: "picked").name).also { file ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
    } catch (e: IOException) {
        null
    }
}
