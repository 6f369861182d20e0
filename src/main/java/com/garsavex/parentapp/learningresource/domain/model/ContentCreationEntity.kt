/*
 * Reports whether content creation succeeded, with an optional message; success itself is never
 * null.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class ContentCreationEntity(val success: Boolean, val msg: String?)
