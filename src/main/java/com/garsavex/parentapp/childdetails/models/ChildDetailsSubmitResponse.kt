/*
 * Pairs a non-null User with an error list, a completion message and an error dialogue, all three
 * nullable, so each needs a null check.
 */
package com.garsavex.parentapp.childdetails.models

import com.garsavex.parentapp.model.CompletionMessage
import java.util.ArrayList

data class ChildDetailsSubmitResponse(
    val user: User,
    val errorList: ArrayList<ErrorListItem>?,
    val completionMessage: CompletionMessage?,
    val errorDialogue: ErrorDialogue?
)
