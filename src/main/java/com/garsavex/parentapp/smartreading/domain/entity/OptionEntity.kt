/*
 * Option record with nullable fields; Java serialization writes the nested callback and
 * sub-options along with it.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OptionEntity(
    val text: String?,
    val iconUrl: String?,
    val backgroundColor: String?,
    val callback: CallbackEntity?,
    val subOptions: SubOptionEntity?
):Serializable
