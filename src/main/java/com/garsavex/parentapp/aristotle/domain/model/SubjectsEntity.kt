/*
 * Describes one subject and its units; isSelected, itemPosition and showRedDot are vars, so they
 * can change after construction.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectsEntity(
    val subjectId: Int,
    val subjectName: String,
    val icon : String,
    var isSelected : Boolean = false,
    var itemPosition : Int = 0,
    val shellList: List<UnitsEntity>,
    var showRedDot: Boolean = false
)
