package base

import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import network.NetworkUtils
import utils.SharedPreferenceManager

/**
 * What the app's screens share: messages, fragment swaps and the state checks before touching the
 * views.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The screen's Rx calls; cleared when the screen is destroyed. */
    @JvmField
    protected val compositeDisposable = CompositeDisposable()

    /** The app's preferences, as the presenters take them. */
    val mSharedPreferenceManager: SharedPreferenceManager get() = SharedPreferenceManager.getInstance()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun isNetworkAvailableLegacy(): Boolean = NetworkUtils.isNetworkAvailable(this)

    fun showSuccessMessage(message: String) = showMessage(message)

    fun isFinishingOrDestroyed(): Boolean = isFinishing || isDestroyed

    fun isActivityInvalid(): Boolean = isFinishingOrDestroyed()

    fun showMessage(message: String) {
        Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG).show()
    }

    fun showError(message: String) = showMessage(message)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun toast(message: String) = showToast(message)

    /** Adds the fragment to the container, under the tag. */
    fun addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /** Shows the fragment in the container in place of the one there, under the tag. */
    fun loadFragment(@IdRes containerId: Int, fragment: Fragment, tag: String?, shouldAddToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (shouldAddToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun showFragment(@IdRes containerId: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) =
        loadFragment(containerId, fragment, tag, addToBackStack)

    fun replaceFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    /** Puts the fragment into the container under the tag; showHidden also shows it if it was hidden. */
    fun replaceFragment(@IdRes container: Int, fragment: Fragment, tag: String?, showHidden: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(container, fragment, tag)
        if (showHidden) transaction.show(fragment)
        transaction.commit()
    }

    /** True once the activity saved its state: fragment transactions and dialogs would be lost. */
    fun isStateLost(): Boolean = supportFragmentManager.isStateSaved
}
