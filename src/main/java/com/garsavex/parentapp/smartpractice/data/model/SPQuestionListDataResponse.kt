/*
 * Holds the data payload of a question list reply: its parts list plus optional subject and shell
 * details.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming it; parts default to an empty list, ids to
 * zero.
 */
@Keep
data class SPQuestionListDataResponse(
    val parts: List<ListPartResponse> = emptyList(),
    val schoolSubjectId: Int? = 0,
    val shellLabel: String? = null,
    val shellLabelAcronym: String? = null,
    val shellNumber: String? = null,
    val shellTitle: String? = null,
    val subjectIcon: String? = null,
    val subjectId: Int? = 0,
    val subjectName: String? = null
)
