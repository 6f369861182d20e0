package extensions

import android.os.SystemClock
import android.view.View
import com.garsavex.parentapp.R

/** Keeps a second tap that follows the first too closely from acting twice. */
object AntiDoubleClickUtils {
    const val MIN_CLICK_INTERVAL_MS = 500L

    /** True when the view was tapped less than MIN_CLICK_INTERVAL_MS ago; else records this tap. */
    @JvmStatic
    fun isDoubleClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(R.id.last_click_time) as? Long
        if (last != null && now - last < MIN_CLICK_INTERVAL_MS) return true
        view.setTag(R.id.last_click_time, now)
        return false
    }
}

/** Disables the view for MIN_CLICK_INTERVAL_MS so a second tap does nothing. */
fun View.disableDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, AntiDoubleClickUtils.MIN_CLICK_INTERVAL_MS)
}
