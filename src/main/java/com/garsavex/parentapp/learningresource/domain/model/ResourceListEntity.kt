/*
 * Wraps a list of ResourcesEntity items; the list is non-null but may be empty.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class ResourceListEntity(val data: List<ResourcesEntity>)
