/*
 * Holds the Gson-parsed reply to a question submission: a success flag that defaults to false,
 * plus nullable data and cookies objects.
 */
package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionSubmitResponseModel(
    @Expose
    @SerializedName("success")
    val success: Boolean = false,
    @Expose
    @SerializedName("data")
    val data: Data?,
    @Expose
    @SerializedName("cookies")
    var cookies: Cookies?
)
