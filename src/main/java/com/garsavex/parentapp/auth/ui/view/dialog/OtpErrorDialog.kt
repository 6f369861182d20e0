/*
 * Shows an OTP error alert built from BuilderData, with its layout set to dialog_otp_error.
 * onCreate inflates the layout, binds the close icon, fills the views and wires the icon. Tapping
 * the icon dismisses the dialog and then runs the callback's primary action.
 */
package com.garsavex.parentapp.auth.ui.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog

class OtpErrorDialog(builder: BuilderData) : LeadCustomAlertDialog(builder) {

    @BindView(R.id.img_close)
    lateinit var imgClose: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_otp_error)
        // Binding must follow setContentView, because imgClose is looked up in the inflated layout
        // and, as a lateinit, throws if read before it is bound.
        ButterKnife.bind(this)
        populateViews()
        imgClose.setOnClickListener { onCloseClicked(it) }

    }

    private fun onCloseClicked(view: View) {
        // The dialog is dismissed before the callback runs, and the callback must be an
        // OtpErrorActionCallback or the cast throws.
        dismiss()
        (callback as OtpErrorActionCallback).onPrimaryAction()
    }

    /**
     * Both actions default to no-ops, so a subclass overrides only the one it needs.
     */
    open class OtpErrorActionCallback : ActionCallback {
        override fun onPrimaryAction() {
            // No thing to do here
        }

        override fun onSecondaryAction() {
            // No thing to do here
        }
    }

    data class BuilderData(private val act: Activity, private val msg: String) : AlertBuilder(act, msg) {

        override fun build(): LeadCustomAlertDialog {
            return OtpErrorDialog(this)
        }
    }
}
