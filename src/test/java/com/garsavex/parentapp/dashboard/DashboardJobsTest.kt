/*
 * Exercises jobs around the dashboard under Robolectric. They cover the back-press exit dialog and
 * the analytics events it logs, and the launcher alias chosen from a stored LAUNCH_TARGET. They
 * also cover the caching lazy view model factory and the tutorial walkthrough in a WebView, whose
 * end pages finish it with RESULT_OK. The rest checks the home container layout, a data-binding
 * model's change notifications, and how dynamic-layout responses and QnCard JSON are mapped.
 * Activity tests build with setup() and drain the main looper, so work the screens post runs
 * before assertions.
 */
package com.garsavex.parentapp.dashboard

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.Observable
import org.robolectric.RuntimeEnvironment
import appicon.RelaunchTargets
import com.garsavex.parentapp.BR
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.data.model.DynamicLayoutResponse
import com.garsavex.parentapp.dashboard.data.model.mapToEntity
import com.garsavex.parentapp.dashboard.domain.entity.Placeholders
import com.garsavex.parentapp.dashboard.domain.entity.One
import com.garsavex.parentapp.dashboard.domain.entity.WidgetsItem
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.dashboard.ui.LazyViewModelFactory
import com.garsavex.parentapp.dashboard.ui.ParentAppTutorialActivity
import com.garsavex.parentapp.dashboard.ui.uimodel.FloatingBannerBindingModel
import com.garsavex.parentapp.home.data.model.QnCardModel
import com.garsavex.parentapp.home.ui.view.HomeContainerActivity
import com.garsavex.parentapp.model.Student
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    /**
     * Drains queued main-looper tasks; the dialog and the alias switching below rely on posted
     * work having run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun exitDialogSendsEachButtonsEventAndCloseAppClosesTheApp() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Back reopens the exit dialog on each pass. The close icon and the Complete Class button
        // each dismiss it without finishing the activity.
        for (button in listOf(R.id.imgClose, R.id.btnAction)) {
            activity.onBackPressed()
            idle()
            ShadowDialog.getLatestDialog().requireViewById<View>(button).performClick()
            idle()
            assertFalse(activity.isFinishing)
        }

        // The third pass taps Close App, the secondary action, which finishes the activity.
        activity.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvSecondaryAction).performClick()
        idle()
        // Events are read back from the "ParentApp" log tag. Three clicks give three events in tap
        // order, each naming its button in button_tapped.
        val events = ShadowLog.getLogsForTag("ParentApp").map { it.msg }
            .filter { it.startsWith("event app_close_popup_button_clicked") }
        assertEquals(3, events.size)
        assertTrue(events[0].contains("button_tapped=Close button"))
        assertTrue(events[1].contains("button_tapped=Complete Class"))
        assertTrue(events[2].contains("button_tapped=Close App"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dashboardShowsTheLauncherIconOfTheKeptTarget() {
        val context = RuntimeEnvironment.getApplication()
        // With PINNACLE_PLUS stored, starting the dashboard enables that alias and disables LEAD.
        SharedPreferenceManager.getInstance().putString("LAUNCH_TARGET", RelaunchTargets.PINNACLE_PLUS)
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        idle()
        val packageManager = context.packageManager
        // Reads the enabled setting of an activity-alias component by its class name under the
        // app's package.
        fun state(alias: String) =
            packageManager.getComponentEnabledSetting(ComponentName(context.packageName, alias))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(RelaunchTargets.PINNACLE_PLUS))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(RelaunchTargets.LEAD))

        // no target (or an unknown one) keeps the default icon
        SharedPreferenceManager.getInstance().putString("LAUNCH_TARGET", "someone.Else")
        // A second dashboard in the same test flips the aliases back, so switching works in both
        // directions.
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        idle()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(RelaunchTargets.LEAD))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(RelaunchTargets.PINNACLE_PLUS))
    }

    @Test
    fun lazyViewModelFactoryGivesTheDashboardItsKoinViewModel() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Two invocations of the factory return the same object, so the view model is created once
        // and then reused.
        val factory = LazyViewModelFactory(activity, null, null)
        assertSame(factory.invoke(), factory.invoke())
    }

    /**
     * Stores language "hi" and passes student said 502 and fromScreen "menu" through the launcher
     * intent's bundle.
     */
    private fun startWalkthrough(): ParentAppTutorialActivity {
        SharedPreferenceManager.getInstance().setLanguageId("hi")
        val bundle = Bundle().apply {
            putParcelable("SELECTED_STUDENT", Student().apply { said = 502 })
            putString("fromScreen", "menu")
        }
        val intent = ParentAppTutorialActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), bundle)
        return Robolectric.buildActivity(ParentAppTutorialActivity::class.java, intent).setup().get()
    }

    @Test
    fun walkthroughOpensInTheChosenLanguageMarksTheTutorialsSeenAndEndsOk() {
        val activity = startWalkthrough()
        val webView = activity.requireViewById<WebView>(R.id.web_view)
        // The walkthrough URL carries lang=hi, taken from the stored language id.
        assertEquals("https://onboarding.example/student-walkthrough-v3?lang=hi", shadowOf(webView).lastLoadedUrl)
        val preferences = SharedPreferenceManager.getInstance()
        // The learn-section flag key is prefixed with the student's said, 502; the parent and menu
        // flags are not per student.
        assertTrue(preferences.getBoolean("502_learnSectionTutorial"))
        assertTrue(preferences.getBoolean("parentSectionTutorial"))
        assertTrue(preferences.getBoolean("menuSectionTutorial"))

        // Robolectric's WebView does not run pages, so after loadUrl the test calls
        // onProgressChanged with 100 by hand. Both end pages finish the tour with RESULT_OK, each
        // on a fresh activity.
        for (end in listOf("tour-finish", "tour-skip")) {
            val tour = startWalkthrough()
            val view = tour.requireViewById<WebView>(R.id.web_view)
            view.loadUrl("https://onboarding.example/$end?step=4")
            shadowOf(view).webChromeClient.onProgressChanged(view, 100)
            assertTrue(tour.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(tour).resultCode)
        }

        // Back on the first walkthrough ends it with RESULT_OK as well.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun homeContainerShowsItsLayout() {
        val activity = Robolectric.buildActivity(HomeContainerActivity::class.java).setup().get()
        assertNotNull(activity.requireViewById<View>(R.id.home_container))
    }

    @Test
    fun floatingBannerNotifiesItsTwoBindableProperties() {
        val changed = mutableListOf<Int>()
        // Each setter notifies once with its BR id, in call order; setting null still notifies.
        val model = FloatingBannerBindingModel()
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed += propertyId
            }
        })
        model.floatingBannerVisible = true
        model.liveClassBannerEntity = null
        assertEquals(listOf(BR.floatingBannerVisible, BR.liveClassBannerEntity), changed)
    }

    @Test
    fun dynamicLayoutMapsMissingValuesToDefaultsAndQnCardsKeepTheirActionsAsJsonText() {
        // All eight widget fields are null. mapToEntity turns the null priority into -1 and the
        // null name into "". The missing placeholder two becomes an entity whose widgets list is
        // empty.
        val layout = DynamicLayoutResponse(Placeholders(One(listOf(WidgetsItem(null, null, null, null, null, null, null, null))), null, null))
            .mapToEntity()
        val widget = layout.placeholders!!.one!!.widgets!!.single()
        assertEquals(-1, widget.priority)
        assertEquals("", widget.name)
        assertEquals(emptyList<WidgetsItem>(), layout.placeholders!!.two!!.widgets)

        // The action_items JSON array is read into a string holding the array's compact JSON text,
        // with the spaces gone. A Gson round trip keeps that string unchanged.
        val card = Gson().fromJson("""{"action_items":[ {"title":"Close", "execute_action":"close"} ]}""", QnCardModel::class.java)
        assertEquals("""[{"title":"Close","execute_action":"close"}]""", card.action_items)
        assertEquals(card.action_items, Gson().fromJson(Gson().toJson(card), QnCardModel::class.java).action_items)
    }
}
