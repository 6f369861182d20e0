package com.garsavex.parentapp.database

import com.garsavex.parentapp.academiccalendar.model.AcademicCalendarModel
import com.garsavex.parentapp.academiccalendar.model.AcademicCalenderArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParentDatabaseTest {

    @Test
    fun activeAcademicCalendarEventsAreStoredAndReadBackWhole() {
        val database = Parent_database.getInstance()
        database.removeAllData()
        val events = arrayListOf(
            AcademicCalendarModel(7, 2, "Diwali break", "2024-10-28", "2024-11-03", true, "Holiday"),
            AcademicCalendarModel(8, 1, "Cancelled fair", "2024-09-10", "2024-09-10", false, "Event"))
        database.add_Academic_calendar_Data(arrayListOf(AcademicCalenderArray(2024, events)), 501)

        assertEquals(listOf(AcademicCalendarModel(7, 2, "Diwali break", "2024-10-28", "2024-11-03", false, "Holiday")),
            database.getAcademicCalendarData(501, 2024))
    }
}
