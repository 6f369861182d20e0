/*
 * Tests the scanner's CameraActivity, with CameraKitView.scene as the picture a capture yields.
 * Clicking btnClick and idling must swap the camera view for imgPreview. lytSave must then finish
 * with RESULT_OK and a selectedBitmap Uri from the app's file provider. That Uri's last segment
 * names a file in filesDir whose picture has the scene's size. lytRetake brings the camera back,
 * and lytFlash switches the tvFlash label.
 */
package com.scanlibrary

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.camerakit.CameraKitView
import com.garsavex.parentapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The scanner's camera takes the picture, shows it, and returns its file on save; flash toggles. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    @Test
    fun capturesThePhotoShowsItAndReturnsItsFileOnSave() {
        // The scene is set before the screen is built; the saved file decoding at 320 by 240 ties
        // it to this bitmap.
        CameraKitView.scene = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val screen = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

        screen.requireViewById<View>(R.id.btnClick).performClick()
        // Idling lets the capture result reach the main thread before the visibilities are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.imgPreview).visibility)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.cameraView).visibility)

        screen.requireViewById<View>(R.id.lytSave).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val uri = shadowOf(screen).resultIntent.getParcelableExtra<Uri>("selectedBitmap")!!
        assertEquals("com.garsavex.parentapp.fileprovider", uri.authority)
        // The Uri's last segment is used as a file name directly under filesDir.
        val saved = BitmapFactory.decodeFile(File(screen.filesDir, uri.lastPathSegment!!).path)
        assertEquals(320, saved.width)
        assertEquals(240, saved.height)
    }

    @Test
    fun retakeGoesBackToTheCameraAndFlashToggles() {
        val screen = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        screen.requireViewById<View>(R.id.btnClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.requireViewById<View>(R.id.lytRetake).performClick()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.cameraView).visibility)
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.btnClick).visibility)

        // Each click flips the label, first to "Flash on" and then back to "Flash off".
        screen.requireViewById<View>(R.id.lytFlash).performClick()
        assertEquals("Flash on", screen.requireViewById<TextView>(R.id.tvFlash).text.toString())
        screen.requireViewById<View>(R.id.lytFlash).performClick()
        assertEquals("Flash off", screen.requireViewById<TextView>(R.id.tvFlash).text.toString())
    }
}
