/*
 * Serializable banner data in which every field is nullable, so callers must handle each one being
 * absent.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
    data class LastAttemptedBannerEntity(
        val activityId: Int?,
        val iconUrl: String?,
        val bgColor: String?,
        val title: String?,
        val cta: String?
    ) : Serializable
