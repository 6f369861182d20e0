/*
 * Wraps a success flag with an optional message and optional completion data.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class ActivityCompleteResponse(
var success:Boolean,
var msg:String?,
var data: ActivityCompleteDataResponse?
)
