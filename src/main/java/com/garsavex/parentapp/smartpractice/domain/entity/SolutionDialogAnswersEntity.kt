/*
 * Mutable title, colors and options for a dialog section; options start empty but may be null.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SolutionDialogAnswersEntity(
    var bgColor: String,
    var options: List<SolutionDialogOptionEntity>? = arrayListOf(),
    var title: String,
    var titleColor: String
)
