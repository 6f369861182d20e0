package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are nullable, so callers need a fallback when either is absent.
 */
data class Colors(
    @a_2
    @c_2("bg")
    var bg: String?,
    @a_2
    @c_2("title")
    var title: String?
)
