/*
 * Pairs two integers, a video id and said, in one immutable value.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

data class LiveClassTaskCompleteRequest(
    val videoId: Int,
    val said: Int
)
