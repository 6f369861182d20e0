/*
 * Holds two color strings, background and title, read from the bg and title JSON keys.
 */
package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Colors(
    @Expose
    @SerializedName("bg")
    var bg: String?,
    @Expose
    @SerializedName("title")
    var title: String?
)
