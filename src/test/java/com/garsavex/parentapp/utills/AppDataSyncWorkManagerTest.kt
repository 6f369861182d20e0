/*
 * Runs AppDataSyncWorkManager through WorkManager twice against the BackendRule server. The first
 * run has no saved token: the work still succeeds but stores no students. The second run comes
 * after saveToken, and students 501 and 502 of year 2024 must then appear. runSync enqueues a
 * fresh one-time request each time and returns its final state, so both runs share the same
 * database and preferences.
 */
package com.garsavex.parentapp.utills

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.useWorkManagerOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager

/** The app-data sync worker, run by WorkManager: the parent's students reach the database. */
@RunWith(RobolectricTestRunner::class)
class AppDataSyncWorkManagerTest {
    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun runSync(): WorkInfo.State {
        val request = OneTimeWorkRequest.from(AppDataSyncWorkManager::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // The block handed to backend.await idles the main looper on every check, so work the
        // worker posts there can run. It then reports whether the request is finished, that is
        // succeeded, failed or cancelled.
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            workManager.getWorkInfoById(request.id).get().state.isFinished
        }
        // The state is read once more after waiting, because the block only yields a Boolean.
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun syncStoresTheStudentsOnlyForALoggedInParent() {
        // This call comes before the first enqueue. removeAllData runs next, so the token-less run
        // starts from an empty student table.
        useWorkManagerOf(app)
        Parent_database.getInstance().removeAllData()

        assertEquals(WorkInfo.State.SUCCEEDED, runSync())
        assertTrue(Parent_database.getInstance().getStudentData().isEmpty())

        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        assertEquals(WorkInfo.State.SUCCEEDED, runSync())
        val students = Parent_database.getInstance().getStudentData()
        assertEquals(listOf(501, 502), students.map { it.said }.sorted())
        assertEquals(2024, students.first().acadyrid)
        assertEquals(listOf("Ravi Rao STU501", "Meera Rao STU502"), students.sortedBy { it.said }.map { "${it.firstname} ${it.lastname} ${it.studentcode}" })
    }
}
