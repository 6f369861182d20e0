package com.garsavex.parentapp.dashboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.aristotle.ui.AristotleFragment
import com.garsavex.parentapp.aristotle.ui.core.AristotleContainerActivity
import com.garsavex.parentapp.aristotle.ui.uimodel.ContainerConfig
import com.garsavex.parentapp.customdialog.AppExitDialog
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Student
import com.google.gson.Gson
import com.segment.analytics.Properties
import ig.StudentSession
import utils.SharedPreferenceManager

/**
 * The parent's home in its plainest form: the student a push names (DEEPLINK_SAID, or student_id
 * in acadyearid), else the one at the "position" the caller sends (the first by default), becomes
 * the current student and is shown; the student's card info keeps the download access the goals
 * screen reads, and the aristotle deep link opens the homework container over the dashboard. The
 * launcher icon follows the launch target kept in the preferences. Back asks before the app closes.
 */
class DashboardActivity : BaseActivity() {

    private val viewModel by lazy { LazyViewModelFactory(this, null, null).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        val student = chosenStudent()
        if (student != null) {
            StudentSession.setCurrentStudent(student)
            requireViewById<TextView>(R.id.student_name).text =
                getString(R.string.dashboard_student, student.firstname, student.lastname)
            viewModel.cardInfo.observe(this) {
                SharedPreferenceManager.getInstance().putString("downloadAccess", Gson().toJson(it.downloadAccess))
            }
            viewModel.fetchCardInfo(student.said)
            if (savedInstanceState == null && intent.getStringExtra("DEEPLINK_IDENTIFIER") == "/aristotle") {
                val config = ContainerConfig(AristotleFragment::class.java.name, true,
                    getString(R.string.dashboard_homework_title), isComingFromDeepLink = true)
                startActivity(AristotleContainerActivity.createIntent(this, intent.extras!!, config))
            }
        }
        changeAppIconCoroutine(this)
    }

    private fun chosenStudent(): Student? {
        val database = Parent_database.getInstance()
        val students = database.getStudentDataWithMaxAcadYear()
        val saId = intent.getIntExtra("DEEPLINK_SAID", 0)
        val studentId = intent.getIntExtra("student_id", 0)
        return (if (saId != 0) database.getStudentDataBySaId(saId) else null)
            ?: database.getStudentDataByAcadYearId(studentId, intent.getStringExtra("acadyearid").orEmpty())
            ?: students.firstOrNull { studentId != 0 && it.id == studentId }
            ?: students.getOrNull(intent.getIntExtra("position", 0)) ?: students.firstOrNull()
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
