/*
 * Holds four required strings: subject name, chapter name, shell label and shell number.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class DetailsEntity(
    val subjectName: String,
    val chapterName: String,
    val shellLabel: String,
    val shellNumber: String
)
