/*
 * Groups Error entries under an Int orderId, the same name and type as ChildModel's orderId field.
 */
package com.garsavex.parentapp.childdetails.models

data class ErrorListItem(
    val orderId: Int,
    val errors: List<Error>
)
