/*
 * Immutable value holding two required strings, bg and title, compared by value.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class SolutionColorModel(val bg: String, val title: String)
