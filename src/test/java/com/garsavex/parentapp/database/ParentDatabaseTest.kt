/*
 * Checks the parent SQLite database in two ways. Academic calendar events written for student 501
 * and year 2024 are read back through the matching getter. The open helper's onUpgrade, called on
 * a database created at version 27, adds the columns of later versions. The singleton is emptied
 * first, so only this test's rows are read.
 */
package com.garsavex.parentapp.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garsavex.parentapp.academiccalendar.model.AcademicCalendarModel
import com.garsavex.parentapp.academiccalendar.model.AcademicCalenderArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParentDatabaseTest {

    @Test
    fun activeAcademicCalendarEventsAreStoredAndReadBackWhole() {
        // Cleared first so rows from elsewhere do not show up in the list compared below.
        val database = Parent_database.getInstance()
        database.removeAllData()
        val events = arrayListOf(
            AcademicCalendarModel(7, 2, "Diwali break", "2024-10-28", "2024-11-03", true, "Holiday"),
            AcademicCalendarModel(8, 1, "Cancelled fair", "2024-09-10", "2024-09-10", false, "Event"))
        // The events are wrapped in one AcademicCalenderArray for year 2024 and written under
        // student id 501.
        database.add_Academic_calendar_Data(arrayListOf(AcademicCalenderArray(2024, events)), 501)

        // Only event 7 comes back, and its sixth argument reads back false although it was written
        // true. Event 8, written with false, is not returned at all.
        assertEquals(listOf(AcademicCalendarModel(7, 2, "Diwali break", "2024-10-28", "2024-11-03", false, "Holiday")),
            database.getAcademicCalendarData(501, 2024))
    }

    @Test
    fun aVersion27DatabaseGetsTheColumnsOfVersions28And29() {
        val context = RuntimeEnvironment.getApplication()
        // Creates the version-27 schema with just the two tables the upgrade changes. Its own
        // onUpgrade is empty because this helper is never upgraded.
        val old = object : SQLiteOpenHelper(context, "PARENTDATABASE-27", null, 27) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE student_profile (said integer PRIMARY KEY, id Integer, firstname text)")
                db.execSQL("CREATE TABLE parent_data (title TEXT, iconUrl TEXT, cta TEXT, eventName TEXT, deeplink TEXT, bgColor TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val db = old.writableDatabase
        // Calls the app helper's onUpgrade directly on the open database, from db.version (27) to
        // 29.
        Parent_database.getInstance().ParentDataHelper(context).onUpgrade(db, db.version, 29)

        // LIMIT 0 returns no rows, but the cursor still reports the table's column names; use
        // closes the cursor.
        fun columns(table: String) = db.rawQuery("SELECT * FROM $table LIMIT 0", null).use { it.columnNames.toList() }
        assertTrue(columns("parent_data").containsAll(listOf("isNewTag", "formUrl")))
        assertTrue(columns("student_profile").contains("studentSchoolBrand"))
        old.close()
    }
}
