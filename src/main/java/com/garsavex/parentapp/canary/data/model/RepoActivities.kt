/*
 * Holds one activity entry as an immutable data class: identifiers, display text, image links,
 * progress timings, and lock or completion flags.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; sectionType and xpBgColor are
 * the only non-nullable fields.
 */
@Keep
data class RepoActivities(
  val dayPlanId: Int?,
  val activityId: Int?,
  val activityType: String?,
  val contentId: String?,
  val contentType: String?,
  val imageUrl: String?,
  val frameImageUrl: String?,
  val title: String?,
  val xps: Int?,
  val sectionType: String,
  val sectionName: String?,
  val activityUrl: String?,
  val isLocked: Boolean?,
  val isIntroVideo: Boolean?,
  val watchedTill: Long?,
  val totalDuration: Long?,
  val isCompleted: Boolean?,
  val isCreated: Boolean?,
  val xpTitleColor: String?,
  val xpBgColor: String,
  val irBaseUrl: String?)
