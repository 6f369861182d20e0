/*
 * Wraps a nullable list of related phone entries, so the whole list may be absent.
 */
package com.garsavex.parentapp.auth.data.model

data class RegisteredNumbersResponseModel(
    val relatedPhoneNumbers: List<RegisteredNumbersModel>?
){
    /**
     * Every field of an entry is nullable, so any may be missing.
     */
    data class RegisteredNumbersModel(
        val gender: String?,
        val number: String?,
        val relation: String?,
        val token: String?
    )
}
