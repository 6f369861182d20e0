/*
 * Robolectric tests for GoalsContainerActivity. Each test builds the activity from an intent whose
 * extras name the fragment to place in frmContent and carry a GoalsCommonData parcel. The tests
 * check four things. A notification bundle gets its student's said from the local database. Back
 * finishes the activity for several kinds of screen. The download menu item follows the download
 * access the dashboard wrote to shared preferences. SMS retrieval forwards OTP text as a local
 * broadcast only while the activity is resumed. BackendRule's await loop is used wherever a result
 * arrives asynchronously.
 */
package com.garsavex.parentapp.goals

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import base.DefaultFragment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.goals.ui.GoalsDownloadActivity
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.model.Student
import com.garsavex.parentapp.start.TestStudents
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import fragments.LeadosFragment
import journey.JourneyDetailsFragment
import ph.GoalOtpFragment
import ph.GoalTaskFragment
import rh.SmsBroadcastReceiver
import tk.GoalsLandingFragment
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class GoalsContainerActivityTest {
    /**
     * BackendRule wraps every test, and its await helper repeats a block until the block returns
     * true.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The student code is "ST" plus the id, so id 11 gives "ST11", which the download test later
     * expects to see as an extra.
     */
    private fun student(id: Int, said: Int, acadyrid: Int) = Student().apply {
        setId(id); setSaid(said); setAcadyrid(acadyrid); setStudentcode("ST$id")
    }

    /**
     * setup drives the activity through create, start and resume before it is returned, so menus
     * and fragments are in place when a test touches them.
     */
    private fun launch(extras: Bundle) =
        Robolectric.buildActivity(GoalsContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GoalsContainerActivity::class.java).putExtras(extras))
            .setup().get()

    @Test
    fun notificationLaunchLooksUpTheStudentAndLoadsTheNamedFragment() {
        // The database is emptied and then holds one student with id 7 and said 501. The parcel
        // below carries said 0, so the asserted 501 can only come from a database lookup by id.
        Parent_database.getInstance().removeAllData()
        Parent_database.getInstance().insertNewStudent(Acadyears.StudentBean().apply { setId(7); setSaid(501) }, 12, "2025")
        val fcmBundle = Bundle().apply {
            putBoolean("IS_FROM_NOTIFICATION", true)
            // The fragment is named by its canonical class name, and the activity must resolve
            // this string to the fragment it shows.
            putString("fragment_to_load", GoalTaskFragment::class.java.canonicalName)
            putParcelable("goalcommondata", GoalsCommonData(goalTitle = "Homework", student = student(7, 0, 12)))
        }

        // The notification extras are nested under "fcm_bundle", not put at the top level of the
        // intent.
        val activity = launch(Bundle().apply { putBundle("fcm_bundle", fcmBundle) })

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frmContent)
        assertTrue(fragment is GoalTaskFragment)
        val data = fragment!!.requireArguments().getParcelable<GoalsCommonData>("goalcommondata")!!
        assertEquals(501, data.student.said)
        // The goal title from the parcel is expected to become the action bar title.
        assertEquals("Homework", activity.supportActionBar?.title)
    }

    /** The dashboard of the student at this position keeps the student's download access from the card info. */
    private fun dashboardOf(position: Int) {
        // Clearing downloadAccess first gives await a clear signal: it keeps looping until the
        // dashboard writes a non-empty value for this position.
        SharedPreferenceManager.getInstance().putString("downloadAccess", "")
        Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtra("position", position)).setup()
        // Idling the main looper inside the loop lets the dashboard's queued callbacks run between
        // checks.
        backend.await {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            SharedPreferenceManager.getInstance().getString("downloadAccess").isNotEmpty()
        }
    }

    @Test
    fun backLeavesTheScreenOnShowWhateverItsKind() {
        // Every pass launches a fresh activity, so the state one screen leaves behind cannot
        // affect the next.
        for (screen in listOf(LeadosFragment::class.java, JourneyDetailsFragment::class.java,
                GoalsLandingFragment::class.java, DefaultFragment::class.java)) {
            val activity = launch(Bundle().apply {
                putParcelable("goalcommondata", GoalsCommonData(student = student(7, 501, 12)))
                putString("fragment_to_load", screen.canonicalName)
                putBoolean("isToolBarEnabled", false)
            })
            assertTrue(screen.isInstance(activity.supportFragmentManager.findFragmentById(R.id.frmContent)))
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            // The simple class name is the assertion message, so a failure names the screen that
            // kept the activity open.
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }

    @Test
    fun downloadsFollowTheCardInfoOfTheDashboard() {
        // The stored students and token are in place before dashboardOf runs, so the dashboard has
        // what it needs to load card info.
        TestStudents.store()
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        val data = Bundle().apply { putParcelable("goalcommondata", GoalsCommonData(student = student(11, 501, 2024))) }
        // Position 1 is a student whose card info allows downloads, as the assertions after this
        // first launch show. Position 0 denies them.
        dashboardOf(1)
        val allowed = launch(data)

        // RoboMenuItem stands for a tap on the download item, so no menu needs to be inflated.
        allowed.onOptionsItemSelected(RoboMenuItem(R.id.download))

        val started = shadowOf(allowed).nextStartedActivity
        assertEquals(GoalsDownloadActivity::class.java.name, started.component?.className)
        assertEquals("ST11", started.getStringExtra("SELECTED_STUDENT_CODE"))
        // The admission id travels as a string, here "501", not as an int.
        assertEquals("501", started.getStringExtra("student_admission_id"))

        // Opening the dashboard at position 0 overwrites downloadAccess with that student's
        // denial. A new launch with the same data then shows the locked dialog instead of starting
        // an activity.
        dashboardOf(0)
        val denied = launch(data)

        denied.onOptionsItemSelected(RoboMenuItem(R.id.download))

        assertEquals(null, shadowOf(denied).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Downloads locked", dialog.findViewById<TextView>(R.id.tvHeaderTitle)!!.text.toString())
        assertEquals("Meera is on the Basic plan. Downloads come with Premium.",
            dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        // The denial is also logged as an access_download_dialog event.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event access_download_dialog") })

        // With downloadAccess emptied, the dialog uses the generic str_access_download_desc text
        // instead of the plan-specific message.
        SharedPreferenceManager.getInstance().putString("downloadAccess", "")
        launch(data).onOptionsItemSelected(RoboMenuItem(R.id.download))

        assertEquals(denied.getString(R.string.str_access_download_desc),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }

    @Test
    fun retrievedSmsReachesTheOtpScreenWhileItIsInFront() {
        val data = Bundle().apply {
            putParcelable("goalcommondata", GoalsCommonData(student = student(7, 501, 12)))
            putString("fragment_to_load", GoalOtpFragment::class.java.canonicalName)
        }
        val controller = Robolectric.buildActivity(GoalsContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GoalsContainerActivity::class.java).putExtras(data)).setup()
        // The retriever must be started before the broadcast is sent, or no SmsBroadcastReceiver
        // would be registered to catch it.
        controller.get().startSmsRetriever()
        val otps = mutableListOf<String>()
        val context = RuntimeEnvironment.getApplication()
        // This test receiver listens on LocalBroadcastManager for the "otp" action and collects
        // each forwarded message text.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: android.content.Context, intent: Intent) {
                otps += intent.getStringExtra("message")!!
            }
        }, android.content.IntentFilter("otp"))
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is 4321")
        // the broadcast stands in for Play services, which holds the retriever's send permission
        shadowOf(context).grantPermissions(SmsRetriever.SEND_PERMISSION)

        // The SMS intent goes out as a global broadcast. Idling the looper delivers it, and then
        // delivers the local rebroadcast to the test receiver.
        context.sendBroadcast(sms)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Your OTP is 4321"), otps)

        // Pausing unregisters SmsBroadcastReceiver, so the second, identical broadcast is not
        // forwarded and the list still holds one message.
        controller.pause()
        assertTrue(shadowOf(controller.get().application).registeredReceivers.none { it.broadcastReceiver is SmsBroadcastReceiver })
        context.sendBroadcast(sms)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, otps.size)
    }
}
