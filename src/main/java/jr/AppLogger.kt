package jr

import android.util.Log

/**
 * Records errors the app recovers from (non-fatal) and debug messages, in the device log.
 */
object AppLogger {
    private const val TAG = "ParentApp"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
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
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
