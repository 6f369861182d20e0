/*
 * Reply to a student popup callback; msg and xps default to null.
 */
package com.garsavex.parentapp.achievement.data.model

data class StudentPopupCallbackResponse(
    val msg: String? = null,
    val success: Boolean,
    val xps: Int? = null,
)
