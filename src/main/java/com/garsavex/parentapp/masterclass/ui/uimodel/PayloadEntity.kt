/*
 * Data class of nine nullable payload fields; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import androidx.annotation.Keep

@Keep
data class PayloadEntity (
        val image: String?,
        val studentAdmissionId: Int?,
        val studentId: Int?,
        val academicYearId: Int?,
        val selectedLanguage: String?,
        val progress: Long?,
        val courseId: String?,
        val certificateType: String?,
        val celebrityName: String?
)
