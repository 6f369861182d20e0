/*
 * Immutable course entity joining id, title, details, state, a list of About sections and cookies
 * that may be null.
 */
package com.garsavex.parentapp.masterclass.domain.entity.aboutcourse

import androidx.annotation.Keep

@Keep
data class MasterClassAboutCourseEntity(
    val details: Details,
    val id: String,
    val state: State,
    val title: String,
    val about: List<About>,
    val cookies: AboutCookies?
)
