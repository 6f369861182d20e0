/*
 * Holds a homework item's optional title and description, plus its sections.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class TasksEntity(
    val title: String?,
    val description: String?,
    val sections: List<SectionEntity>
)
