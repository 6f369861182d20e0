/*
 * Holds one entry's title, subtitle, file details and open code, where only resourceId is
 * non-null.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class SolutionList(
    val title: String?,
    val subTitle: String?,
    val fileName: String?,
    val resourceId: Int,
    val openCode: String?,
    val extension: String?,
    val fileUrl: String?,
)
