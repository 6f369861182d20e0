/*
 * Tests the QR scanner screen. Each scan encodes a code with ZXing, hands it to the back camera as
 * a frame, grants the camera permission and starts the activity. Dexter's permission screen is
 * then found among the started activities and brought up as well. started collects every activity
 * the app launches, so tests can keep searching it after the scan, which runs off the main thread.
 * One test follows a scanned URL into the goals screen with encoded app info; the other clears all
 * networks and expects the no-internet dialog.
 */
package com.garsavex.parentapp.qr

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import com.budiyev.android.codescanner.CameraFrames
import com.budiyev.android.codescanner.CodeScanner
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.WebViewModel
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.online
import com.garsavex.parentapp.qr.ui.QRScannerActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.karumi.dexter.DexterActivity
import common.WebViewFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Scanning a QR code (the back camera sees it) opens what it points to. */
@RunWith(RobolectricTestRunner::class)
class QRScannerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * After each test the back camera shows no frame again, so a code from one test is not scanned
     * in the next.
     */
    @After
    fun cameraSeesNothing() = CameraFrames.show(CodeScanner.CAMERA_BACK, null)

    /** Activities the screens started, oldest first (the scan runs off the main thread, so its
     *  result may come before or after the permission screen). */
    private val started = mutableListOf<Intent>()

    private fun collectStarted() {
        // nextStartedActivity removes each intent it returns from the queue, so the loop drains it
        // into started and stops at the first null.
        while (true) started += shadowOf(app).nextStartedActivity ?: return
    }

    private fun scan(text: String): QRScannerActivity {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixel index it maps to column it % 240 and row it / 240, so index 241 is column 1 of row
        // 1; set modules become opaque black and all others opaque white.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt() }
        CameraFrames.show(CodeScanner.CAMERA_BACK, CameraFrames.Frame(240, 240, pixels))
        // The permission is granted before the activity starts, so the request made during setup
        // finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(QRScannerActivity::class.java).setup().get()
        // Dexter asks for the camera through its own screen
        collectStarted()
        started.firstOrNull { it.component?.className == DexterActivity::class.java.name }
            ?.let { Robolectric.buildActivity(DexterActivity::class.java, it).setup() }
        return screen
    }

    private fun await(check: () -> Boolean) {
        // Polls for up to 5 seconds of wall time, idling the main looper each round and sleeping
        // 20 ms so that the scan thread can run.
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            // Once the deadline passes, check throws with this message, ending the test instead of
            // looping forever.
            check(System.currentTimeMillis() < end) { "the scan did not finish" }
            Thread.sleep(20)
        }
    }

    @Test
    fun scannedPageOpensInTheGoalsScreenWithTheAppInfo() {
        online()
        scan("https://pages.example/fractions")
        lateinit var page: Intent
        // The goals intent may show up only after the scan thread posts its result, so started is
        // refreshed on every round.
        await {
            collectStarted()
            started.firstOrNull { it.component?.className == GoalsContainerActivity::class.java.name }
                ?.also { page = it } != null
        }
        assertEquals(GoalsContainerActivity::class.java.name, page.component!!.className)
        assertEquals(WebViewFragment::class.java.canonicalName, page.getStringExtra("fragment_to_load"))
        val web = page.getParcelableExtra<WebViewModel>("webViewData")!!
        assertEquals("https://pages.example/fractions", web.url)
        // data holds URL-safe Base64 of a JSON object, which is decoded so that its source and
        // apptype can be read.
        val appInfo = JSONObject(String(Base64.decode(web.data, Base64.URL_SAFE)))
        assertEquals("parentApp", appInfo.getString("source"))
        assertEquals("android", appInfo.getString("apptype"))
    }

    @Test
    fun offlineScanShowsTheNoInternetDialog() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing every network leaves the device with no connection before the scan starts.
        shadowOf(connectivity).clearAllNetworks()
        scan("https://pages.example/fractions")
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.no_internet_qr), dialog.requireViewById<TextView>(R.id.tvHeaderTitle).text.toString())
    }
}
