package com.garsavex.parentapp.homequiz.model.cookie

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only success has a default (false); msg, cookies and url must be passed, possibly as null.
 */
data class QuizCookieModel(
        @a_2
        @c_2("success")
        var success: Boolean = false,
        @a_2
        @c_2("msg")
        var msg: String?,
        @a_2
        @c_2("cookies")
        var cookies: Cookies?,
        @a_2
        @c_2("url")
        var url: String?
)
