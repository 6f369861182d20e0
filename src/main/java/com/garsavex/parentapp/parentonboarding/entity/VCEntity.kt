/*
 * Groups a banner, a flag and a list; sharePage and happinessIndexData may be null, and vcList
 * defaults to empty when omitted.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class VCEntity(val bgBanner: String,
                    val showRevealBadge: Boolean,
                    val vcList: List<VCListEntity> = listOf(),
                    val sharePage: SharePageEntity?,
                    val happinessIndexData: HappinessIndexDataEntity?)
