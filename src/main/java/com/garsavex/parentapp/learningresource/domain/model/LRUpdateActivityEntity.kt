/*
 * Pairs a nullable action with nullable UpdateActivityData; both properties are mutable and can be
 * reassigned.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class LRUpdateActivityEntity(var action: String?,var data: UpdateActivityData?)
