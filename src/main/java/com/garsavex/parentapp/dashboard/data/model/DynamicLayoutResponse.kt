package com.garsavex.parentapp.dashboard.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.dashboard.domain.entity.Placeholders

/**
 * Keep stops shrinking from renaming or removing this class.
 */
@Keep
data class DynamicLayoutResponse(
    val placeholders: Placeholders? = null,
    val layoutType: String? = null
)
