package com.garsavex.parentapp.utills

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.database.Parent_database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager
import java.util.concurrent.Executors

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
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            workManager.getWorkInfoById(request.id).get().state.isFinished
        }
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun syncStoresTheStudentsOnlyForALoggedInParent() {
        // WorkManager keeps its instance in a static field: each test's application gets its own,
        // and it runs work only in the app's main process
        val configuration = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).setExecutor(Executors.newSingleThreadExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        Parent_database.getInstance().removeAllData()

        assertEquals(WorkInfo.State.SUCCEEDED, runSync())
        assertTrue(Parent_database.getInstance().getStudentData().isEmpty())

        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        assertEquals(WorkInfo.State.SUCCEEDED, runSync())
        val students = Parent_database.getInstance().getStudentData()
        assertEquals(listOf(501, 502), students.map { it.said }.sorted())
        assertEquals(2024, students.first().acadyrid)
    }
}
