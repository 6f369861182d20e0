/*
 * Immutable value that bundles a course's id, title, sections, cookies, details, state and
 * certificate, with every field non-null.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep
import certificate.CertificateEntity

@Keep
data class MasterClassCourseLessonsEntity(
    val cookies: CookiesEntity,
    val courseSections: List<CourseSectionEntity>,
    val details: DetailsEntity,
    val id: String,
    val state: StateEntity,
    val title: String,
    val certificate: CertificateEntity
)
