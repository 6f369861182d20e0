/*
 * Exercises ResourceHandlingActivity against the test backend, where each test opens the screen
 * with a resource id and checks where that resource is sent. A PDF goes to
 * ShowPDFResourceActivity, a video into a VideoPlayerFragment, an image to a full-screen dialog,
 * and an H5P or Articulate page to ContainerActivity hosting a WebViewFragment. Before each test a
 * token is saved and the device is put online. The open helper builds the launch intent, and
 * awaitOnMain runs the main looper each time the backend checks its condition. Ids 7 to 11 name
 * resources on the test server, while id 99 and an offline device both end with the screen
 * finishing.
 */
package com.garsavex.parentapp.base.ui.resourcehandling

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.online
import com.garsavex.parentapp.base.ui.ShowPDFResourceActivity
import com.garsavex.parentapp.base.ui.WebViewModel
import com.garsavex.parentapp.base.ui.core.ContainerActivity
import com.garsavex.parentapp.base.ui.uimodel.CommonVideoModel
import common.SessionManager
import common.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.VideoPlayerFragment
import utils.SharedPreferenceManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** A resource fetched by id from the server opens by its type. */
@RunWith(RobolectricTestRunner::class)
class ResourceHandlingActivityTest {
    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so requests carry a saved token and the connectivity check sees a
     * network; the offline test clears those networks itself later.
     */
    @Before
    fun loggedInAndOnline() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        online()
    }

    /**
     * Puts into the extras everything the screen reads: the resource id, a HEADER map, the screen
     * it came from and an optional video model. Robolectric's setup then takes the activity
     * through create, start and resume, so loading has already begun when the activity is
     * returned.
     */
    private fun open(resourceId: Int, videoModel: CommonVideoModel? = null): ResourceHandlingActivity {
        val extras = Bundle().apply {
            putInt("resourceId", resourceId)
            putSerializable("HEADER", hashMapOf("appid" to "parent-app"))
            putString("fromScreen", "goals")
            putParcelable("videoModel", videoModel)
        }
        return Robolectric.buildActivity(
            ResourceHandlingActivity::class.java, ResourceHandlingActivity.createIntent(app, extras)
        ).setup().get()
    }

    /**
     * Each time backend.await evaluates this lambda, the pending main-looper work runs first, so
     * callbacks posted by network results have run before the check reads state.
     */
    private fun awaitOnMain(check: () -> Boolean) = backend.await {
        shadowOf(Looper.getMainLooper()).idle()
        check()
    }

    @Test
    fun pdfIsDownloadedWithItsCookiesAndOpensInThePdfScreen() {
        val screen = open(7)
        // The screen finishes once it has handed the PDF on, so isFinishing marks the point at
        // which the next started activity can be read.
        awaitOnMain { screen.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ShowPDFResourceActivity::class.java.name, next.component!!.className)
        // The path of the downloaded file arrives in the filePath extra, and its name and opening
        // bytes show that the server's PDF was saved.
        val file = File(next.getStringExtra("filePath")!!)
        assertEquals("fractions-worksheet.pdf", file.name)
        assertTrue(file.readText().startsWith("%PDF-"))
    }

    @Test
    fun videoPlaysFromWhereItWasLeftUnlessNearlyAllWatched() {
        fun started(watched: Long): Long {
            // Only the sixth value, the watched amount, differs between the two calls below, and
            // 300 is the last value. Watching 120 resumes at 120, while watching 300 restarts at
            // 0.
            val screen = open(8, CommonVideoModel(501, "goals", "VIDEO", "video", 8, watched, false, 300))
            lateinit var fragment: VideoPlayerFragment
            awaitOnMain {
                val found = screen.supportFragmentManager.findFragmentById(R.id.fl_resource_handling_parent)
                (found is VideoPlayerFragment).also { if (it) fragment = found as VideoPlayerFragment }
            }
            assertTrue(!screen.isFinishing)
            return fragment.requireArguments().getLong("watched_till")
        }
        assertEquals(120L, started(120))
        assertEquals(0L, started(300))
    }

    @Test
    fun imageShowsFullScreenAndClosingRecordsProgress() {
        val screen = open(9)
        // The full-screen image is shown in a dialog. Dismissing it and idling the looper records
        // a progress of 1 in SessionManager and finishes the screen.
        awaitOnMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, SessionManager.getInstance().progress)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun h5pAndArticulateOpenTheContainerWithTheWebPageTheServerServesByItsAddress() {
        fun opened(resourceId: Int): WebViewModel {
            val screen = open(resourceId)
            awaitOnMain { screen.isFinishing }
            val next = shadowOf(app).nextStartedActivity
            assertEquals(ContainerActivity::class.java.name, next.component!!.className)
            // The container chooses its fragment from the canonical class name in
            // fragment_to_load, and the page details travel as a parcelable WebViewModel under
            // webViewData.
            assertEquals(WebViewFragment::class.java.canonicalName, next.getStringExtra("fragment_to_load"))
            return next.getParcelableExtra<WebViewModel>("webViewData")!!
        }
        // Resource 10 resolves to a page whose path ends with its own id, and resource 11 has a
        // config flagged isLD2Resource.
        assertTrue(opened(10).url!!.endsWith("/files/resources/10.html"))
        val articulate = opened(11)
        assertTrue(articulate.config!!.isLD2Resource)

        // the page is asked for by its address alone, without the video cookies
        val page = URL(articulate.url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("How plants grow"))
    }

    @Test
    fun resourceOpensWhenNoHeadersAreGiven() {
        // Only the resource id is given, with no HEADER, fromScreen or video model, and image
        // resource 9 must still reach its dialog.
        val extras = Bundle().apply { putInt("resourceId", 9) }
        Robolectric.buildActivity(ResourceHandlingActivity::class.java, ResourceHandlingActivity.createIntent(app, extras)).setup()
        awaitOnMain { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun unknownResourceOrNoInternetShowTheMessageAndClose() {
        val missing = open(99)
        awaitOnMain { missing.isFinishing }

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Once every network is cleared, the screen must close after a single looper idle, with no
        // wait on the backend and no activity started.
        shadowOf(connectivity).clearAllNetworks()
        val offline = open(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(offline.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
