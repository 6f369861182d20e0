package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * success defaults to false; data and cookies may be null.
 */
data class QuizQuestion(
        @a_2 @c_2("success") val success: Boolean = false,
        @a_2 @c_2("data") val data: Data?,
        @a_2 @c_2("cookies") val cookies: Cookies?
)
