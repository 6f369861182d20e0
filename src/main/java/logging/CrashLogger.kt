package logging

import jr.AppLogger

/**
 * Crash reporting of errors the app recovers from; goes to the app's logger.
 */
object CrashLogger {

    @JvmStatic
    fun loge(throwable: Throwable) = AppLogger.logException(throwable)

    @JvmStatic
    fun logMessage(message: String) = AppLogger.logMessage(message)
}
