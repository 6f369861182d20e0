/*
 * Serializable wrapper holding exactly one activity data record.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ActivityDetailEntity(
    val data: ActivityDataEntity
): Serializable
