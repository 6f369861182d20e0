/*
 * Serializable record of one video: title, URL and cookies are required, while the subject, shell,
 * question and saId details may be null.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VideoModel(
    val id: Int,
    val videoTitle: String,
    val videoUrl: String,
    val videoCookies: Cookies,
    val subjectName: String?,
    val shellNo: String?,
    val questionType: String?,
    val questionNo: Int?,
    val saId: Int?,
):Serializable
