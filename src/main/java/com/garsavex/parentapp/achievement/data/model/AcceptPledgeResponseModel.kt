/*
 * Reply to accepting a pledge: a success flag plus a message.
 */
package com.garsavex.parentapp.achievement.data.model

data class AcceptPledgeResponseModel(
    val success: Boolean,
    val msg: String
)
