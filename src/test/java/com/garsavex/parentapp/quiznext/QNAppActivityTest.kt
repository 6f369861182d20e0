/*
 * Starts the QuizNext React screen for a stored student and queries its native bridge module
 * through Answer, a Promise that records the resolved map. Before each test the database holds
 * only student 501, and a token and an FCM token are saved. start builds the intent with extras
 * chosen per test. The tests check the started component and what the bridge returns for profile
 * and deep link, a card action that closes the screen with OK after init, and an unknown student
 * closing the screen, including when init is reported later from another thread.
 */
package com.garsavex.parentapp.quiznext

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.Promise
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.quiznext.activity.QNAppActivity
import com.garsavex.parentapp.quiznext.module.QNModule
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class QNAppActivityTest {

    /** The JS side's promise: keeps what native code resolved. */
    private class Answer : Promise {
        var value: Map<String, Any>? = null
        override fun resolve(value: Any?) {
            // resolve expects a ReadableMap and keeps it as a HashMap; both reject overloads do
            // nothing, so value stays null after a rejection.
            this.value = (value as com.facebook.react.bridge.ReadableMap).toHashMap()
        }

        override fun reject(code: String, message: String) {}

        override fun reject(code: String, throwable: Throwable) {}
    }

    @Before
    fun student() {
        val database = Parent_database.getInstance()
        database.removeAllData()
        // Only said 501 is stored, so student_id 999 in the later tests finds no match.
        database.insertNewStudent(Acadyears.StudentBean().apply { id = 11; said = 501; isInactive = "false" }, 2024, "2024-25")
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        // The bridge reports this FCM token abc:xyz as firebaseToken abc, the part before the
        // colon.
        SharedPreferenceManager.getInstance().saveFcmToken("abc:xyz")
    }

    private fun start(configure: Intent.() -> Unit): QNAppActivity {
        val intent = Intent().setClassName("com.garsavex.parentapp", QNAppActivity::class.java.name).apply(configure)
        return Robolectric.buildActivity(QNAppActivity::class.java, intent).setup().get()
    }

    private fun QNAppActivity.bridge(): QNModule =
        reactInstanceManager.currentReactContext.getNativeModule(QNModule::class.java)!!

    @Test
    fun theQuizNextAppStartsAndTheBridgeAnswersFromTheAppsData() {
        val activity = start {
            putExtra("student_id", 501)
            putExtra("DEEPLINK_IDENTIFIER", "/quiznext")
            putExtra("screenName", "leaderboard")
        }
        assertEquals("quiznext", activity.reactInstanceManager.startedComponent)
        assertFalse(activity.isFinishing)

        val profile = Answer().also { activity.bridge().getCurrentSelectedProfile(it) }.value!!
        // selectedStudent comes back as a JSON string, so the test checks that it contains said
        // 501 rather than parsing it.
        assertTrue((profile["selectedStudent"] as String).contains("\"said\":501"))
        assertEquals("abc", profile["firebaseToken"])
        assertEquals("seed-token-1", profile["token"])
        assertEquals(ApiConfig.getBaseUrl(), profile["baseUrl"])

        val deepLink = Answer().also { activity.bridge().getDeepLink(it) }.value!!
        assertEquals("/quiznext", deepLink["linkRoute"])
        assertEquals("leaderboard", deepLink["screenName"])
        // A second getDeepLink call returns no linkRoute, so the deep link is handed out only
        // once.
        assertNull(Answer().also { activity.bridge().getDeepLink(it) }.value!!["linkRoute"])
    }

    @Test
    fun aCardWithACloseActionClosesWithAResultOnceTheAppIsUp() {
        val activity = start {
            putExtra("student_id", 501)
            putExtra("fromQnCard", true)
            putExtra("cardData", """{"action_items":[{"title":"Close","type":"button","execute_action":"close","is_disabled":false}]}""")
            putExtra("cardActionData", "open")
            putExtra("forResult", true)
        }
        val card = Answer().also { activity.bridge().getSelectedCardData(it) }.value!!
        assertEquals("open", card["action"])
        assertFalse(activity.isFinishing)

        // The screen stays open until the bridge reports init success; with forResult set, that
        // finishes it with RESULT_OK.
        activity.bridge().onQnInitSuccess()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anUnknownStudentClosesTheScreen() {
        val activity = start { putExtra("student_id", 999) }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAppComingUpAfterAnUnknownStudentClosedTheScreenIsHarmless() {
        val activity = start { putExtra("student_id", 999) }
        val bridge = activity.bridge()
        // the React app reports from its own thread, as on a device
        Thread { bridge.onQnInitSuccess() }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
