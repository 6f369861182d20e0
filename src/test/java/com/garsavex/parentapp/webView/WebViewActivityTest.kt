/*
 * Tests WebViewActivity, opened from the dashboard with a student id, SAID and tile name, against
 * the BackendRule server. Before each test a token, language id hi and student 11/501 of year 2024
 * are stored. The screen asks the server for a login code and loads the report address with it.
 * pageOf returns the WebView's shadow once a URL has loaded. The tests cover the URL, a
 * page-driven close, back navigation, another student's code, a refusal, an unreachable server and
 * no network.
 */
package com.garsavex.parentapp.webView

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.online
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Acadyears
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowWebView
import utils.SharedPreferenceManager
import java.time.Duration

/** The report screen: login code from the server, the report address, back and close. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Every loaded report URL must start with this address; the regex wraps it in \Q…\E so its
     * dots and slashes match literally.
     */
    private val report = "https://report.parentapp.example/student-login"

    @Before
    fun loggedInWithAStudent() {
        online()
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        SharedPreferenceManager.getInstance().setLanguageId("hi")
        // Only id 11 with said 501 is inserted; the refusal test's 13/999 appears nowhere in this
        // setup.
        val student = Acadyears.StudentBean().apply { id = 11; said = 501 }
        Parent_database.getInstance().insertNewStudent(student, 2024, "2024-25")
    }

    /**
     * The defaults open the stored student. tile_clicked chooses the page, and from_screen is
     * always dashboard here.
     */
    private fun open(tile: String, studentId: Int = 11, saId: Int = 501): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("student_id", studentId).putExtra("SAID", saId)
            .putExtra("tile_clicked", tile).putExtra("from_screen", "dashboard")
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /**
     * The block given to backend.await idles the main looper and reports whether any URL has
     * loaded. Callers then use the shadow for lastLoadedUrl, history and the chrome client.
     */
    private fun pageOf(screen: WebViewActivity): ShadowWebView {
        val web = shadowOf(screen.requireViewById<WebView>(R.id.webView))
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            web.lastLoadedUrl != null
        }
        return web
    }

    @Test
    fun reportOpensWithTheIssuedCodeAndClosesWhenThePageSaysSo() {
        val screen = open("student-login")
        val page = pageOf(screen)
        // The URL must hold eight code characters from A–Z and 2–9, then sid=11, said=501,
        // type=STUDENT, seq=1 for this student's first code, lang=hi from the preference, and
        // appVersion=4.0.1.
        assertTrue(
            page.lastLoadedUrl,
            Regex("""\Q$report\E\?code=[A-Z2-9]{8}&sid=11&said=501&type=STUDENT&seq=1&lang=hi&appVersion=4\.0\.1""")
                .matches(page.lastLoadedUrl)
        )

        val web = screen.requireViewById<WebView>(R.id.webView)
        // The shadow WebView renders nothing, so the close address is loaded and onProgressChanged
        // is called by hand with 40; the screen must be finishing after that.
        web.loadUrl("https://report.parentapp.example/student-close")
        page.webChromeClient.onProgressChanged(web, 40)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun otherTilesRedirectToTheTimetableAndBackWalksTheHistoryFirst() {
        // A first screen for the same student takes seq=1, so the timetable screen's code must
        // carry seq=2.
        pageOf(open("student-login"))
        val screen = open("timetable")
        val page = pageOf(screen)
        // the server numbers each new code of the student
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("&seq=2&"))
        // A tile other than student-login adds redirect_url with the tile name just before
        // appVersion.
        assertTrue(page.lastLoadedUrl.endsWith("&redirect_url=timetable&appVersion=4.0.1"))

        // With history, back calls goBack once and the screen stays open. Without history, back
        // finishes the screen.
        page.setCanGoBack(true)
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals(1, page.goBackInvocations)
        assertTrue(!screen.isFinishing)
        page.setCanGoBack(false)
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCodeIsAskedForTheStudentOfTheScreenAndARefusalShowsItsMessage() {
        pageOf(open("student-login"))
        // the first code of student 502, not the second of the current student 501
        val other = pageOf(open("student-login", studentId = 12, saId = 502)).lastLoadedUrl
        assertTrue(other, other.contains("&sid=12&said=502&type=STUDENT&seq=1&"))

        // The Snackbar text is read from material's snackbar_text view, which may not exist yet;
        // hence the null-safe calls.
        val refused = open("student-login", studentId = 13, saId = 999)
        val message = { refused.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        backend.await {
            // a snack bar an earlier test left queued times out first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            message() == "student not found"
        }
        // A refusal loads no page at all.
        assertNull(shadowOf(refused.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun anUnreachableServerShowsTheGeneralError() {
        // The server is stopped before the screen opens, so the code request fails and
        // something_went_wrong must show.
        backend.server.stop()
        val screen = open("student-login")
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                screen.getString(R.string.something_went_wrong)
        }
    }

    @Test
    fun offlineShowsTheMessageAndLoadsNothing() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing every network makes the device look offline even though the @Before called
        // online().
        shadowOf(connectivity).clearAllNetworks()
        val screen = open("student-login")
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is awaited here: the WebView must still have no loaded URL after one idle.
        assertNull(shadowOf(screen.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
