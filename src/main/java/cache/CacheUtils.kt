package cache

import android.net.Uri

/**
 * Names of the files that downloaded media is kept under.
 */
object CacheUtils {
    /** The file name a media URL is cached under (its last path segment), or null when it has none. */
    @JvmStatic
    fun getFileName(url: String): String? = Uri.parse(url).lastPathSegment?.takeIf { it.isNotEmpty() }
}
