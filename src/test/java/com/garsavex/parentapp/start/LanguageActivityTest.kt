/*
 * Picks the second language in LanguageActivity and follows both ways the screen ends. A guest
 * arriving from the login flow gets the choice saved, the locale switched and the parent goals
 * opened, with the language screen finishing. A logged-in caller that asked for a result gets the
 * result back, no new screen, and the choice sent to the backend profile. Preferences are reset
 * before each test so a token or language left by another test cannot change the branch taken.
 */
package com.garsavex.parentapp.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.language.ui.LanguageActivity
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ph.ParentGoalsFragment
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so every use reads whatever getInstance returns at that moment.
     */
    private val preferences get() = SharedPreferenceManager.getInstance()

    @Before
    fun clearPreferences() = preferences.resetAll()

    private fun chooseHindi(intent: Intent): LanguageActivity {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.language_recycler_view)
        // Unspecified measure specs, then a 1000 by 2000 layout, make the list create holders that
        // can be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Seven languages are offered; position 1 is the one expected to save as "hi".
        assertEquals(7, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Continue applies the selected row, and idle runs what it posts before the result is
        // checked.
        activity.requireViewById<View>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun guestChoiceIsSavedAndOpensTheParentGoals() {
        val activity = chooseHindi(
            Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
                .putExtra("fromScreen", "Login Flow")
        )

        assertEquals("hi", preferences.getSelectedLanguage())
        // The choice lands both in preferences and in LocaleManager.
        assertEquals("hi", LocaleManager.getInstance(activity).getLanguageId())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GoalsContainerActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isLanguageChanged", false))
        assertTrue(activity.isFinishing)

        // Starting the goals screen from the exact intent shows that it stays open with
        // ParentGoalsFragment in frmContent.
        val goals = Robolectric.buildActivity(GoalsContainerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(goals.isFinishing)
        assertTrue(goals.supportFragmentManager.findFragmentById(R.id.frmContent) is ParentGoalsFragment)
    }

    @Test
    fun loggedInChoiceReturnsItsResultAndReachesTheServer() {
        // A saved token is what makes this the logged-in path.
        preferences.saveToken("seed-token-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
            .putExtra("forResult", true)
        val activity = chooseHindi(intent)

        // Result code 1 with isLanguageChanged set, and no activity started instead.
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("isLanguageChanged", false))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The server update is asynchronous, so await polls profile 1 until languageId is non-null
        // and equal to "hi".
        backend.await { backend.server.state().profile(1).get("languageId").let { !it.isJsonNull && it.asString == "hi" } }
    }
}
