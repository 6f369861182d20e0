package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

/**
 * smart reading activity entity, is verified or not
 */
@Keep
data class CreateActivityEntity(
    val isVerified: Boolean
)
