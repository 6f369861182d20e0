package com.garsavex.parentapp.dashboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.AppExitDialog
import com.garsavex.parentapp.database.Parent_database
import com.segment.analytics.Properties
import ig.StudentSession

/**
 * The parent's home in its plainest form: the student at the "position" the caller sends (the
 * first by default) becomes the current student and is shown, and the launcher icon follows the
 * launch target kept in the preferences. Back asks before the app closes.
 */
class DashboardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        val students = Parent_database.getInstance().getStudentDataWithMaxAcadYear()
        val student = students.getOrNull(intent.getIntExtra("position", 0)) ?: students.firstOrNull()
        if (student != null) {
            StudentSession.setCurrentStudent(student)
            requireViewById<TextView>(R.id.student_name).text =
                getString(R.string.dashboard_student, student.firstname, student.lastname)
        }
        changeAppIconCoroutine(this)
    }

    @Deprecated("The dashboard asks before the app closes")
    override fun onBackPressed() {
        AppExitDialog.AppExitBuilder(this, getString(R.string.app_exit_message))
            .setTitle(getString(R.string.app_exit_title))
            .setPrimaryAction(getString(R.string.app_exit_complete_class))
            .setSecondaryAction(getString(R.string.app_exit_close_app))
            .setCallback(AppExitDialogListener(Properties(), this))
            .build()
            .show()
    }

    object Launcher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DashboardActivity::class.java))
        }
    }

    companion object {
        val launcher = Launcher

        fun closeApp(activity: DashboardActivity) {
            activity.finishAffinity()
        }
    }
}
