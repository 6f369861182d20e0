package utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** Shows short messages as toasts. */
object ToastUtils {
    /** Shows the message for the duration (Toast.LENGTH_SHORT or LENGTH_LONG), yOffset above the bottom. */
    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int, yOffset: Int) {
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yOffset)
        toast.show()
    }
}
