package com.garsavex.parentapp.webView

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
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

/** The report screen: login code from the server, the report address, back and close. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @get:Rule
    val backend = BackendRule()

    private val report = "https://report.parentapp.example/student-login"

    @Before
    fun loggedInWithAStudent() {
        online()
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        SharedPreferenceManager.getInstance().setLanguageId("hi")
        val student = Acadyears.StudentBean().apply { id = 11; said = 501 }
        Parent_database.getInstance().insertNewStudent(student, 2024, "2024-25")
    }

    private fun open(tile: String): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("student_id", 11).putExtra("SAID", 501)
            .putExtra("tile_clicked", tile).putExtra("from_screen", "dashboard")
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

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
        assertTrue(
            page.lastLoadedUrl,
            Regex("""\Q$report\E\?code=[A-Z2-9]{8}&sid=11&said=501&type=STUDENT&seq=1&lang=hi&appVersion=4\.0\.1""")
                .matches(page.lastLoadedUrl)
        )

        val web = screen.requireViewById<WebView>(R.id.webView)
        web.loadUrl("https://report.parentapp.example/student-close")
        page.webChromeClient.onProgressChanged(web, 40)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun otherTilesRedirectToTheTimetableAndBackWalksTheHistoryFirst() {
        pageOf(open("student-login"))
        val screen = open("timetable")
        val page = pageOf(screen)
        // the server numbers each new code of the student
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("&seq=2&"))
        assertTrue(page.lastLoadedUrl.endsWith("&redirect_url=timetable&appVersion=4.0.1"))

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
    fun offlineShowsTheMessageAndLoadsNothing() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).clearAllNetworks()
        val screen = open("student-login")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
