package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, and the id is a String here, unlike Data and Option.
 */
data class Media(
        @a_2 @c_2("id") val mediaId: String?,
        @a_2 @c_2("mediatype") val mediaType: String?,
        @a_2 @c_2("url") val mediaURL: String?,
        @a_2 @c_2("mediathumbnail") val mediaThumbnail: String?
)
