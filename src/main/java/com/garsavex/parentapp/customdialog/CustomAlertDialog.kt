package com.garsavex.parentapp.customdialog

import android.app.Activity
import com.garsavex.parentapp.R

/**
 * An alert with a title, a message and an OK button that shows itself when made; the callback,
 * when given, hears the button.
 */
class CustomAlertDialog(
    activity: Activity,
    title: String,
    message: String,
    callback: LeadCustomAlertDialog.ActionCallback?
) : LeadCustomAlertDialog(
    LeadCustomAlertDialog.AlertBuilder(activity, message)
        .setTitle(title)
        .setPrimaryAction(activity.getString(R.string.ok))
        .apply { callback?.let { setCallback(it) } }
) {
    init {
        show()
    }
}
