package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so Media() with no arguments is valid, and isExternal is false unless
 * given.
 */
data class Media(
    @a_2
    @c_2("id")
    val mediaId : String? = null,
    @a_2
    @c_2("source")
    val mediaSource : String? = null,
    @a_2
    @c_2("isexternal")
    val isExternal: Boolean = false ,
    @a_2
    @c_2("mediatype")
    val mediaType: String? = null,
    @a_2
    @c_2("url")
    val mediaURL: String? = null,
    @a_2
    @c_2("mediathumbnail")
    val mediaThumbnail: String? = null
)
