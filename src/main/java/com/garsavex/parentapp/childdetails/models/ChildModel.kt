/*
 * Describes one child by name, gender, class, birth date and school fields.
 */
package com.garsavex.parentapp.childdetails.models

/**
 * orderId is the only var, so it can be reassigned after construction while every other field
 * stays fixed.
 */
data class ChildModel(
    var orderId: Int,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val schoolCode: String,
    val isOpenSchool: Boolean,
    val className: String,
    val dateOfBirth: String,
    val schoolName: String,
    val pincode: String,
    val schoolId: Int,
    val city: String,
)
