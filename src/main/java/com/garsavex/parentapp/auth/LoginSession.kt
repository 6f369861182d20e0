package com.garsavex.parentapp.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.utills.AppDataSyncWorkManager
import utils.SharedPreferenceManager

/**
 * The end of every sign-in: the session (token and mobile) is stored, the app-data sync brings the
 * parent's students into the database, and then LaunchActivity routes the parent (dashboard with
 * students, the legacy goals screen without).
 */
object LoginSession {

    fun start(activity: FragmentActivity, token: String?, mobile: String?) {
        val preferences = SharedPreferenceManager.getInstance()
        preferences.saveToken(token)
        preferences.saveMobile(mobile)
        val sync = OneTimeWorkRequest.from(AppDataSyncWorkManager::class.java)
        val workManager = WorkManager.getInstance(activity)
        workManager.enqueue(sync)
        workManager.getWorkInfoByIdLiveData(sync.id).observe(activity) { info ->
            if (info != null && info.state.isFinished) {
                activity.startActivity(
                    Intent(activity, LaunchActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }
        }
    }
}
