/*
 * Holds the nullable fields of one activity update: code, section, result, status and URL.
 */
package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

@Keep // Prevents renaming in release builds
data class UpdateActivityData(

    var activityCode: String?,

    var sectionId: Int?,

    val result: ResultModel?,

    val status: String?,

    val url: String?
)
