/*
 * Immutable record that pairs a shell's title, name, number and subject with its
 * RepoActivitiesEntity list, NoDataEntity list, nullable cookies and a practice-tab flag.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class RepositoryDataEntity(
    val usmId: Int,
    val shellTitle: String,
    val shellName: String,
    val shellNumber: String,
    val subjectName: String,
    val activities: List<RepoActivitiesEntity>,
    val noData: List<NoDataEntity>,
    val cookies: Cookies?,
    val disablePracticeTab: Boolean,
)
