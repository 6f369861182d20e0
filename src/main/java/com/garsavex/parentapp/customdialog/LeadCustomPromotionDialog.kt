/*
 * Shows the base alert dialog's content in a promotion layout with an added close icon. The
 * constructor accepts any base AlertBuilder, so a plain one works too. onCreate lets the base
 * setup run, then swaps in the promotion layout, rebinds, repopulates and wires the close icon.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.garsavex.parentapp.R

class LeadCustomPromotionDialog(builder: LeadCustomAlertDialog.AlertBuilder) : LeadCustomAlertDialog(builder) {
    @BindView(R.id.ic_close)
    lateinit var icClose: ImageView

    private fun initCloseListener() {
        // Wired by hand after binding, since icClose is only set once ButterKnife.bind has run.
        icClose.setOnClickListener(
            { view: View -> onCloseClicked(this, view) }
        )
    }

    /**
     * Any ActionCallback is notified of the secondary action; with no callback the dialog just
     * dismisses. Unlike the base buttons, this notifies before dismissing.
     */
    private fun onCloseClicked(dialog: LeadCustomPromotionDialog, view: View) {
        dialog.callback?.onSecondaryAction()
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_student_promotion)
        ButterKnife.bind(this)
        populateViews()
        initCloseListener()
    }

    /**
     * Any base setter chain ending in build() still yields a LeadCustomPromotionDialog, because
     * build() is overridden.
     */
    class AlertBuilder(private val act: Activity, private val msg: String) :
        LeadCustomAlertDialog.AlertBuilder(act, msg) {

        override fun build(): LeadCustomPromotionDialog {
            return LeadCustomPromotionDialog(this)
        }

        /**
         * Compares only the activity and the message, the same pair hashCode combines as 31 * act
         * hash + msg hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AlertBuilder) return false

            if (act != other.act) return false
            if (msg != other.msg) return false

            return true
        }

        override fun hashCode(): Int {
            var result = act.hashCode()
            result = 31 * result + msg.hashCode()
            return result
        }

        override fun toString(): String {
            return "BuilderData(act=$act, msg=$msg)"
        }
    }

    /**
     * Dialog action callback whose actions do nothing unless overridden.
     */
    open class OnLeadDialogActionClickedCallBack : LeadCustomAlertDialog.ActionCallback {
        override fun onPrimaryAction() {
        }

        override fun onSecondaryAction() {
        }
    }
}
