/*
 * Bundles shell and subject labels with a RepoActivities list, NoData and Cookies values, and a
 * practice-tab flag, all nullable.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class RepositoryDataResponse(
  val usmId: Int?,
  val shellTitle: String?,
  val shellName: String?,
  val shellNumber: String?,
  val subjectName: String?,
  val activities: List<RepoActivities>?,
  val noData: List<NoData>?,
  val cookies: Cookies?,
  val disablePracticeTab: Boolean?)
