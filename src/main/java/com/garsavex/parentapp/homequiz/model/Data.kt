package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id and the booleans are non-null; media and options default to empty but stay nullable, so
 * null checks remain needed.
 */
data class Data(
        @a_2 @c_2("id") val id: Int = 0,
        @a_2 @c_2("question") val question: String?,
        @a_2 @c_2("questionState") val questionstate: Int?,
        @a_2 @c_2("questionImage") val questionimage: String?,
        @a_2 @c_2("questionContent") val questionContent: String?,
        @a_2 @c_2("isSingleChoice") val isSingleChoice: Boolean = false,
        @a_2 @c_2("results") val results: Results?,
        @a_2 @c_2("media") val media: List<Media>? = listOf(),
        @a_2 @c_2("options") val options: List<Option>? = listOf(),
        @a_2 @c_2("isFinish") val isfinish: Boolean = false
)
