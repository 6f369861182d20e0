/*
 * Robolectric tests for ViewPendingClassesActivity, which shows a portal in a WebView. With
 * internet, it gets a login code from the backend and loads a student-login URL built from that
 * code, the student ids and the language. When a loaded classes page carries open=1, it starts
 * GoalsContainerActivity for a result with the class details. A student-close page finishes it.
 * Offline, it shows the internet message and loads no URL.
 */
package com.garsavex.parentapp.goals

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.goals.ui.ViewPendingClassesActivity
import com.garsavex.parentapp.model.Student
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class ViewPendingClassesActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Student id 7 and said 501 are what the login URL is expected to carry as sid and said.
     */
    private fun launch(): ViewPendingClassesActivity {
        val data = GoalsCommonData(student = Student().apply { setId(7); setSaid(501) })
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewPendingClassesActivity::class.java)
            .putExtra("view_pending_class_data", data)
        return Robolectric.buildActivity(ViewPendingClassesActivity::class.java, intent).setup().get()
    }

    /**
     * The getter looks up the ConnectivityManager again on every access, not once.
     */
    private val connectivity
        get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    /**
     * Collects the text of every TextView under a view, depth first, so a message can be found
     * without knowing its view id. Other leaf views add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webView(activity: ViewPendingClassesActivity) = activity.findViewById<WebView>(R.id.webView)!!

    @Test
    fun portalOpensWithTheServersLoginCodeAndHandsClassDetailsToTheGoalsScreen() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        SharedPreferenceManager.getInstance().setLanguageId("en")
        // Gives the active network the internet capability so the activity takes its online path.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = launch()
        val web = shadowOf(webView(activity))

        // Loops until the WebView has loaded any URL, which happens only after the login code has
        // come back.
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            web.lastLoadedUrl != null
        }
        val login = android.net.Uri.parse(web.lastLoadedUrl)
        assertEquals("/student-login", login.path)
        // Only the code's length, 8, is fixed; its value comes from the server.
        assertEquals(8, login.getQueryParameter("code")!!.length)
        assertEquals("1", login.getQueryParameter("seq"))
        assertEquals("7", login.getQueryParameter("sid"))
        assertEquals("501", login.getQueryParameter("said"))
        assertEquals("en", login.getQueryParameter("lang"))
        assertEquals("classes", login.getQueryParameter("redirect_url"))

        val page = "https://report.portal.example/classes?open=1&type=liveclass&date=2026-12-01&id=42"
        // Loading a page and then reporting 100 percent progress triggers the activity's handling
        // of the current URL. Here type, date and id become detailCollectionName, selectedDate and
        // scheduleId.
        webView(activity).loadUrl(page)
        web.webChromeClient.onProgressChanged(webView(activity), 100)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoalsContainerActivity::class.java.name, started.intent.component?.className)
        // 19000 is the request code the activity uses for the goals screen.
        assertEquals(19000, started.requestCode)
        val details = started.intent.getParcelableExtra<GoalsCommonData>("goalcommondata")!!
        assertEquals("liveclass", details.detailCollectionName)
        assertEquals("2026-12-01", details.selectedDate)
        assertEquals(42, details.scheduleId)
        assertTrue(details.hasScheduleId)

        // Returning RESULT_OK makes the activity reload the page without open=1, so the same class
        // is not opened a second time.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        assertFalse(web.lastLoadedUrl.contains("open=1"))

        // The student-close path, once fully loaded, finishes the activity.
        webView(activity).loadUrl("https://report.portal.example/student-close")
        web.webChromeClient.onProgressChanged(webView(activity), 100)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineShowsTheMessageAndAsksNoCode() {
        // An inactive default network is how this test makes the activity see itself as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)

        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.internet_check_msg)))
        // A null last URL shows that the login page was never loaded.
        assertNull(shadowOf(webView(activity)).lastLoadedUrl)
    }
}
