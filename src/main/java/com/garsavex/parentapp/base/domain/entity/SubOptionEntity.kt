/*
 * Groups two titles with an optional innerOptions list, letting OptionEntity values nest
 * recursively.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubOptionEntity(
  val title1: String,
  val title2: String,
  val innerOptions: List<OptionEntity>?
) : Serializable
