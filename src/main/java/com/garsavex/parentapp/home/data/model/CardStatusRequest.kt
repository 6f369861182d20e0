/*
 * Non-nullable fields holding a student ID, card ID, status and card type.
 */
package com.garsavex.parentapp.home.data.model

data class CardStatusRequest(
    val studentId: Int,
    val cardId: String,
    val status: String,
    val card_Type:String
)
