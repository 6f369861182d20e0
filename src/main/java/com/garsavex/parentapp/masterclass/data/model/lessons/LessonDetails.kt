/*
 * Holds one lesson's details; when the constructor omits a field, it is null, except time and xps,
 * which are zero.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep
import com.garsavex.parentapp.masterclass.domain.entity.LanguageResponse

@Keep
data class LessonDetails(

    val id: String? = null,
    val languages: List<LanguageResponse?>? = null,
    val lessonType: String? = null,
    val lessonUrl: String? = null,
    val time: Long? = 0L,
    val title: String? = null,
    val xps: Int? = 0

)
