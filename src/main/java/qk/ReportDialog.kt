package qk

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.garsavex.parentapp.R

/**
 * "Report a problem" with a quiz question: the parent writes what is wrong and the listener gets
 * the text.
 */
class ReportDialog(private val listener: ReportListener) {

    interface ReportListener {
        fun trackFeedback(feedbackText: String?)
    }

    fun show(activity: Activity) {
        val input = EditText(activity)
        input.setHint(R.string.report_question_hint)
        AlertDialog.Builder(activity)
            .setTitle(R.string.report_question_title)
            .setView(input)
            .setPositiveButton(R.string.submit) { _, _ -> listener.trackFeedback(input.text.toString()) }
            .setNegativeButton(R.string.go_back, null)
            .show()
    }
}
