/*
 * Feeds RemoteMessage bundles straight into the messaging service and inspects what Robolectric's
 * NotificationManager received, above all the Intent behind each notification's content
 * PendingIntent. Most tests then launch that intent to check the screen, fragment and student it
 * opens. Screens that fetch from the backend are drained through the backend rule until their
 * lists fill. The intentpage value picks the route, and student_id and acadyearid name the student
 * and year. Further tests check that one sender is dropped, that engagement pushes and new tokens
 * go to MoEngage, and that quiz pushes depend on the intro-seen state cleared before each test.
 */
package com.garsavex.parentapp.gcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.aristotle.ui.AristotleFragment
import com.garsavex.parentapp.aristotle.ui.core.AristotleContainerActivity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.homequiz.ui.QuizIntroActivity
import com.garsavex.parentapp.homequiz.ui.SubjectWiseQuizActivity
import com.garsavex.parentapp.start.TestStudents
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoEngage
import ig.StudentSession
import ir.UnitPlanScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import session.QuizSessionHelper
import utils.SharedPreferenceManager
import yn.NoticesScreen

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Getters, so each use reads the current application and notification manager.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val notificationManager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(notificationManager).allNotifications

    @Before
    fun forgetSeenIntros() {
        // commit() writes synchronously, so the intro-seen state is gone before the test body
        // runs.
        context.getSharedPreferences("quiz_session", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * Puts from and each data pair as string extras in one Bundle, which RemoteMessage wraps.
     * setupService gives each message a fresh service that has run onCreate.
     */
    private fun receive(from: String, vararg data: Pair<String, String>) {
        val bundle = Bundle().apply { putString("from", from); data.forEach { putString(it.first, it.second) } }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * The last saved intent of the content PendingIntent is the one a tap would launch.
     */
    private fun Notification.target(): Intent = shadowOf(contentIntent).savedIntents.last()

    @Test
    fun aUnitPlanMessagePostsOneNotificationWhoseTapOpensTheUnitPlan() {
        // Student 77 and year 12 are not stored students; the notification carries them as given.
        receive("1234", "intentpage" to "unitplan", "title" to "Unit plan", "message" to "Unit 3 starts today",
            "student_id" to "77", "acadyearid" to "12")

        val notification = notifications.single()
        assertEquals("Unit plan", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Unit 3 starts today", notification.extras.getString(Notification.EXTRA_TEXT))
        // The posted notification has FLAG_SHOW_LIGHTS set, and its title and text come from the
        // message.
        assertTrue(notification.flags and Notification.FLAG_SHOW_LIGHTS != 0)
        val target = notification.target()
        assertEquals(GoalsContainerActivity::class.java.name, target.component!!.className)
        // The tap target clears the task before opening GoalsContainerActivity.
        assertTrue(target.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val fcmBundle = target.getBundleExtra("fcm_bundle")!!
        // fcm_bundle names the fragment by its class's canonical name and carries a
        // GoalsCommonData with the student's ids parsed from the strings.
        assertEquals(UnitPlanScreen::class.java.canonicalName, fcmBundle.getString("fragment_to_load"))
        val student = fcmBundle.getParcelable<GoalsCommonData>("goalcommondata")!!.student
        assertEquals(77, student.id)
        assertEquals(12, student.acadyrid)

        // Launching the target places UnitPlanScreen in frmContent, and its text names student 77.
        val screen = Robolectric.buildActivity(GoalsContainerActivity::class.java, target).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.frmContent)
        assertTrue(fragment is UnitPlanScreen)
        assertEquals("Unit plan of student 77", fragment!!.requireView().findViewById<TextView>(R.id.screenInfo)!!.text)
    }

    /** Posts the push for the seed parent's stored student 11 (said 501) of 2024; its notification's screen, not yet started. */
    private fun push(page: String): ActivityController<GoalsContainerActivity> {
        // Stores the test students and a token before the push. It returns the controller without
        // setup, so each test picks the lifecycle steps.
        TestStudents.store()
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        receive("1234", "intentpage" to page, "title" to "School", "message" to "New items", "student_id" to "11", "acadyearid" to "2024")
        return Robolectric.buildActivity(GoalsContainerActivity::class.java, notifications.single().target())
    }

    /**
     * Sets up the pushed screen fully and returns the fragment placed in frmContent.
     */
    private fun openPushedScreen(page: String): Fragment =
        push(page).setup().get().supportFragmentManager.findFragmentById(R.id.frmContent)!!

    /**
     * Polls, draining the looper, until itemsList has exactly count children. Each child is read
     * as a TextView and returned in view order.
     */
    private fun listed(screen: Fragment, count: Int): List<String> {
        val list = screen.requireView().findViewById<LinearLayout>(R.id.itemsList)!!
        backend.await { shadowOf(Looper.getMainLooper()).idle(); list.childCount == count }
        return list.children.map { (it as TextView).text.toString() }.toList()
    }

    @Test
    fun aNoticesPushListsTheStudentsStoredNoticesOfTheYearNewestFirst() {
        val screen = openPushedScreen("notices")
        assertTrue(screen is NoticesScreen)
        // Newest first: 2024-11-12 lists before 2024-11-04. Each row is the title, the date in
        // parentheses, a newline, then the body.
        assertEquals(listOf("Parent meeting (2024-11-12)\nMeet the class teacher on Saturday at 10.",
            "Sports day (2024-11-04)\nSports day is on Friday; come in the house colours."), listed(screen, 2))
        // The fetched notices are also stored under said 501 and year 2024, with their file paths.
        assertEquals("notices/meeting.pdf", Parent_database.getInstance().get_Notice_Data(501, 2024).first().filepath)
    }

    @Test
    fun aUnitPlanPushListsTheStudentsStoredUnitsWhole() {
        val screen = openPushedScreen("unitplan")
        // Units list from unit 2 down to unit 1. In storage the last row is unit 1.
        assertEquals(listOf("Unit 2: Decimals (2024-08-01 to 2024-08-30)", "Unit 1: Fractions (2024-07-01 to 2024-07-26)"), listed(screen, 2))
        val unit = Parent_database.getInstance().get_Unit_progress_Data(501, 2024).last()
        // Student 11 of the push is stored as said 501. The unit's parentNotification is kept as
        // raw JSON text.
        assertEquals(listOf(31, 1, 7, 501), listOf(unit.unitId, unit.unitNo, unit.subjectId, unit.saId))
        assertEquals("{\"en\":\"Practise halves and quarters\"}", unit.parentNotification)
    }

    @Test
    fun leavingTheScreenBeforeTheAnswerStoresItWithoutListing() {
        // the main looper runs nothing before the screen is gone, so the answer comes after leaving
        push("notices").create().start().resume().pause().stop().destroy()
        // Succeeds once both notices are stored, though the screen was destroyed before any answer
        // ran.
        backend.await { shadowOf(Looper.getMainLooper()).idle(); Parent_database.getInstance().get_Notice_Data(501, 2024).size == 2 }
    }

    @Test
    fun aNewQuizOpensTheIntroUntilTheStudentHasSeenItThenTheSubjectsQuizzes() {
        // The same payload is sent twice. Its string ids are read as ints on the target intent.
        val quiz = arrayOf("intentpage" to "newQuiz", "title" to "New quiz", "message" to "Fractions",
            "said" to "501", "subjectid" to "9", "quizid" to "41")
        receive("1234", *quiz)
        // Before the intro is marked seen for 501, the tap opens QuizIntroActivity with SAID 501
        // and the from-notification flag.
        val intro = notifications.single().target()
        assertEquals(QuizIntroActivity::class.java.name, intro.component!!.className)
        assertEquals(501, intro.getIntExtra("SAID", 0))
        assertTrue(intro.getBooleanExtra("IS_FROM_NOTIFICATION", false))

        // cancelAll empties the manager so single() sees only the next push.
        notificationManager.cancelAll()
        // With the intro marked seen for "501", the same push opens SubjectWiseQuizActivity with
        // the subject and quiz ids.
        QuizSessionHelper(context).markIntroSeen("501")
        receive("1234", *quiz)
        val quizzes = notifications.single().target()
        assertEquals(SubjectWiseQuizActivity::class.java.name, quizzes.component!!.className)
        assertEquals(501, quizzes.getIntExtra("SAID", 0))
        assertEquals(9, quizzes.getIntExtra("SUBJECT_ID", 0))
        assertEquals(41, quizzes.getIntExtra("quizid", 0))
    }

    /**
     * Checks that the intent targets DashboardActivity and launches it. The student's name must be
     * shown and the session's current student must be said 501.
     */
    private fun Intent.dashboard(): DashboardActivity {
        assertEquals(DashboardActivity::class.java.name, component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, this).setup().get()
        assertEquals("Ravi Rao", dashboard.requireViewById<TextView>(R.id.student_name).text.toString())
        assertEquals(501, StudentSession.getCurrentStudent()!!.said)
        return dashboard
    }

    @Test
    fun schoolHomeAndFeedsPushesOpenTheDashboardOnTheStudentTheyName() {
        TestStudents.store()
        // Both pages are sent in turn, and notifications are cancelled first so each check sees
        // one notification.
        for (page in listOf("schoolhome", "feeds")) {
            notificationManager.cancelAll()
            receive("1234", "intentpage" to page, "message" to "News", "student_id" to "11", "acadyearid" to "2024")

            val dashboard = notifications.single().target().dashboard()
            // These pages open the dashboard alone, with nothing started on top of it.
            assertNull(shadowOf(dashboard).nextStartedActivity)
        }
    }

    @Test
    fun anAristotlePushOpensTheHomeworkOverTheStudentsDashboard() {
        TestStudents.store()
        // The homework keys travel from the push, through the dashboard, into the Aristotle
        // fragment's arguments.
        val homework = listOf("schoolSubjectId" to "7", "dayPlanContentId" to "70", "dayPlanId" to "700", "homeWorkIdentifier" to "hw-9")
        receive("1234", "intentpage" to "aristotle", "message" to "Homework", "student_id" to "11", "acadyearid" to "2024",
            "deeplinkAristotleScreen" to "homeworkDetail", *homework.toTypedArray())

        val dashboard = notifications.single().target().dashboard()
        // The dashboard starts AristotleContainerActivity right away, carrying the deeplink screen
        // and the homework keys.
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(AristotleContainerActivity::class.java.name, opened.component!!.className)
        val container = Robolectric.buildActivity(AristotleContainerActivity::class.java, opened).setup().get()
        val arguments = (container.supportFragmentManager.findFragmentById(R.id.container) as AristotleFragment).requireArguments()
        assertEquals("homeworkDetail", arguments.getString("deeplinkAristotleScreen"))
        homework.forEach { (key, value) -> assertEquals(value, arguments.getString(key)) }

        @Suppress("DEPRECATION")
        container.onBackPressed()
        // The back handling is drained here; the container then finishes while the dashboard
        // underneath stays open.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.isFinishing)
        assertFalse(dashboard.isFinishing)
    }

    @Test
    fun aGoalsPushIsADeepLinkWhoseBackOpensTheStudentsDashboard() {
        TestStudents.store()
        // A notices push opens GoalsContainerActivity, which logs an app_opened_new event on
        // launch.
        receive("1234", "intentpage" to "notices", "message" to "Sports day", "student_id" to "11", "acadyearid" to "2024")

        val goals = Robolectric.buildActivity(GoalsContainerActivity::class.java, notifications.single().target()).setup().get()
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event app_opened_new") })

        @Suppress("DEPRECATION")
        goals.onBackPressed()
        // Back finishes the goals screen and starts the dashboard, which must show the same
        // student.
        assertTrue(goals.isFinishing)
        shadowOf(goals).nextStartedActivity.dashboard()
    }

    @Test
    fun theIgnoredSenderIsDroppedAndEngagementPushesGoToTheRegistrar() {
        // A message from this sender posts no notification.
        receive("YOUR_FCM_SENDER_ID", "intentpage" to "schoolhome", "message" to "Hello")
        assertTrue(notifications.isEmpty())

        // A push marked push_from moengage posts nothing itself; its data goes to MoEngage
        // instead.
        receive("1234", "push_from" to "moengage", "message" to "Offer")
        assertTrue(notifications.isEmpty())
        assertEquals("Offer", MoEngage.pushPayload!!["message"])
    }

    @Test
    fun aNewTokenIsKeptAndHandedToTheRegistrar() {
        // onNewToken stores the token in preferences and also hands it to MoEngage.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-2")
        assertEquals("token-2", SharedPreferenceManager.getInstance().getFcmToken())
        assertEquals("token-2", MoEngage.pushToken)
    }
}
