/*
 * Describes a user account with its contact details, role fields, and lists of academic years and
 * students.
 */
package com.garsavex.parentapp.childdetails.models

import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.model.Student

/**
 * Only address is declared nullable, and both lists are mutable ArrayLists.
 */
data class User(val acadyears: ArrayList<Acadyears>,
                val address: String?,
                val createdat: String,
                val emailid: String,
                val id: Int,
                val mobile: Long,
                val name: String,
                val password: String,
                val rolecode: String,
                val roleid: Int,
                val rolename: String,
                val roletype: String,
                val status: String,
                val student: ArrayList<Student>)
