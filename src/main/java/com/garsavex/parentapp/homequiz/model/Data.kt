/*
 * Describes one quiz question read from JSON: its text, state, image and content, whether one or
 * several answers may be chosen, score counts, attached media, answer options and a finish flag.
 */
package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys (questionstate, questionimage, isfinish), so
 * SerializedName fixes the wire key; media and options default to empty lists.
 */
data class Data(
        @Expose @SerializedName("id") val id: Int = 0,
        @Expose @SerializedName("question") val question: String?,
        @Expose @SerializedName("questionState") val questionstate: Int?,
        @Expose @SerializedName("questionImage") val questionimage: String?,
        @Expose @SerializedName("questionContent") val questionContent: String?,
        @Expose @SerializedName("isSingleChoice") val isSingleChoice: Boolean = false,
        @Expose @SerializedName("results") val results: Results?,
        @Expose @SerializedName("media") val media: List<Media>? = listOf(),
        @Expose @SerializedName("options") val options: List<Option>? = listOf(),
        @Expose @SerializedName("isFinish") val isfinish: Boolean = false
)
