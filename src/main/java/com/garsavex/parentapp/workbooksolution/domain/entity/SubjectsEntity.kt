/*
 * Carries one subject's name, icon, lock state, display colors and mutable list of units.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class SubjectsEntity(
    val subjectId: Int,
    val subjectName: String,
    val icon: String,
    val isAllChapterLocked :Boolean,
    val lockedChapterTxt :String,
    var isSelected :Boolean=false,
    var itemPosition : Int =0 ,
    val shellList : MutableList<UnitsEntity>,
    val lockedTxtbgColor :String,
    val lockedTxtColor:String,
    val headingText :String

)
