package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import jr.AppLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Draws views to images and files them where the app's FileProvider shares them. */
object ImageUtils {

    /** The view as it is drawn now, on white; null while it has no size. */
    @JvmStatic
    fun getBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /** A new file of that name in the app's folder of that kind (e.g. Environment.DIRECTORY_PICTURES); null when there is none. */
    @JvmStatic
    fun createImageFile(context: Context, imageName: String, folder: String): File? {
        val dir = context.getExternalFilesDir(folder) ?: return null
        if (!dir.exists() && !dir.mkdirs()) return null
        return File(dir, imageName)
    }

    /**
     * Saves the bitmap as a JPEG into the file and gives its content Uri from the FileProvider of
     * the app appId (this app when empty); null when it can't be written.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File, context: Context, appId: String): Uri? = try {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        FileProvider.getUriForFile(context, appId.ifEmpty { context.packageName } + ".fileprovider", file)
    } catch (e: IOException) {
        AppLogger.logError(e)
        null
    } catch (e: IllegalArgumentException) {
        AppLogger.logError(e)
        null
    }
}
