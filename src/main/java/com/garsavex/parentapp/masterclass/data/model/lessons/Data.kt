/*
 * Top-level lessons payload that bundles the course id and title, its sections, details, state,
 * certificate and CloudFront cookies.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

/**
 * Any part may be absent, so callers must null-check before use.
 */
@Keep
data class Data(
    val cookies: Cookies? = null,
    val courseSections: List<CourseSection>? = null,
    val details: Details? = null,
    val id: String? = null,
    val state: State? = null,
    val title: String? = null,
    val certificate: Certificate? = null
)
