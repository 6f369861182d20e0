/*
 * Asks the user for a free-text error report, using the base dialog with a comment box, an error
 * label and a dismiss icon. The builder passes an empty message, and the primary button is
 * overridden to check the comment and hand it to the callback.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.garsavex.parentapp.R

class LeadCustomReportErrorDialog(builder: ReportErrorBuilder) : LeadCustomAlertDialog(builder) {
    @BindView(R.id.comment_box)
    lateinit var commentBox: EditText

    @BindView(R.id.comment_error_tv)
    lateinit var commentErrorTv: TextView

    @BindView(R.id.dismiss_img)
    lateinit var dismissImg: ImageView

    private fun initDismissListener() {
        dismissImg.setOnClickListener(
            { view: View -> onDismissClicked(this, view) }
        )
    }

    /**
     * Closing through the icon notifies no callback.
     */
    private fun onDismissClicked(dialog: LeadCustomReportErrorDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The base class's click binding reaches this override. Blank input, such as an empty box or
     * only spaces, shows the error label and keeps the dialog open.
     */
    override fun onActionClicked() {
        if (commentBox.text.isBlank()) {
            commentErrorTv.visibility = View.VISIBLE
            return
        }
        val comment = commentBox.text.toString()
        // Only a callback that is a CommentSubmitCallback receives the text, untrimmed;
        // onPrimaryAction is not called from this button.
        if (callback is CommentSubmitCallback) {
            (callback as CommentSubmitCallback).onSubmit(comment)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_report_error_dialog)
        ButterKnife.bind(this)
        populateViews()
        initDismissListener()
    }

    class ReportErrorBuilder(private val act: Activity) : LeadCustomAlertDialog.AlertBuilder(act, "") {
        override fun build(): LeadCustomAlertDialog {
            return LeadCustomReportErrorDialog(this)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ReportErrorBuilder) return false

            if (act != other.act) return false

            return true
        }

        override fun hashCode(): Int {
            return act.hashCode()
        }

        override fun toString(): String {
            return "BuilderReportError(act=$act)"
        }
    }
}
