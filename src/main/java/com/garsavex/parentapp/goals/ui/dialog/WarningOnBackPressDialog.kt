/*
 * Implements a warning alert dialog that has its own layout and a close icon. BuilderData hands
 * the activity and message to the base AlertBuilder, and its build() creates this dialog. onCreate
 * sets the layout, binds views, lets the base class populate them and then wires the close icon.
 */
package com.garsavex.parentapp.goals.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog

class WarningOnBackPressDialog(builder: BuilderData) : LeadCustomAlertDialog(builder) {

    @BindView(R.id.imgClose)
    lateinit var imgClose: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_warning_onback)
        // Binding must follow setContentView so imgClose can be found, and both populateViews and
        // the listener rely on it.
        ButterKnife.bind(this)

        populateViews()

        imgClose.setOnClickListener {
            // Closing through the icon counts as the primary action. The callback, if set, is
            // notified before the dialog is dismissed.
            callback?.onPrimaryAction()
            dismiss()
        }
    }

    data class BuilderData(private val act: Activity, private val msg: String) : LeadCustomAlertDialog.AlertBuilder(act, msg) {

        override fun build(): LeadCustomAlertDialog {
            return WarningOnBackPressDialog(this)
        }
    }
}
