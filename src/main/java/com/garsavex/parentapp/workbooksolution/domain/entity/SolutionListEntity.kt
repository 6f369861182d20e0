/*
 * Describes one solution file by display text, file name, resource id, open code, extension and
 * URL.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

/**
 * isDownloaded is the only var, so that flag can change after construction.
 */
@Keep
data class SolutionListEntity(
    val title: String,
    val subTitle: String,
    val fileName:String,
    val resourceId: Int,
    val openCode: String,
    val extension: String,
    var isDownloaded: Boolean = false, // Default value is false if not provided
    val fileUrl: String
)
