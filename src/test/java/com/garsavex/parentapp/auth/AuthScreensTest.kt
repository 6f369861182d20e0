/*
 * Drives four auth-side screens under Robolectric: the terms page's title, URL and progress bar,
 * the in-app message page's Back handling, the OTP error dialog's close callback, and the Unity
 * launcher's check of its payload. Each activity is built with setup(), which brings it to the
 * resumed state, and the assertions read views through the view helper and web views through their
 * shadows. Page loads never finish here, so the tests call the web clients' callbacks themselves.
 */
package com.garsavex.parentapp.auth

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.InAppMessagingWebViewActivity
import com.garsavex.parentapp.auth.ui.view.dialog.OtpErrorDialog
import com.garsavex.parentapp.termsandconditions.ui.TermsAndConditions
import com.garsavex.parentapp.unity.MainUnityActivity
import com.garsavex.parentapp.unity.UnityLaunchManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun termsScreenShowsItsPageAndTitleAndGoesBack() {
        val intent = Intent(app, TermsAndConditions::class.java)
            .putExtra("URL_LABEL", "https://static-docs.example/docs/v1/parentapp_pp.html")
            .putExtra("TITLE_LABEL", "Privacy Policy")
        val activity = Robolectric.buildActivity(TermsAndConditions::class.java, intent).setup().get()
        assertEquals("Privacy Policy", activity.view<TextView>(R.id.title_text).text.toString())
        val web = activity.view<WebView>(R.id.web_view)
        assertEquals("https://static-docs.example/docs/v1/parentapp_pp.html", shadowOf(web).lastLoadedUrl)
        // The bar shows while the page loads; onPageFinished is called by hand, and only after
        // that call must the bar be gone.
        assertEquals(View.VISIBLE, activity.view<View>(R.id.progress_bar).visibility)
        shadowOf(web).webViewClient.onPageFinished(web, "https://static-docs.example/docs/v1/parentapp_pp.html")
        assertEquals(View.GONE, activity.view<View>(R.id.progress_bar).visibility)

        activity.view<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)

        // With no extras, the screen falls back to the terms-and-conditions title string and its
        // default document URL.
        val plain = Robolectric.buildActivity(TermsAndConditions::class.java, Intent(app, TermsAndConditions::class.java)).setup().get()
        assertEquals(plain.getString(R.string.str_terms_and_conditions), plain.view<TextView>(R.id.title_text).text.toString())
        assertEquals("https://static.example/docs/v1/parentapp_tnc.html", shadowOf(plain.view<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun inAppMessageShowsItsLinkAndBackWalksTheHistoryFirst() {
        val intent = Intent(app, InAppMessagingWebViewActivity::class.java).putExtra("IN_APP_CLICK_URL", "https://offers.example/summer")
        val activity = Robolectric.buildActivity(InAppMessagingWebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.view<WebView>(R.id.web_view))
        assertEquals("https://offers.example/summer", web.lastLoadedUrl)
        // A progress of 100 counts as a finished load, and it must hide the bar just as
        // onPageFinished does on the terms screen.
        web.webChromeClient.onProgressChanged(activity.view(R.id.web_view), 100)
        assertEquals(View.GONE, activity.view<View>(R.id.progress_bar).visibility)

        // setCanGoBack fakes the page history: with history, Back goes back one page and keeps the
        // activity open; without history, the same key finishes it.
        web.setCanGoBack(true)
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)

        web.setCanGoBack(false)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otpErrorDialogShowsTheMessageAndCloseRunsTheCallback() {
        // The terms screen only hosts the dialog here; it starts without extras.
        val activity = Robolectric.buildActivity(TermsAndConditions::class.java).setup().get()
        var closed = false
        val dialog = OtpErrorDialog.BuilderData(activity, "The OTP is not valid")
            .setCallback(object : OtpErrorDialog.OtpErrorActionCallback() {
                override fun onPrimaryAction() {
                    closed = true
                }
            })
            .build()
        dialog.show()
        assertEquals("The OTP is not valid", errorDialogText())

        // imgClose is the dialog's close icon; one click must both run onPrimaryAction and dismiss
        // the dialog.
        dialog.findViewById<View>(R.id.imgClose)!!.performClick()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun unityStartsWithItsPayloadAndNotWithoutOne() {
        val activity = Robolectric.buildActivity(TermsAndConditions::class.java).setup().get()
        // An empty payload must start nothing, so nextStartedActivity stays null.
        UnityLaunchManager.launchUnityWithJson(activity, "")
        assertNull(shadowOf(activity).nextStartedActivity)

        UnityLaunchManager.launchUnityWithJson(activity, """{"session":{"sceneName":"Fractions"}}""")
        val next = shadowOf(activity).nextStartedActivity
        // The flags must equal REORDER_TO_FRONT exactly, so no other flag may be set on the launch
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.flags)
        val unity = Robolectric.buildActivity(MainUnityActivity::class.java, next).setup().get()
        // Building MainUnityActivity from the captured intent shows that the JSON string reaches
        // the Unity screen unchanged.
        assertEquals("""{"session":{"sceneName":"Fractions"}}""", unity.view<TextView>(android.R.id.text1).text.toString())
    }
}
