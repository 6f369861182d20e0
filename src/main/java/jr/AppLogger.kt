package jr

import android.util.Log
import com.garsavex.parentapp.application.ParentsApplication
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records errors the app recovers from (non-fatal) and debug messages, in the device log and in
 * the log file the logger screen shows.
 */
object AppLogger {
    private const val TAG = "ParentApp"
    private const val LOG_FILE = "pa_log_file.txt"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        append("E", throwable.stackTraceToString().trimEnd())
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
        append("I", message)
    }

    /** A null throwable (a result that carries no error) logs nothing. */
    @JvmStatic
    fun logException(throwable: Throwable?) {
        if (throwable != null) log(throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
        append("E", message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.w(TAG, message)
        append("W", message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
        append("D", message)
    }

    /**
     * Adds one entry, stamped with the time and level, to the end of the log file; when the file
     * can't be written, the device log still has the entry.
     */
    @Synchronized
    private fun append(level: String, message: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        try {
            File(ParentsApplication.getSafeContext().filesDir, LOG_FILE).appendText("$time $level $message\n")
        } catch (e: IOException) {
            Log.w(TAG, "log file not written", e)
        }
    }
}
