/*
 * Takes one photo with CameraKitView, writes it to a timestamped JPEG, shows it for review and
 * returns its Uri to the caller. Capture hides the shutter and flash controls. When the image
 * arrives, the camera is swapped for a preview with save and retake, and retake reverses that
 * swap. Save returns capturedUri under "selectedBitmap" and finishes. Lifecycle and permission
 * callbacks are forwarded to the camera view, which opens and releases the camera with them.
 */
package com.scanlibrary

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.camerakit.CameraKitView
import base.BaseActivity
import com.garsavex.parentapp.R
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        // The views exist only after setContentView; requireViewById throws if an id is absent
        // from the layout.
        cameraView = requireViewById(R.id.cameraView)
        btnClick = requireViewById(R.id.btnClick)
        imgPreview = requireViewById(R.id.imgPreview)
        lytSave = requireViewById(R.id.lytSave)
        lytRetake = requireViewById(R.id.lytRetake)
        btnFlash = requireViewById(R.id.btnFlash)
        tvFlash = requireViewById(R.id.tvFlash)
        lytFlash = requireViewById(R.id.lytFlash)

        btnClick.setOnClickListener { view -> onCaptureClicked(view) }
        lytRetake.setOnClickListener { view -> onRetakeClicked(view) }
        lytSave.setOnClickListener { view -> onSaveClicked(view) }
        lytFlash.setOnClickListener { view -> onFlashToggleClicked(view) }

    }

    private lateinit var cameraView: CameraKitView
    private lateinit var btnClick: ImageView
    private lateinit var imgPreview: ImageView
    private lateinit var lytSave: ConstraintLayout
    private lateinit var lytRetake: ConstraintLayout
    private lateinit var btnFlash: ImageView
    private lateinit var tvFlash: TextView
    private lateinit var lytFlash: ConstraintLayout
    /**
     * Null until a capture is written to a file; replaced by each later capture.
     */
    private var capturedUri: Uri? = null

    private fun onCaptureClicked(view: View) {
        // Saving happens in the callback when the image arrives, while the controls are hidden at
        // once so the shutter cannot be pressed again before the preview appears.
        cameraView.captureImage { view, bs -> saveCapturedImage(view, bs) }
        btnClick.visibility = View.GONE
        lytFlash.visibility = View.GONE
    }

    // Writes the captured JPEG to a file and shows it as a preview
    private fun saveCapturedImage(view: CameraKitView, photo: ByteArray?) {
        // The pattern has one-second resolution, so two captures within the same second get the
        // same file name.
        val fileName = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + ".jpg"
        val photoFile = ImageStorage.createImageFile(this, fileName)
        try {
            val fos = FileOutputStream(photoFile)
            // use closes the stream even when the write throws.
            fos.use { it.write(photo) }

            capturedUri = ImageStorage.getUriForFile(photoFile, this)
            // Decodes the file just written rather than the byte array; a null result leaves the
            // preview empty.
            val bitmap = BitmapFactory.decodeFile(photoFile.path)
            imgPreview.visibility=View.VISIBLE
            lytSave.visibility=View.VISIBLE
            lytRetake.visibility=View.VISIBLE

            imgPreview.setImageBitmap(bitmap)
            cameraView.visibility = View.GONE

        } catch (e: IOException) {
            e.printStackTrace()
            btnClick.visibility = View.VISIBLE
            lytFlash.visibility = View.VISIBLE
        }
    }

    private fun onRetakeClicked(view: View) {
        cameraView.visibility = View.VISIBLE
        imgPreview.visibility = View.GONE

        btnClick.visibility = View.VISIBLE
        lytRetake.visibility = View.GONE
        lytSave.visibility = View.GONE
        lytFlash.visibility = View.VISIBLE
    }

    private fun onSaveClicked(view: View) {
        val intent = Intent()
        // The save layout is shown only after a successful write, so capturedUri is set whenever
        // this runs.
        intent.putExtra("selectedBitmap",capturedUri)
        setResult(RESULT_OK, intent)
        finish() }

    // Flash mode 0 is off, 1 is on
    private fun onFlashToggleClicked(view: View) {
        // Any mode other than 0 is treated as on and switched off.
        if (cameraView.getFlash() == 0) {
            cameraView.setFlash(1)
            btnFlash.setImageResource(R.drawable.ic_flash_on)
            tvFlash.text = getString(R.string.text_flash_on)
        } else {
            cameraView.setFlash(0)
            tvFlash.text = getString(R.string.text_flash_off)
            btnFlash.setImageResource(R.drawable.ic_flash_off)
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera starts after the activity's own resume and is paused before super.onPause, so
        // it runs only while the activity is resumed.
        cameraView.onResume()
    }

    override fun onPause() {
        cameraView.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The same ordering applies to start and stop.
        cameraView.onStart()
    }
    override fun onStop() {
        cameraView.onStop()
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the camera view act on the result of its own permission request.
        cameraView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
