package com.garsavex.parentapp.tod.domain.entity

import com.google.gson.annotations.SerializedName as c_2
import com.garsavex.parentapp.tod.ui.uimodel.ThoughtData

/**
 * thoughtData and msg may be null, while success cannot.
 */
data class ThoughtEntity(

    var success: Boolean,

    @c_2("data")
    var thoughtData: ThoughtData?,

    var msg: String?
)
