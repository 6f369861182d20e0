/*
 * Serializable resource record whose url and type are var, so they can be changed after
 * construction.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HwResourcesEntity(
    var url: String,
    var type: String,
    val title: String,
    val openCode: String,
    val icon: String,
    val fileName: String
):Serializable
