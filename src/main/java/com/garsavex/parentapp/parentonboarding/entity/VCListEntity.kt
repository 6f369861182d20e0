/*
 * Immutable content strings plus two mutable fields, state and alreadyScratched (false unless
 * given), usable wherever a ListItem is expected.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep
import adapter.ListItem

@Keep
data class VCListEntity(
    val contentId: String,
    val overlayImage: String,
    val beforeScratchTitle: String,
    val afterScratchTitle: String,
    val vcImage: String,
    val icon: String,
    var state: String,
    var alreadyScratched:Boolean=false
) :ListItem
