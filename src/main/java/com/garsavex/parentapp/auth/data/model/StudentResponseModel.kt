/*
 * Pairs a nullable student list with a nullable flag for showing it.
 */
package com.garsavex.parentapp.auth.data.model

data class StudentResponseModel(
    val students: List<Student>?,
    val showList: Boolean?
) {
    data class Student(
        val id: Int?,
        val name: String?
    )
}
