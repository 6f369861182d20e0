package com.scanlibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import com.scanlibrary.nativeimage.ScannerImage
import java.io.File
import java.io.FileOutputStream

/**
 * The scanner's image files: they live in the app's files folder and are shared through the
 * app's FileProvider.
 */
object ImageStorage {

    fun createImageFile(context: Context, fileName: String): File = File(context.filesDir, fileName)

    fun getUriForFile(file: File, context: Context): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** The picture behind the Uri (a camera file or a gallery pick); null without a Uri. */
    fun loadBitmap(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    fun deleteImage(uri: Uri?, context: Context) {
        if (uri != null) context.contentResolver.delete(uri, null, null)
    }

    /** Writes the picture as a JPEG file of its own and returns its shared Uri. */
    fun saveBitmap(context: Context, bitmap: Bitmap?): Uri? {
        if (bitmap == null) return null
        val file = createImageFile(context, "SCAN_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return getUriForFile(file, context)
    }

    /** The scanner's native blur check on the picture (blurred when its sharpness is under BLUR_SENSITIVITY). */
    fun isBlurred(bitmap: Bitmap, activity: ScannerActivity): Boolean {
        ScannerImage.input(bitmap)
        return activity.isBlurImage(BLUR_SENSITIVITY)
    }

    /** The least variance of the Laplacian a sharp page photo has. */
    private const val BLUR_SENSITIVITY = 100L
}
