/*
 * Describes one option: text, icon, background color, callback, and optional subOptions nesting
 * further OptionEntity values.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OptionEntity(
  val text: String?,
  val iconUrl: String?,
  val backgroundColor: String?,
  val callback: CallbackEntity?,
  val subOptions: SubOptionEntity?,
) : Serializable
