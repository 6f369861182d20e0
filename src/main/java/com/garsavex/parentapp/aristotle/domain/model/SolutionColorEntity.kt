/*
 * Pairs two strings, bg and title, held as plain text with no format check.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class SolutionColorEntity(

    val bg : String,
    val title : String

)
