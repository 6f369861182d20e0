/*
 * Immutable pair of a success flag and a nullable message.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class ContentCreationModel(

    val success : Boolean,

    val msg : String?
)
