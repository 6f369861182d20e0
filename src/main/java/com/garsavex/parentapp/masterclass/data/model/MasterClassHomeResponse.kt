/*
 * Wraps the master class home reply: a success flag, a message and the payload.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class MasterClassHomeResponse(
    val success: Boolean?,
    val msg: String?,
    val data: DataResponse?,
)
