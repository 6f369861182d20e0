package jr

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.garsavex.parentapp.application.ParentsApplication

/**
 * Short toasts from code that has no activity at hand (shown on the application context), and
 * placed ones.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(ParentsApplication.getSafeContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the message for the duration (Toast.LENGTH_SHORT or LENGTH_LONG), yOffset above the bottom. */
    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int, yOffset: Int) {
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yOffset)
        toast.show()
    }
}
