/*
 * Subject with id, name, icon and a mutable unit list.
 */
package com.garsavex.parentapp.smartpractice.domain.model

import androidx.annotation.Keep

/**
 * The two vars still count in equals and hashCode.
 */
@Keep
data class SubjectsEntity(
    val subjectId: Int,
    val subjectName: String,
    val icon: String,
    var isSelected: Boolean = false,
    var itemPosition: Int = 0,
    val shellList: MutableList<UnitsEntity>
) {
}
