/*
 * Holds a lesson's state string plus two nullable times that default to zero.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

@Keep
data class LessonState(

    val currentState: String? = null,
    val remainingTime: Long? = 0L,
    val watchedTill: Long? = 0L

)
