/*
 * Groups the go-back, submit and delete dialog texts, each of which may be null, into one
 * Serializable value.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogTxtResponse(
    var goBack: GoBackDialogResponse?,
    var submit: SubmitDialogResponse?,
    var delete: DeleteDialogResponse?
) : Serializable
