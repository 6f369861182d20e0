/*
 * Tests ChildDetailsFormActivity, where a parent fills one form per child and submits them to the
 * backend. Helpers fill a form, tick the terms box and press complete, then read or press the
 * message dialog. A submission passes through a confirmation dialog whose primary button sends it
 * and then a result dialog whose primary button moves on. The tests cover storing students and
 * opening the dashboard, field and duplicate errors from the server, and local validation before
 * anything is sent. They also cover names made only of spaces, and logging out on the server when
 * back is pressed outside the dashboard. ShadowSnackbarText collects every text shown on screen.
 */
package com.garsavex.parentapp.childdetails

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.childdetails.views.ChildDetailsFormActivity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class ChildDetailsFormActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The token is saved before launch. The fromDashboard extra is added only when true and is
     * absent otherwise.
     */
    private fun launch(fromDashboard: Boolean): ChildDetailsFormActivity {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChildDetailsFormActivity::class.java)
        if (fromDashboard) intent.putExtra("fromDashboard", true)
        return Robolectric.buildActivity(ChildDetailsFormActivity::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun forms(activity: ChildDetailsFormActivity): LinearLayout = activity.findViewById<LinearLayout>(R.id.llStudentViews)!!

    /**
     * Always picks the female radio button, the same date of birth and item 2 of the class
     * spinner, so only the names and the school code vary.
     */
    private fun fill(form: View, first: String, last: String, schoolCode: String) {
        form.findViewById<TextInputEditText>(R.id.edtFirstName)!!.setText(first)
        form.findViewById<TextInputEditText>(R.id.edtLastName)!!.setText(last)
        form.findViewById<RadioButton>(R.id.radioFemale)!!.isChecked = true
        form.findViewById<TextInputEditText>(R.id.edtDOB)!!.setText("03/05/2015")
        form.findViewById<Spinner>(R.id.spinnerSelectClass)!!.setSelection(2)
        form.findViewById<TextInputEditText>(R.id.edtSchoolCode)!!.setText(schoolCode)
    }

    private fun complete(activity: ChildDetailsFormActivity) {
        activity.findViewById<CheckBox>(R.id.btnTermsCheckbox)!!.isChecked = true
        activity.findViewById<Button>(R.id.btnComplete)!!.performClick()
        idle()
    }

    /**
     * Gives null when there is no dialog or the latest one is not showing, so assertNull means no
     * dialog is open.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    /**
     * btnAction is the dialog's primary button. The looper is idled afterwards so whatever the
     * press triggers has run.
     */
    private fun pressDialogPrimary() {
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnAction)!!.performClick()
        idle()
    }

    @Test
    fun confirmedStudentsAreAddedByTheServerStoredAndTheDashboardShowsTheFirst() {
        // Clears the local database so the stored list holds only the two students added here.
        Parent_database.getInstance().removeAllData()
        val activity = launch(fromDashboard = true)
        fill(forms(activity).getChildAt(0), "Asha", "Rao", "GVPS11")
        activity.findViewById<Button>(R.id.btnAddStudent)!!.performClick()
        fill(forms(activity).getChildAt(1), "Tara", "Rao", "GVPS11")

        complete(activity)
        // The first press confirms the submission, and the second press, after the result message,
        // closes it and leads on to the dashboard.
        pressDialogPrimary()
        backend.await { idle(); dialogMessage() == "2 student(s) added" }
        pressDialogPrimary()

        val stored = Parent_database.getInstance().getStudentDataWithMaxAcadYear()
        assertEquals(listOf("Asha", "Tara"), stored.map { it.firstname })
        // The server gives the new students ids 504 and 505, and user 1 then has four students in
        // its state.
        assertEquals(listOf(504, 505), stored.map { it.said })
        assertEquals(4, backend.server.state().students(1).size())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // A dashboard built from the started intent shows the first stored student's full name.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        assertEquals("Asha Rao", dashboard.findViewById<TextView>(R.id.student_name)!!.text.toString())
    }

    @Test
    fun theServersFieldAndDuplicateErrorsAreShown() {
        val activity = launch(fromDashboard = true)
        // The server rejects the school code NOSUCH, and its message appears as the error on that
        // form's tilSchoolCode.
        fill(forms(activity).getChildAt(0), "Tara", "Rao", "NOSUCH")
        complete(activity)
        pressDialogPrimary()
        val schoolCode = forms(activity).getChildAt(0).findViewById<TextInputLayout>(R.id.tilSchoolCode)!!
        backend.await { idle(); schoolCode.error != null }
        assertEquals("Invalid school code", schoolCode.error.toString())

        // Resubmits the same form as Ravi Rao with a valid code, and the server answers with a
        // duplicate message naming him.
        fill(forms(activity).getChildAt(0), "Ravi", "Rao", "GVPS11")
        complete(activity)
        pressDialogPrimary()
        backend.await { idle(); dialogMessage() == "Ravi Rao is already added" }
    }

    @Test
    fun emptyFieldsAreMarkedAndIdenticalFormsAreListedBeforeAnySubmit() {
        val activity = launch(fromDashboard = true)
        // Pressing complete on an empty form marks the first-name field and shows the class error
        // without sending anything.
        activity.findViewById<Button>(R.id.btnComplete)!!.performClick()
        val first = forms(activity).getChildAt(0)
        assertEquals(activity.getString(R.string.validation_first_name), first.findViewById<TextInputLayout>(R.id.tilFirstName)!!.error)
        assertEquals(View.VISIBLE, first.findViewById<TextView>(R.id.tvClassError)!!.visibility)

        fill(first, "Tara", "Rao", "GVPS11")
        activity.findViewById<Button>(R.id.btnAddStudent)!!.performClick()
        fill(forms(activity).getChildAt(1), "Tara", "Rao", "GVPS11")
        // Two identical forms stop the submission before any dialog opens. Instead a snackbar
        // lists students 1 and 2 as the same.
        complete(activity)

        assertNull(dialogMessage())
        // the snack bar waits until the one for the first, empty submit is gone
        var shown = ShadowSnackbarText.visible(activity)
        // Checks at most ten times, 500 ms of looper time apart, so the message has up to five
        // seconds to appear.
        for (step in 1..10) {
            if (shown.contains("Students 1, 2 are the same (2 entries)")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shown = ShadowSnackbarText.visible(activity)
        }
        assertTrue(shown.toString(), shown.contains("Students 1, 2 are the same (2 entries)"))
    }

    @Test
    fun aNameOfSpacesIsMarkedAndNotSubmitted() {
        val activity = launch(fromDashboard = true)
        val form = forms(activity).getChildAt(0)
        // A first name of two spaces counts as empty, so it gets the validation error and no
        // dialog opens.
        fill(form, "  ", "Rao", "GVPS11")
        complete(activity)

        assertEquals(activity.getString(R.string.validation_first_name), form.findViewById<TextInputLayout>(R.id.tilFirstName)!!.error)
        assertNull(dialogMessage())
    }

    @Test
    fun backOutsideTheDashboardLogsOutOnTheServer() {
        val activity = launch(fromDashboard = false)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability so the logout request goes out.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Back opens a dialog whose primary button confirms the logout.
        activity.onBackPressed()
        pressDialogPrimary()

        backend.await { idle(); shadowOf(activity).nextStartedActivity?.component?.className == LaunchActivity::class.java.name }
        assertNull(SharedPreferenceManager.getInstance().getToken())
        // The server no longer maps the token to any user, and the local token is gone as well.
        assertEquals(null, backend.server.state().userIdForToken("seed-token-1"))
    }
}

/** The texts on screen (the Snackbar's message among them). */
private object ShadowSnackbarText {
    fun visible(activity: ChildDetailsFormActivity): List<String> = texts(activity.window.decorView)

    /**
     * Walks the view tree depth-first. Buttons and edit fields are TextViews too, so their texts
     * are included, while other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
