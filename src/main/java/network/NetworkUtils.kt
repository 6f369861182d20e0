package network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.homequiz.ui.HomeQuizActivity
import com.garsavex.parentapp.homequiz.ui.QuizIntroActivity
import ig.StudentSession
import session.QuizSessionHelper
import com.garsavex.parentapp.homequiz.ui.SubjectWiseQuizActivity
import jr.AnalyticsTracker
import utils.SharedPreferenceManager
import com.garsavex.parentapp.auth.ui.view.dialog.OtpErrorDialog

/**
 * Connectivity checks before a server call.
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Shows the server's refusal in the error dialog. */
    @JvmStatic
    fun showErrorMessage(message: String?, activity: Activity) {
        OtpErrorDialog.BuilderData(activity, message.orEmpty())
            .setCallback(OtpErrorDialog.OtpErrorActionCallback())
            .build()
            .show()
    }

    /** Shows the server's refusal with the attempts left in the error dialog. */
    @JvmStatic
    fun showAttemptsLeftMessage(message: String?, attemptsLeft: Int, activity: Activity) =
        showErrorMessage(activity.getString(R.string.attempts_left_message, message.orEmpty(), attemptsLeft), activity)

    @JvmStatic
    fun showErrorWithAttempts(message: String?, attemptsLeft: Int, activity: Activity) =
        showAttemptsLeftMessage(message, attemptsLeft, activity)
    /** Ends the session on this device: the stored data and preferences go (the language stays) and the app starts over. */
    @JvmStatic
    fun logout(activity: Activity) {
        Parent_database.getInstance().removeAllData()
        AnalyticsTracker.reset(SharedPreferenceManager.getInstance())
        activity.startActivity(
            Intent(activity, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean = isNetworkAvailable(context)
    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    /** Opens the current student's home quiz: its introduction first, until the student has seen it. */
    @JvmStatic
    fun openHomeQuiz(activity: Activity, fromScreen: String) {
        val saId = StudentSession.getCurrentStudent()?.getSaid() ?: 0
        val introSeen = QuizSessionHelper(activity).getSaIds()?.contains(saId.toString()) == true
        activity.startActivity(
            Intent(activity, if (introSeen) HomeQuizActivity::class.java else QuizIntroActivity::class.java)
                .putExtra("SAID", saId)
                .putExtra("fromScreen", fromScreen)
        )
    }
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    /**
     * Leaves a quiz: a quiz started from goals returns RESULT_OK to it, any other goes back to the
     * subject's quiz list.
     */
    @JvmStatic
    fun navigateBack(activity: Activity, saId: Int, subjectId: Int, startFrom: String) {
        if (startFrom.equals("goals", ignoreCase = true)) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            activity.startActivity(
                Intent(activity, SubjectWiseQuizActivity::class.java)
                    .putExtra("SAID", saId)
                    .putExtra("SUBJECT_ID", subjectId)
            )
        }
        activity.finish()
    }

    @JvmStatic
    fun closeQuiz(activity: Activity, saId: Int, subjectId: Int, startFrom: String) =
        navigateBack(activity, saId, subjectId, startFrom)
}
