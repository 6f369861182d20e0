/*
 * Wraps test results with a message and a title, which is read from the title_xp key.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PTResultModel(
    var results: PTResultDataModel?,
    @SerializedName("title_xp")
    var title: String?,
    var message: String?
)
