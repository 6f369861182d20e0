package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

/**
 * Here data is non-null, while action may be null.
 */
@Keep // Prevents renaming in release builds
data class UpdateActivityModel(

    var action: String?,

    var data: UpdateActivityData
)
