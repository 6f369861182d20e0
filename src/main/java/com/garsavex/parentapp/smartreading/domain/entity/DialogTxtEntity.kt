/*
 * Groups the go-back, submit and delete dialog texts, and each of the three may be null.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DialogTxtEntity(
    var goBack: GoBackDialogEntity?,
    var submit: SubmitDialogEntity?,
    var delete: DeleteDialogEntity?
): Serializable
