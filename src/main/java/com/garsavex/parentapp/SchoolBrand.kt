package com.garsavex.parentapp

/**
 * The school brands a student can belong to; the value is the one stored with the student
 * (student_profile.studentSchoolBrand) and in the preferences.
 */
enum class SchoolBrand(private val value: Int) {
    LEAD(1),
    PINNACLE(2),
    LBPL(3);

    fun getValues(): Int = value
}
