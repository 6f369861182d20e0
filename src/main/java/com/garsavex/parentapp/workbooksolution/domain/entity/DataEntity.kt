/*
 * Carries a subject list, a no-content payload and a locked message, each nullable.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class DataEntity(
    val subjectAndShellList : MutableList<SubjectsEntity>?,
    val noContent: NoContent?,
    val message: LockedMessage?)
