package jr

import android.widget.Toast
import com.garsavex.parentapp.application.ParentsApplication

/**
 * Short toasts from code that has no activity at hand (shown on the application context).
 */
object ToastHelper {
    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(ParentsApplication.getSafeContext(), message, Toast.LENGTH_SHORT).show()
    }
}
