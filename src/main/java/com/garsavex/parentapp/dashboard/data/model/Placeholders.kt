/*
 * Bundles optional One, Two and Three values, each null by default; @Keep shields it from code
 * shrinking.
 */
package com.garsavex.parentapp.dashboard.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.dashboard.domain.entity.One
import com.garsavex.parentapp.dashboard.domain.entity.Three
import com.garsavex.parentapp.dashboard.domain.entity.Two

@Keep
data class Placeholders(

	val one: One? = null,

	val two: Two? = null,

	val three: Three? = null
)
