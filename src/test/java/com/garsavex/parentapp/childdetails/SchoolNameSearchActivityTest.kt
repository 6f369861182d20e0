/*
 * Drives the school-name search screen end to end under Robolectric, with a backend rule answering
 * its requests. Each test saves a token, launches the activity and types into the search field. It
 * then drains the main looper, through the rule's await, until the answer shows in the list or
 * somewhere on screen. The tests check that a picked row enables submit and comes back as the
 * activity's parcelable result, that an answer arriving after the search was cleared is not
 * listed, and that a search with no match shows the server's text. The last test checks that the
 * add-school dialog returns the typed name with a city and the manual flag.
 */
package com.garsavex.parentapp.childdetails

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.childdetails.models.SchoolNameData
import com.garsavex.parentapp.childdetails.views.SchoolNameSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class SchoolNameSearchActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The token is saved before the activity is built, so it is already in preferences when
     * onCreate runs. setup() then takes the activity through create, start and resume.
     */
    private fun launch(): SchoolNameSearchActivity {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        return Robolectric.buildActivity(SchoolNameSearchActivity::class.java).setup().get()
    }

    /**
     * Runs every task already queued on the main looper. Posted callbacks, and answers handed to
     * the main thread, take effect only when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the view tree depth first and collects the text of every TextView, so a message can be
     * found without knowing its view id. Buttons and EditTexts are TextViews too, so their text is
     * included; other leaf views add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typedNameFindsActiveSchoolsAndThePickedOneIsReturned() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.rvSchools)!!
        val submit = activity.findViewById<Button>(R.id.btnSubmit)!!

        activity.findViewById<EditText>(R.id.edtSearch)!!.setText("green")
        // Each check first drains the looper, so an answer delivered to the main thread is applied
        // before the list is counted.
        backend.await { idle(); list.adapter!!.itemCount > 0 }
        // Gives the RecyclerView a size so it binds view holders. Without a layout pass,
        // findViewHolderForAdapterPosition below would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        // "green" yields two rows, and submit stays disabled until one of them is picked.
        assertEquals(2, list.adapter!!.itemCount)
        assertFalse(submit.isEnabled)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The pick is returned under KEY_SCHOOL_DATA in the result intent, and the activity
        // finishes.
        val school = shadowOf(activity).resultIntent.getParcelableExtra<SchoolNameData>("KEY_SCHOOL_DATA")!!
        assertEquals("Green Park High School", school.schoolName)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun schoolsFoundAfterTheSearchWasClearedAreNotListed() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.rvSchools)!!
        val search = activity.findViewById<EditText>(R.id.edtSearch)!!

        search.setText("green")
        idle()
        // the search goes out once typing pauses; its answer waits on the main looper, then comes late
        backend.await { !shadowOf(Looper.getMainLooper()).isIdle }
        // Clears the field while the "green" answer is still waiting on the looper.
        search.setText("")
        // Drains the looper fifty times with 20 ms sleeps, about a second in all. This leaves room
        // for the late answer to be applied, and it must still leave the list empty.
        repeat(50) { idle(); Thread.sleep(20) }

        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aNameWithoutMatchesShowsTheServersMessage() {
        val activity = launch()

        activity.findViewById<EditText>(R.id.edtSearch)!!.setText("Zebra")
        // Waits until the server's no-match text appears anywhere in the window. Only then is the
        // list checked for emptiness.
        backend.await { idle(); texts(activity.window.decorView).contains("No school found for Zebra") }

        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvSchools)!!.adapter!!.itemCount)
    }

    @Test
    fun aSchoolAddedByHandIsReturnedWithItsCity() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.edtSearch)!!.setText("Hill Top School")
        // Lets the typed name settle before the add-school row is tapped, so the dialog can be
        // prefilled with it.
        idle()

        // Opens the add-school dialog, which is expected to carry the search text as the school
        // name.
        activity.findViewById<TextView>(R.id.clAddSchool)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Hill Top School", dialog.findViewById<EditText>(R.id.edtSchoolName)!!.text.toString())
        dialog.findViewById<EditText>(R.id.edtCity)!!.setText("Pune")
        // btnAction submits the dialog, and the activity returns the school with the entered city
        // and isManuallyAdded set.
        dialog.findViewById<TextView>(R.id.btnAction)!!.performClick()
        // ButterKnife re-enables clicks from a main-looper post, which must run before the next test
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val school = shadowOf(activity).resultIntent.getParcelableExtra<SchoolNameData>("KEY_SCHOOL_DATA")!!
        assertEquals("Hill Top School", school.schoolName)
        assertEquals("Pune", school.city)
        assertTrue(school.isManuallyAdded)
    }
}
