/*
 * Immutable value record grouping a title, a sections list, a colour string and a status code.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ActivitiesEntity(
    val title: String,
    val sections: List<SectionsEntity>,
    val bgColor: String,
    val activityStatus:Int
):Serializable
