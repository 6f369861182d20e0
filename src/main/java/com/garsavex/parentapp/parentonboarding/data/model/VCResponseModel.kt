/*
 * Response that groups a banner, a reveal-badge flag, VCListModel entries, share page data and
 * happiness index data.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class VCResponseModel(
    val bgBanner: String?,
    val showRevealBadge: Boolean,
    val vcList: List<VCListModel> = emptyList(),
    val sharePage: SharePageModel?,
    val happinessIndexData: HappinessIndexDataModel?
)
