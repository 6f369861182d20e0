/*
 * Describes one subject, with its nullable list of Units and its lock text and colors.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

/**
 * Only isAllChapterLocked and lockedChapterTxt are non-null, so both must always be supplied.
 */
@Keep
data class Subjects(
    val subjectId: Int?,
    val subjectName: String?,
    val icon: String?,
    val isAllChapterLocked: Boolean,
    val lockedChapterTxt: String,
    val shellList: List<Units>?,
    val lockedTxtbgColor: String?,
    val lockedTxtColor: String?,
    val headingText: String?,
)
