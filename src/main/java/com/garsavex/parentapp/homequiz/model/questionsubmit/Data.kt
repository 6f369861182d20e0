package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kotlin defaults apply only when an argument is omitted, and media and correctOptions stay
 * nullable despite their empty defaults.
 */
data class Data(
    @a_2
    @c_2("colors")
    val colors: Colors?,
    @a_2
    @c_2("media")
    val media: List<Media>? = emptyList(),
    @a_2
    @c_2("isFinish")
    val isfinish : Boolean = false,
    @a_2
    @c_2("title")
    val title: String?,
    @a_2
    @c_2("correctOptions")
    val correctOptions: List<Int>? = emptyList(),
    @a_2
    @c_2("nextQuestionId")
    val nextQuestionId: Int = 0,
    @a_2
    @c_2("solutionText")
    val solutiuonText: String?,
    @a_2
    @c_2("solutionMedia")
    val solutionMedia: String?
)
