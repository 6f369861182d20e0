/*
 * Holds one student's details; every field is nullable and defaults to null, so any subset can be
 * supplied.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class StudentsItem(
    val regularClass: String? = null,
    val gender: String? = null,
    val school: String? = null,
    val name: String? = null,
    val elgaClass: String? = null,
    val saId: Int? = null,
    val bgColor: String? = null
)
