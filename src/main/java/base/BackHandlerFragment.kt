package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A screen fragment that decides Back itself (its container asks it through [FragmentBackHandler])
 * and shows its own loader and messages.
 */
abstract class BackHandlerFragment : Fragment(), FragmentBackHandler {

    /** True lets the container go back; a fragment that handles Back itself overrides it. */
    open fun onBackPressed(): Boolean = true

    override fun shouldCloseOnBack(): Boolean = onBackPressed()

    abstract fun showLoading()

    abstract fun hideLoading()

    fun showMessage(message: String) {
        (activity as? BaseActivity)?.showMessage(message)
    }

    fun getHostActivity(): FragmentActivity? = activity
}
