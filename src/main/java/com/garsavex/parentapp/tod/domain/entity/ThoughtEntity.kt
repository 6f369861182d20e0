/*
 * Response model holding a success flag, an optional message and an optional ThoughtData payload.
 */
package com.garsavex.parentapp.tod.domain.entity

import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.tod.ui.uimodel.ThoughtData

data class ThoughtEntity(

    var success: Boolean,

    @SerializedName("data")
    var thoughtData: ThoughtData?,

    var msg: String?
)
