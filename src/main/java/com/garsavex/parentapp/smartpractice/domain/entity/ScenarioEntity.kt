/*
 * Serializable wrapper around a list of parts that defaults to empty.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ScenarioEntity(
    val parts: List<PartEntity> = emptyList()
) : Serializable
