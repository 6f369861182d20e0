/*
 * Carries four nullable text fields declared as var, so holders can reassign them, and the class
 * supports standard Java serialization.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubmitDialogResponse(
    var title: String?,
    var subTitle: String?,
    var btnPostiveTxt: String?,
    var btnNegativeTxt: String?
) : Serializable
