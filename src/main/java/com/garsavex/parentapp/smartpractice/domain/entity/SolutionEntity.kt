/*
 * Pairs a required video with a list of parts, empty unless given, and is Serializable.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SolutionEntity(
    val parts: List<PartEntity> = listOf(),
    val video: VideoEntity
): Serializable
