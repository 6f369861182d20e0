package utils

import android.content.Context
import java.io.File

/**
 * Text files kept in the app's private files folder (e.g. the log file the logger screen shows).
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
}
