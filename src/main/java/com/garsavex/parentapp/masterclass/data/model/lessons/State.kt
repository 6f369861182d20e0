/*
 * Groups five nullable strings, each defaulting to null, so any omitted field reads as null rather
 * than empty.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

@Keep
data class State(

    val communityInfo: String? = null,
    val ctaText: String? = null,
    val currentState: String? = null,
    val completedDate: String? = null,
    val currentLessonId: String? = null

)
