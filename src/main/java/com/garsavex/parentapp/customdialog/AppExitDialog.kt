/*
 * Provides an exit dialog on top of LeadCustomAlertDialog. AppExitBuilder creates it, and onCreate
 * inflates the layout and binds its views. Tapping the close icon dismisses the dialog and then
 * calls onAppExitConfirmed on its callback.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.garsavex.parentapp.R

class AppExitDialog(builder: AppExitBuilder) : LeadCustomAlertDialog(builder) {

    @BindView(R.id.imgClose)
    lateinit var imgClose: ImageView

    @BindView(R.id.secondaryAction)
    lateinit var secondaryAction: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        )
        setContentView(R.layout.dialog_app_exit)
        // Must run after setContentView so that the bound ids resolve in the inflated layout.
        ButterKnife.bind(this)
        populateViews()

        imgClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View?) {
        // The dialog is dismissed first. The callback must then be an OnAppExitActionCallback, or
        // this cast throws.
        dismiss()
        (callback as OnAppExitActionCallback).onAppExitConfirmed()
    }

    /**
     * The class is open and its methods have empty bodies, so callers override only the hooks they
     * need.
     */
    open class OnAppExitActionCallback : LeadCustomAlertDialog.ActionCallback {
        override fun onPrimaryAction() {
        }

        open fun onAppExitConfirmed() {
        }

        override fun onSecondaryAction() {
        }
    }

    data class AppExitBuilder(private val act: Activity, private val msg: String) :
        LeadCustomAlertDialog.AlertBuilder(act, msg) {
        /**
         * Each call creates a new dialog from this builder.
         */
        override fun build(): LeadCustomAlertDialog = AppExitDialog(this)

        override fun toString(): String = "BuilderData(act=$act, msg=$msg)"
    }
}
