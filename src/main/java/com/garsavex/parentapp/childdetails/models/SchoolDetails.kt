/*
 * Every field is nullable, so an instance may carry any subset of the school id, city, name,
 * address, state and isManuallyAdded, or none of them.
 */
package com.garsavex.parentapp.childdetails.models

data class SchoolDetails(
    val schoolId: Int?,
    val schoolCity: String?,
    val schoolName: String?,
    val schoolAddress: String?,
    val schoolState: String?,
    val isManuallyAdded: Boolean?
)
