/*
 * Holds one registered phone number with its gender, relation and token.
 */
package com.garsavex.parentapp.auth.domain.entity

data class RegisteredNumbersEntity(
    val gender: String,
    val number: String,
    val relation:  String,
    val token: String
)
