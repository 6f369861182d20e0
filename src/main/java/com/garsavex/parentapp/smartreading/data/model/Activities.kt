/*
 * Describes a reading activity: title, sections, and optional colour, base URL and status.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class Activities(
    val title: String,
    val sections: List<Sections>,
    val bgColor: String?,
    val h5pIrBaseUrl:String?,
    val activityStatus:Int?
)
