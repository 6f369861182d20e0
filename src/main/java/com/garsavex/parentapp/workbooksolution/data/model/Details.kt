/*
 * Subject, chapter and shell labels; @Keep stops shrinking from renaming these fields.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class Details(
    val subjectName: String?,
    val chapterName: String?,
    val shellLabel: String?,
    val shellNumber: String?,
    )
