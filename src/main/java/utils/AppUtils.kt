package utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.database.Parent_database
import dialogs.LoadingDialog
import dialogs.QuizNavigation
import dialogs.QuizScreen
import extensions.toHtml
import iu.InstallEvent
import jr.AnalyticsTracker

/**
 * Small helpers the screens share.
 */
object AppUtils {

    /** HTML text (as the strings hold it) for a TextView. */
    @JvmStatic
    fun formatText(html: String): Spanned = toHtml(html)

    /** No install was tracked yet on this device. */
    @JvmStatic
    fun isFreshInstall(): Boolean = trackedVersionCode() == 0

    /** The app runs a newer version than the one last tracked. */
    @JvmStatic
    fun isAppUpdated(): Boolean = trackedVersionCode().let { it != 0 && it != currentVersionCode() }

    /** Where the student with this said stands in the dashboard's student list (0 if absent). */
    @JvmStatic
    fun getDashboardPosition(database: Parent_database, said: Int): Int =
        database.getStudentDataWithMaxAcadYear().indexOfFirst { it.said == said }.coerceAtLeast(0)

    /**
     * Tells the parent there is no internet; Retry goes to the screen's QuizNavigation, Dashboard to
     * its QuizScreen.
     */
    @JvmStatic
    fun showNoInternetDialog(activity: Activity) = showNoInternetDialog(
        activity, { (activity as? QuizNavigation)?.onRetryClicked() }, { (activity as? QuizScreen)?.onDashboardRequested() })

    /** The no-internet dialog of the quiz screens, answering Retry and Dashboard as given. */
    fun showNoInternetDialog(activity: Activity, retry: () -> Unit, dashboard: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.internet_check_msg)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> retry() }
            .setNegativeButton(R.string.go_to_dashboard) { _, _ -> dashboard() }
            .show()
    }

    /**
     * Tells the parent the server could not answer; Retry reloads through the screen's
     * QuizNavigation, Back leaves through its QuizScreen.
     */
    @JvmStatic
    fun showServerErrorDialog(activity: Activity) = showServerErrorDialog(
        activity, { (activity as? QuizNavigation)?.onReloadClicked() }, { (activity as? QuizScreen)?.onBackRequested() })

    /** The server-error dialog of the quiz screens, answering Retry and Back as given. */
    fun showServerErrorDialog(activity: Activity, reload: () -> Unit, back: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.something_wenr_wrong_please_try_again)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> reload() }
            .setNegativeButton(R.string.go_back) { _, _ -> back() }
            .show()
    }

    /** Shows the quiz wait indicator over the screen. */
    @JvmStatic
    fun createLoadingDialog(activity: Activity): LoadingDialog {
        val dialog = LoadingDialog()
        dialog.show((activity as FragmentActivity).supportFragmentManager, LoadingDialog::class.java.simpleName)
        return dialog
    }

    @JvmStatic
    fun trackEvent(context: Context, name: String, bundle: Bundle) = AnalyticsTracker.trackEvent(context, name, bundle)

    @JvmStatic
    fun mapToBundle(map: HashMap<String, String>): Bundle = AnalyticsTracker.toBundle(map)

    @JvmStatic
    fun currentVersionCode(): Int {
        val context = ParentsApplication.getSafeContext()
        @Suppress("DEPRECATION")
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    private fun trackedVersionCode(): Int =
        SharedPreferenceManager.getInstance().getInt(InstallEvent.TRACKED_VERSION_CODE)
}
