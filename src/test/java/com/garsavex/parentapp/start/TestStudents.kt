/*
 * Fills Parent_database with two students after removeAllData empties it, in the order the sync
 * uses. The year-2024 row carries beans that tie ids 11 and 12 to said 501 and 502.
 * add_Student_Data then adds names for those same ids, so the ids in bean and student must agree.
 */
package com.garsavex.parentapp.start

import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.model.Student

/**
 * Stores the seed parent's two students the way the app's sync does: the academic-year rows, then
 * the personal details.
 */
object TestStudents {
    fun store() {
        val database = Parent_database.getInstance()
        database.removeAllData()
        database.update_Student_Data(Acadyears().apply {
            id = 2024
            code = "2024-25"
            student = listOf(bean(11, 501), bean(12, 502))
        })
        // Every student gets the last name Rao, so the full names are Ravi Rao and Meera Rao.
        database.add_Student_Data(arrayListOf(student(11, "Ravi"), student(12, "Meera")))
    }

    private fun bean(id: Int, said: Int) = Acadyears.StudentBean().apply {
        this.id = id
        this.said = said
        isInactive = "false"
        schoolname = "Green Valley School"
    }

    private fun student(id: Int, firstname: String) = Student().apply {
        this.id = id
        this.firstname = firstname
        lastname = "Rao"
        isInactive = "false"
    }
}
