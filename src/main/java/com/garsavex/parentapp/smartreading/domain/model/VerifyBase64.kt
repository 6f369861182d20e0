package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

/**
 * isVerified is nullable, so null is distinct from false.
 */
@Keep // Prevents renaming in release builds
data class VerifyBase64(
    val isVerified: Boolean?
)
