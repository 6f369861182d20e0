/*
 * Tests ScannerActivity end to end. The selectContent extra makes it start a picker, and answer
 * feeds that request a RESULT_OK intent. The screen then checks the picture's size and blur, and
 * shows either an error in lytError or an outline in PolygonView. On btnSave it finishes with a
 * scannedResult Uri from the app's file provider. The remote_config preferences hold the blur
 * attempt count and the edge-detection switch, and they are cleared before each test.
 */
package com.scanlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garsavex.parentapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/** The document scanner: a camera or gallery picture is checked for size and blur, cropped and returned. */
@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests read the attempt count from these preferences and preset values in them before
     * opening the screen.
     */
    private val config = app.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    @Before
    fun freshState() {
        // commit() writes synchronously, so the cleared values are in place before the screen
        // reads them.
        config.edit().clear().commit()
    }

    /** A picture file: a ruled page, left half red and right half blue, or one flat grey (no detail: blurred). */
    private fun picture(width: Int, height: Int, sharp: Boolean): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(if (sharp) Color.BLUE else Color.GRAY)
        // In a sharp picture every eighth row (y 0, 8, 16, …) is white. The other rows are red
        // left of width / 2 and keep the blue fill from there, so for width 400 the split is at x
        // 200. The grey picture has no edges at all.
        if (sharp) for (y in 0 until height) for (x in 0 until width) {
            if (y % 8 == 0) bitmap.setPixel(x, y, Color.WHITE) else if (x < width / 2) bitmap.setPixel(x, y, Color.RED)
        }
        // The file name carries the size, so tests using the same size share one file, rewritten
        // each time.
        val file = File(app.filesDir, "picked_${width}x$height.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * selectContent chooses the source: 5 leads to the ACTION_GET_CONTENT picker and 4 to
     * CameraActivity, as the tests check. saId and hw_identifier are passed as fixed values.
     */
    private fun open(selectContent: Int): ScannerActivity {
        val intent = Intent(app, ScannerActivity::class.java)
            .putExtra("selectContent", selectContent).putExtra("saId", 501).putExtra("hw_identifier", "hw-7")
        return Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the next request the screen started for a result, so one must be pending. It answers
     * that request with RESULT_OK and the given data, then idles so the screen handles it.
     */
    private fun answer(screen: ScannerActivity, data: Intent) {
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 s. Before each check it idles the main looper, and it sleeps 20 ms
     * between tries. Once the limit passes, check throws "the scanner did not finish".
     */
    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            check(System.currentTimeMillis() < end) { "the scanner did not finish" }
            Thread.sleep(20)
        }
    }

    /**
     * Waits for the screen to finish, then decodes the returned file, named by the Uri's last
     * segment under filesDir.
     */
    private fun returned(screen: ScannerActivity): Bitmap {
        await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val uri = shadowOf(screen).resultIntent.getParcelableExtra<Uri>("scannedResult")!!
        assertEquals("com.garsavex.parentapp.fileprovider", uri.authority)
        return BitmapFactory.decodeFile(File(screen.filesDir, uri.lastPathSegment!!).path)
    }

    /**
     * Down, move and up share one timestamp, and the move jumps straight to the target, so the
     * view sees a single step.
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(
            Triple(MotionEvent.ACTION_DOWN, fromX, fromY),
            Triple(MotionEvent.ACTION_MOVE, toX, toY),
            Triple(MotionEvent.ACTION_UP, toX, toY)
        )) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun galleryPictureIsOutlinedCroppedWhereTheCornersAreMovedAndReturned() {
        val screen = open(5)
        answer(screen, Intent().setData(Uri.fromFile(picture(400, 600, sharp = true))))

        val polygon = screen.requireViewById<PolygonView>(R.id.polygonView)
        assertEquals(View.VISIBLE, polygon.visibility)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.lytError).visibility)
        // the outline starts at the shown picture's corners; the left corners are moved to its middle
        val shown = screen.requireViewById<ImageView>(R.id.sourceImageView)
        // Polygon coordinates are offset by polygon_padding from the shown picture, so its
        // top-left corner sits at (pad, pad).
        val pad = screen.resources.getDimension(R.dimen.polygon_padding)
        val middle = shown.width / 2f
        // Top-left moves to (middle + pad, pad) and bottom-left to the same x at the bottom, which
        // keeps only the right half.
        drag(polygon, pad, pad, middle + pad, pad)
        drag(polygon, pad, shown.height + pad, middle + pad, shown.height + pad)

        screen.requireViewById<View>(R.id.btnSave).performClick()
        val page = returned(screen)
        // The right half of a 400x600 picture is 200 by 600. Four pixels of slack allow for
        // scaling between the shown size and the full size. The centre must be blue, the colour
        // right of x 200.
        assertTrue("width ${page.width}", abs(page.width - 200) <= 4)
        assertTrue("height ${page.height}", abs(page.height - 600) <= 4)
        val centre = page.getPixel(page.width / 2, page.height / 2)
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50)
    }

    @Test
    fun blurredPictureIsRejectedCountedAndRetakenFromTheSameSource() {
        val screen = open(5)
        answer(screen, Intent().setData(Uri.fromFile(picture(400, 600, sharp = false))))

        // The grey picture fails the blur check: blur_detected shows, the stored attempt count
        // becomes 1, and the screen stays open.
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.lytError).visibility)
        assertEquals(screen.getString(R.string.blur_detected), screen.requireViewById<TextView>(R.id.tvError).text.toString())
        assertEquals(1L, config.getLong("blurDetectionMaxAttemptsByUser", 0))
        assertFalse(screen.isFinishing)

        // btnSecondary asks again from the same source, here ACTION_GET_CONTENT.
        screen.requireViewById<View>(R.id.btnSecondary).performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun tooSmallCameraPictureShowsTheErrorAndIsDeleted() {
        val screen = open(4)
        assertEquals(CameraActivity::class.java.name, shadowOf(screen).peekNextStartedActivityForResult().intent.component!!.className)
        // 200x300 is half the 400x600 that passes, and it is refused. The error must also delete
        // the captured file and set no result.
        val photo = picture(200, 300, sharp = true)
        answer(screen, Intent().putExtra("selectedBitmap", ImageStorage.getUriForFile(photo, app)))

        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.lytError).visibility)
        assertEquals(screen.getString(R.string.error_message), screen.requireViewById<TextView>(R.id.tvError).text.toString())
        assertFalse(photo.exists())
        assertNull(shadowOf(screen).resultIntent)
    }

    @Test
    fun aGalleryPictureThatCannotBeReadShowsTheError() {
        val screen = open(5)
        // The Uri names a file that is never written, so reading it fails.
        answer(screen, Intent().setData(Uri.fromFile(File(app.filesDir, "removed.png"))))

        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.lytError).visibility)
        assertEquals(screen.getString(R.string.error_message), screen.requireViewById<TextView>(R.id.tvError).text.toString())
    }

    @Test
    fun afterTheMostBlurredTriesTheCheckStopsAndWithoutEdgeDetectionThePictureIsReturnedWhole() {
        // A stored count of 3 counts as reaching the limit, so the blur check is skipped. With
        // edge detection off no outline shows, so the grey picture is returned whole at 400x600.
        config.edit().putBoolean("is_edge_detection_enabled", false).putLong("blurDetectionMaxAttemptsByUser", 3).commit()
        val screen = open(5)
        answer(screen, Intent().setData(Uri.fromFile(picture(400, 600, sharp = false))))

        assertEquals(View.GONE, screen.requireViewById<View>(R.id.lytError).visibility)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.polygonView).visibility)
        screen.requireViewById<View>(R.id.btnSave).performClick()
        val page = returned(screen)
        assertEquals(400, page.width)
        assertEquals(600, page.height)
    }
}
