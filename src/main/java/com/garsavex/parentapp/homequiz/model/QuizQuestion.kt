/*
 * Top-level quiz response: a success flag, the question payload and the CloudFront cookies.
 */
package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data and cookies are nullable, so a response lacking either still deserializes.
 */
data class QuizQuestion(
        @Expose @SerializedName("success") val success: Boolean = false,
        @Expose @SerializedName("data") val data: Data?,
        @Expose @SerializedName("cookies") val cookies: Cookies?
)
