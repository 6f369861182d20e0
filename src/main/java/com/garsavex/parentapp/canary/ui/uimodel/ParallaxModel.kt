/*
 * Pairs a screen name with an Int drawable resource value.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import androidx.annotation.Keep

@Keep
data class ParallaxModel(
  val screenName: String,
  val drawableResource: Int
)
