/*
 * Holds four mutable, nullable dialog texts; Serializable lets it travel through Java
 * serialization.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoBackDialogResponse(
    var title: String?,
    var subTitle: String?,
    var btnPostiveTxt: String?,
    var btnNegativeTxt: String?,
) :Serializable
