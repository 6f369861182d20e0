/*
 * One answer option with an integer id plus image, image HTML and text strings.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SolutionDialogOptionEntity(
    var optionId: Int,
    var optionImage: String,
    var optionImageHtml: String,
    var optionText: String
)
