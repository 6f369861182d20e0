package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garsavex.parentapp.R

/** Hands content to the apps the user picks. */
object ShareUtils {

    /** Opens the share chooser for the image with the text. */
    @JvmStatic
    fun shareImage(context: Context, text: String, imageUri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_STREAM, imageUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, context.getString(R.string.pob_share_with))
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
