package com.garsavex.parentapp.customdialog

/**
 * Callback of the dialogs that hand back what the user typed: a comment (report error) or two
 * values (add school: city, then school name). The alert actions do nothing unless overridden.
 */
interface CommentSubmitCallback : LeadCustomAlertDialog.ActionCallback {
    fun onSubmit(comment: String) {
    }

    fun onSubmit(value1: Any, value2: Any) {
    }

    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }
}
