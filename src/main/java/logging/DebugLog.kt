package logging

import jr.AppLogger

/**
 * Debug messages written with a format string, as String.format takes them.
 */
object DebugLog {
    @JvmStatic
    fun log(format: String, vararg args: Any?) = AppLogger.debug(String.format(format, *args))

    @JvmStatic
    fun error(throwable: Throwable, message: String) = AppLogger.logError("$message: ${throwable.message}")
}
