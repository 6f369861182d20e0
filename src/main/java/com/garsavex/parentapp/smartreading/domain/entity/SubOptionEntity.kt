/*
 * Holds two titles and an optional nested list of options, and can be written with Java
 * serialization.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubOptionEntity (
    val title1: String,
    val title2: String,
    val innerOptions: List<OptionEntity>?,
): Serializable
