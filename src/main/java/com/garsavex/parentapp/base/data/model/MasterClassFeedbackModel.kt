/*
 * Holds one student's lesson feedback state: lesson id, whether feedback was given, and a cross
 * count.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
 data class MasterClassFeedbackModel(
   var studentId :Int = 0,
   val lessonId :String? = null,
   var isFeedbackAlreadyGiven :Boolean = false,
   var crossCount:Int = 0
)
