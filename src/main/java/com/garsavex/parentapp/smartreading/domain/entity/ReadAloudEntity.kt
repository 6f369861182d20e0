package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Duration, watchedTill and watchedPercent are stored separately; none is computed from the others
 * in this class.
 */
@Keep
data class ReadAloudEntity(
    val title:String,
    val bgColor:String,
    val totalDuration:Int,
    val watchedTill:Long,
    val url:String,
    val thumbnail:String,
    val watchedPercent:Int
):Serializable
