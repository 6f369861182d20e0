/*
 * Builds each custom dialog on a bare AppCompatActivity, shows it, and checks its texts by view id
 * and which callback a tap reaches. Callbacks append a label to calls, so a test can assert the
 * whole order of actions at once. Every tap goes through click, which drains the main looper
 * afterwards, so a later tap in the same test is not swallowed. Missing views fail fast through
 * requireViewById. The terms dialog needs online() before it is shown, because it loads a page.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.online
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's dialogs open with their layouts and report their actions to their callbacks. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Built per test instance, as JUnit creates a new instance for each test, so calls and the
     * host activity start fresh every time.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /**
     * Every tap in these tests goes through here, so two taps in one test, as in the alert test,
     * each reach their listener.
     */
    private fun click(view: View) {
        view.performClick()
        // ButterKnife's debouncing listener re-enables clicks on the next main-loop turn
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * requireViewById throws when the id is absent, so a layout without that view fails the test
     * instead of yielding null.
     */
    private fun text(dialog: android.app.Dialog, id: Int) = dialog.requireViewById<TextView>(id).text.toString()

    @Test
    fun alertShowsItsTextsAndReportsBothActions() {
        val callback = object : LeadCustomAlertDialog.ActionCallback {
            override fun onPrimaryAction() { calls += "primary" }
            override fun onSecondaryAction() { calls += "secondary" }
        }
        val dialog = LeadCustomAlertDialog.AlertBuilder(activity, "<b>Saved</b>").enableMessageHtml()
            .setTitle("Done").setPrimaryAction("OK").setSecondaryAction("Later").setCallback(callback).build()
        dialog.show()
        assertEquals("Done", text(dialog, R.id.tvHeaderTitle))
        assertEquals("Saved", text(dialog, R.id.tvMessage))
        // The primary button reports onPrimaryAction and dismisses the dialog.
        click(dialog.requireViewById(R.id.btnAction))
        assertFalse(dialog.isShowing)

        // Without a title or a primary action, the header and primary button are GONE, and the
        // secondary text view reports onSecondaryAction. calls then holds primary then secondary.
        val second = LeadCustomAlertDialog.AlertBuilder(activity, "m").setSecondaryAction("Later").setCallback(callback).build()
        second.show()
        assertEquals(View.GONE, second.requireViewById<View>(R.id.tvHeaderTitle).visibility)
        assertEquals(View.GONE, second.requireViewById<View>(R.id.btnAction).visibility)
        click(second.requireViewById(R.id.tvSecondaryAction))
        assertEquals(listOf("primary", "secondary"), calls)
    }

    @Test
    fun appExitCloseIconConfirmsTheExit() {
        // OnAppExitActionCallback is an abstract class here, so only onAppExitConfirmed is
        // overridden. The close icon, not the secondary action, is what confirms the exit and
        // dismisses.
        val dialog = AppExitDialog.AppExitBuilder(activity, "Leave the class?")
            .setPrimaryAction("Complete Class").setSecondaryAction("Close App")
            .setCallback(object : AppExitDialog.OnAppExitActionCallback() {
                override fun onAppExitConfirmed() { calls += "exit" }
            }).build()
        dialog.show()
        assertEquals("Complete Class", text(dialog, R.id.btnAction))
        click(dialog.requireViewById(R.id.imgClose))
        assertFalse(dialog.isShowing)
        assertEquals(listOf("exit"), calls)
    }

    @Test
    fun addSchoolSubmitsCityAndSchoolOnlyWhenBothStartWithALetter() {
        // Submit tracks the city field. "1Pune" starts with a digit and keeps it disabled, while
        // "Pune" enables it. onSubmit then receives the city first and the school second, giving
        // "Pune|St Mary".
        val dialog = LeadCustomAddSchoolDialog.Builder(activity, "Enter the school details")
            .setSchoolName("St Mary").setPrimaryAction("Submit")
            .setCallback(object : CommentSubmitCallback {
                // Only the two-value onSubmit is overridden; the report-error test overrides the
                // one-string form of the same interface.
                override fun onSubmit(value1: Any, value2: Any) { calls += "$value1|$value2" }
            }).build()
        dialog.show()
        val submit = dialog.requireViewById<View>(R.id.btnAction)
        assertEquals("St Mary", text(dialog, R.id.edtSchoolName))
        dialog.requireViewById<EditText>(R.id.edtCity).setText("1Pune")
        assertFalse(submit.isEnabled)
        dialog.requireViewById<EditText>(R.id.edtCity).setText("Pune")
        assertTrue(submit.isEnabled)
        click(submit)
        assertEquals(listOf("Pune|St Mary"), calls)
    }

    @Test
    fun reportErrorRequiresAComment() {
        val dialog = LeadCustomReportErrorDialog.ReportErrorBuilder(activity).setPrimaryAction("Submit")
            .setCallback(object : CommentSubmitCallback {
                override fun onSubmit(comment: String) { calls += comment }
            }).build()
        dialog.show()
        // With an empty comment box, submit shows commentErrorTv and leaves the dialog open. After
        // text is entered, submit dismisses it and passes the comment.
        click(dialog.requireViewById(R.id.btnAction))
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.commentErrorTv).visibility)
        assertTrue(dialog.isShowing)
        dialog.requireViewById<EditText>(R.id.commentBox).setText("Wrong answer key")
        click(dialog.requireViewById(R.id.btnAction))
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Wrong answer key"), calls)
    }

    @Test
    fun comingSoonShowsTitleTaglineAndBadge() {
        // The builder's message goes into tvTagLine, setTitle into the header and setBadgeText
        // into tvComingSoon. The icClose icon dismisses the dialog.
        val dialog = LeadCustomComingSoonAlertDialog.ComingSoonAlertBuilder(activity, "Gifts for your points")
            .setTitle("120 points").setBadgeText("Coming soon").build()
        dialog.show()
        assertEquals("120 points", text(dialog, R.id.tvHeaderTitle))
        assertEquals("Gifts for your points", text(dialog, R.id.tvTagLine))
        assertEquals("Coming soon", text(dialog, R.id.tvComingSoon))
        click(dialog.requireViewById(R.id.icClose))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun imageAlertShowsTheEarnedXp() {
        // The earned-XP text and the message each land in their own view.
        val dialog = LeadCustomImageAlertDialog.AlertBuilder(activity, "Well done").setEarnedXp("+20 XP")
            .setXpImage("").setPrimaryAction("OK").build()
        dialog.show()
        assertEquals("+20 XP", text(dialog, R.id.tvEarnedXp))
        assertEquals("Well done", text(dialog, R.id.tvMessage))
    }

    @Test
    fun promotionCloseIconIsTheSecondaryAction() {
        // The close icon is routed to onSecondaryAction and also dismisses the dialog.
        val dialog = LeadCustomPromotionDialog.AlertBuilder(activity, "Promoted to class 5")
            .setCallback(object : LeadCustomPromotionDialog.OnLeadDialogActionClickedCallBack() {
                override fun onSecondaryAction() { calls += "closed" }
            }).build()
        dialog.show()
        click(dialog.requireViewById(R.id.icClose))
        assertEquals(listOf("closed"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun termsDialogLoadsTheTermsPageAndAccepts() {
        // The terms page is loaded when the dialog is shown, so online() is called first.
        online()
        val dialog = OpenPaTncDialog.OpenPaTncBuilder(activity, "Terms").setPrimaryAction("Accept")
            .setCallback(object : LeadCustomAlertDialog.ActionCallback {
                override fun onPrimaryAction() { calls += "accepted" }
                override fun onSecondaryAction() { calls += "cancelled" }
            }).build()
        dialog.show()
        val page = shadowOf(dialog.requireViewById<WebView>(R.id.wvMessage)).lastLoadedUrl
        // Only the ending of the loaded URL is checked. The URL is passed as the assertion
        // message, so a failure prints what was actually loaded.
        assertTrue(page, page.endsWith("/open_tnc.html"))
        click(dialog.requireViewById(R.id.btnAction))
        assertEquals(listOf("accepted"), calls)
    }
}
