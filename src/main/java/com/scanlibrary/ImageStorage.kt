package com.scanlibrary

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The scanner's image files: they live in the app's files folder and are shared through the
 * app's FileProvider.
 */
object ImageStorage {

    fun createImageFile(context: Context, fileName: String): File = File(context.filesDir, fileName)

    fun getUriForFile(file: File, context: Context): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
