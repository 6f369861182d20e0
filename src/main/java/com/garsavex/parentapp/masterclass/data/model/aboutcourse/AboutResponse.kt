/*
 * One about section of a course: title, description and rewards, each defaulting to null.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

@Keep
data class AboutResponse(
    val description: String?=null,
    val rewards: List<Reward>?=null,
    val title: String?=null
)
