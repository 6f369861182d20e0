/*
 * Models a JSON reply carrying a success flag, a message, nested CloudFront cookies and a url.
 */
package com.garsavex.parentapp.homequiz.model.cookie

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizCookieModel(
        @Expose
        @SerializedName("success")
        var success: Boolean = false,
        @Expose
        @SerializedName("msg")
        var msg: String?,
        @Expose
        @SerializedName("cookies")
        var cookies: Cookies?,
        @Expose
        @SerializedName("url")
        var url: String?
)
