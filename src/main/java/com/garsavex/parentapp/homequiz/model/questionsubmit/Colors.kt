package com.garsavex.parentapp.homequiz.model.questionsubmit

import be.a_2
import be.c_2

/**
 * Both values are nullable, so callers need a fallback when either is absent.
 */
data class Colors(
    @a_2
    @c_2("bg")
    var bg: String?,
    @a_2
    @c_2("title")
    var title: String?
)
