package com.garsavex.parentapp

import android.app.Application
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors

/**
 * WorkManager keeps its instance in a static field: each test's application gets its own, and it
 * runs work only in the app's main process.
 */
fun useWorkManagerOf(app: Application) {
    val configuration = Configuration.Builder().setDefaultProcessName(Application.getProcessName())
        .setExecutor(Executors.newSingleThreadExecutor()).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
}
