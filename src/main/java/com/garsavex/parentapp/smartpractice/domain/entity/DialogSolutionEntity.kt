/*
 * Mutable holder: nullable parts list, empty by default, plus a required video.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class DialogSolutionEntity(
    var parts: List<SolutionPartEntity>? = mutableListOf(),
    var video: SolutionVideoEntity
)
