/*
 * Immutable, serializable pair of nullable type and feedback strings.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CallbackEntity(
    val type: String?,
    val feedback: String?
):Serializable
