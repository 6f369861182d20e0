package util

import android.content.Context
import java.io.File

/**
 * Where downloaded media is kept, and its removal.
 */
object FileUtils {
    @JvmStatic
    fun getStorageDir(context: Context): File = context.cacheDir

    @JvmStatic
    fun delete(file: File): Boolean = file.delete()
}
