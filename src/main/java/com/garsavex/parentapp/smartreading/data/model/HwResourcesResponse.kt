/*
 * Describes a resource item; only url and type can be reassigned.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class HwResourcesResponse(
    var url: String?,
    var type: String?,
    val title: String?,
    val openCode: String?,
    val icon: String?,
    val fileName: String?
)
