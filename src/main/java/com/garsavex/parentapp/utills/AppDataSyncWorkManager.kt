/*
 * Background WorkManager job that runs AppDataSync.syncAppData only when
 * SharedPreferenceManager.shouldSyncData returns true.
 */
package com.garsavex.parentapp.utills

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import jr.AppDataSync
import utils.SharedPreferenceManager

class AppDataSyncWorkManager(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        if (SharedPreferenceManager.shouldSyncData()) {
            AppDataSync.syncAppData()
        }
        // Reports success even when the sync is skipped, so WorkManager does not retry.
        return Result.success()
    }
}
