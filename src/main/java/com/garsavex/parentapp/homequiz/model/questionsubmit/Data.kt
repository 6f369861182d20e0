/*
 * Models a question result: display colors and media, the correct option indices, the solution,
 * and whether the quiz is finished or which question follows.
 */
package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @Expose
    @SerializedName("colors")
    val colors: Colors?,
    @Expose
    @SerializedName("media")
    val media: List<Media>? = emptyList(),
    @Expose
    @SerializedName("isFinish")
    val isfinish : Boolean = false,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("correctOptions")
    val correctOptions: List<Int>? = emptyList(),
    @Expose
    @SerializedName("nextQuestionId")
    val nextQuestionId: Int = 0,
    @Expose
    @SerializedName("solutionText")
    val solutiuonText: String?,
    @Expose
    @SerializedName("solutionMedia")
    val solutionMedia: String?
)
