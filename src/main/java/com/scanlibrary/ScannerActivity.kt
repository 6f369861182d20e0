/*
 * Lets the user take or pick one page image, checks it, optionally marks its corners, and returns
 * a saved copy to the caller. onCreate reads feature flags and a blur-attempt limit from
 * RemoteConfig, then starts the camera or the gallery according to the selectContent extra. The
 * two result launchers load the returned image into sourceBitmap and reject it if it is too small.
 * Accepted images go to processImageLater, which may run a blur check and then shows a scaled copy
 * with corners found by native code. On save, the image is either cropped along the PolygonView
 * corners in a background task or saved whole, and the saved Uri is returned under scannedResult.
 */
package com.scanlibrary

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.segment.analytics.Properties
import base.BaseActivity
import com.garsavex.parentapp.R
import mx.ProgressDialogFragment
import jr.AnalyticsTracker as EventTracker
import vh.RemoteConfig
import kotlin.math.abs

class ScannerActivity : BaseActivity() {

    /**
     * Both native libraries load once, when the class is first used, before any external method
     * here can be called; without them those calls throw UnsatisfiedLinkError.
     */
    companion object {
        init {
            System.loadLibrary("opencv_java4")
            System.loadLibrary("scanner_jni_shared")
        }
    }

    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    /**
     * These flags and the limit are filled in onCreate; if RemoteConfig gives nothing, they stay
     * false and the limit falls back to 3.
     */
    private var isBlurDetectionEnabled: Boolean = false
    private var isEdgeDetectionEnabled: Boolean = false
    private var isMaxAttemptRestrictionEnabled: Boolean = false
    private var maxBlurAttempts: Long = 0L
    /**
     * Count of back-to-back blurred images. processImageLater reloads it from a stored
     * RemoteConfig key each time, and updateBlurAttempts writes it back.
     */
    private var continuousBlurAttempts: Long = 0L

    private lateinit var toolbar: Toolbar
    private lateinit var polygonView: PolygonView
    private lateinit var sourceFrame: FrameLayout
    private lateinit var sourceImageView: ImageView
    private lateinit var lytError: ConstraintLayout
    /**
     * Progress dialog that SaveCropTask shows while cropping.
     */
    private var dialog: ProgressDialogFragment? = null
    /**
     * Full-resolution image from the last result. cropImage and the plain save path use this, not
     * the scaled copy shown on screen.
     */
    private var sourceBitmap: Bitmap? = null

    private var remoteConfig: RemoteConfig? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so both launchers
     * are registered in the constructor.
     */
    init {
        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    sendPhotoClicked()
                    // CameraActivity hands back a file Uri under selectedBitmap. That file is
                    // deleted in both branches once it has been loaded into sourceBitmap.
                    val uri = result.data?.getParcelableExtra<Uri?>("selectedBitmap")
                    sourceBitmap = ImageStorage.loadBitmap(this, uri)
                    if (isBitmapTooSmall(sourceBitmap)) {
                        ImageStorage.deleteImage(uri, this@ScannerActivity)
                        sendGalleryPicked()
                        setupErrorLayout()
                    } else {
                        // processImageLater works only from sourceBitmap, so deleting the file
                        // right after it is harmless.
                        processImageLater("camera_result_launcher")
                        ImageStorage.deleteImage(uri, this@ScannerActivity)
                    }
                } else {
                    // Any result other than OK ends the scanner without setting a result, so the
                    // caller sees RESULT_CANCELED.
                    finish()
                }
            }

        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // An exception while loading the chosen Uri is caught and shown as the generic
                    // error layout.
                    try {
                        // Unlike the camera path, the picked content Uri is never deleted.
                        val uri = result.data?.data
                        sourceBitmap = ImageStorage.loadBitmap(this, uri)
                        if (isBitmapTooSmall(sourceBitmap)) {
                            sendGalleryPicked()
                            setupErrorLayout()
                        } else {
                            processImageLater("gallery_result_launcher")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setupErrorLayout()
                    }
                } else {
                    finish()
                }
            }
    }

    /**
     * Puts the Uri, which may be null, under scannedResult. finish is posted to the UI thread
     * because SaveCropTask calls this from its worker thread.
     */
    fun returnResult(uri: Uri?) {
        val data = Intent()
        data.putExtra("scannedResult", uri)
        setResult(Activity.RESULT_OK, data)
        System.gc()
        runOnUiThread {
            finish()
        }
    }

    /**
     * A selectContent of 0 (the extra is missing) finishes at once. launchSource ignores values
     * other than 4 and 5. Views are bound after the launch, because launcher results only arrive
     * once onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        remoteConfig = RemoteConfig.getInstance(this@ScannerActivity)
        isBlurDetectionEnabled = remoteConfig?.getBoolean("is_blur_detection_enabled") ?: false
        isEdgeDetectionEnabled = remoteConfig?.getBoolean("is_edge_detection_enabled") ?: false
        isMaxAttemptRestrictionEnabled = remoteConfig?.getBoolean("is_max_attempt_restriction_enabled") ?: false
        maxBlurAttempts = remoteConfig?.getLong("blur_detection_max_attempts") ?: 3L
        if (getSelectContent() != 0) {
            launchSource()
        } else {
            finish()
        }
        bindViews()
        setupListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. A grant opens the camera; a denial only shows a toast
        // and leaves the screen as it is.
        if (100 == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                val toast = Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    /**
     * onPreExecute shows the dialog. doInBackground crops sourceBitmap with the given view-space
     * corners, saves the result and returns its Uri. onPostExecute recycles the cropped bitmap and
     * dismisses the dialog.
     */
    private inner class SaveCropTask(private val points: Map<Int, PointF>) :
        AsyncTask<Void?, Void?, Bitmap?>() {
        override fun doInBackground(vararg params: Void?): Bitmap? {
            val bitmap: Bitmap? = cropImage(sourceBitmap, points)
            val uri = ImageStorage.saveBitmap(this@ScannerActivity, bitmap)
            // This runs on the worker thread; returnResult posts finish to the UI thread itself.
            returnResult(uri)
            return bitmap
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            // Only the cropped copy is recycled; sourceBitmap is left alone.
            bitmap?.recycle()
            dismissDialog()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            showDialog(getString(R.string.cropping))
        }
    }

    /**
     * PolygonView puts the four detected points in order. If it rejects the shape, the full-bitmap
     * corners are used instead.
     */
    private fun getValidPoints(bitmap: Bitmap, detectedPoints: List<PointF>): Map<Int, PointF> {
        val filteredPoints = polygonView.getOrderedPoints(detectedPoints)
        return if (polygonView.isValidShape(filteredPoints)) {
            filteredPoints
        } else {
            buildDefaultPoints(bitmap)
        }
    }

    // True when the detected corners lie too close together to form a usable page outline.
    private fun arePointsClustered(pointsMap: Map<Int, PointF>): Boolean {
        // Only points 0, 1 and 2 are checked, and a missing point counts as 0. Example: (100,120),
        // (350,120) and (100,380) give 250 and 260, both under 300, so the corners count as
        // clustered.
        val topLx = pointsMap[0]?.x?.toInt() ?: 0
        val topLy = pointsMap[0]?.y?.toInt() ?: 0
        val topRx = pointsMap[1]?.x?.toInt() ?: 0
        val bottomLy = pointsMap[2]?.y?.toInt() ?: 0
        return (abs(topLx - topRx) < 300) && (abs(topLy - bottomLy) < 300)
    }

    private fun hasFourPoints(points: Map<Int, PointF>) = points.size == 4

    private fun dismissDialog() {
        // The dismiss is skipped once the activity is finishing. dismissAllowingStateLoss avoids
        // an exception if state has already been saved.
        if (!this.isFinishingOrDestroyed()) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    private fun showDialog(message: String) {
        // Each call replaces the field with a new dialog, tagged with the class name.
        dialog = ProgressDialogFragment(message)
        dialog?.show(
            supportFragmentManager,
            ProgressDialogFragment::class.java.toString()
        )
    }

    /**
     * Sent for any too-small image, whether it came from the camera or the gallery.
     */
    private fun sendGalleryPicked() {
        val props = Properties()
        props.put("saId", getSaId())
        props.put("homework_identifier", getHomeworkIdentifier())
        EventTracker.track(
            this@ScannerActivity,
            "homework_user_picked_small_image_from_gallery",
            props
        )
    }

    private fun sendBlurDetection(isBlur: Boolean, variance: Double, resultSource: String) {
        val props = Properties()
        props.put("saId", getSaId())
        props.put("is_blur", isBlur)
        props.put("variance", variance)
        props.put("homework_identifier", getHomeworkIdentifier())
        props.put("image_result_source_type", resultSource)
        EventTracker.track(this@ScannerActivity, "homework_blur_detection", props)
    }

    /**
     * Sent in place of a blur check once the stored count has reached maxBlurAttempts.
     */
    private fun sendBlurDisabled(resultSource: String) {
        val props = Properties()
        props.put("saId", getSaId())
        props.put("total_continuous_attempts", continuousBlurAttempts)
        props.put("max_continuous_attempts_allowed", maxBlurAttempts)
        props.put("homework_identifier", getHomeworkIdentifier())
        props.put("image_result_source_type", resultSource)
        EventTracker.track(
            this@ScannerActivity,
            "homework_blur_disabled_after_n_attempts",
            props
        )
    }

    /**
     * Sent when clustered corners are replaced with the full-image corners.
     */
    private fun sendPolygonAutoDrawn(resultSource: String) {
        val props = Properties()
        props.put("saId", getSaId())
        props.put("homework_identifier", getHomeworkIdentifier())
        props.put("image_result_source_type", resultSource)
        EventTracker.track(this@ScannerActivity, "homework_polygon_auto_drawn_small", props)
    }

    private fun sendPhotoClicked() {
        val props = Properties()
        props.put("saId", getSaId())
        props.put("homework_identifier", getHomeworkIdentifier())
        EventTracker.track(this@ScannerActivity, "homework_photo_clicked", props)
    }

    private fun sendPhotoError(errorType: String, actionTaken: String) {
        val props = Properties()
        props.put("saId", getSaId())
        props.put("error_type", errorType)
        props.put("action_taken", actionTaken)
        props.put("homework_identifier", getHomeworkIdentifier())
        EventTracker.track(this@ScannerActivity, "homework_photo_error", props)
    }

    private fun sendScannerAction(actionTaken: String) {
        val props = Properties().apply {
            put("saId", getSaId())
            put("action_taken", actionTaken)
            put("homework_identifier", getHomeworkIdentifier())
        }
        EventTracker.track(this@ScannerActivity, "homework_scanner_action", props)
    }

    private fun getSelectContent(): Int {
        // Returns 0 when the extra is absent, and onCreate treats 0 as nothing to open.
        return intent.getIntExtra("selectContent", 0)
    }

    private fun getSaId(): Int {
        return intent.getIntExtra("saId", 0)
    }

    // Images below 300x512 are rejected as too small to scan.
    private fun isBitmapTooSmall(bitmap: Bitmap?): Boolean {
        // A null bitmap counts as 0x0 and so is rejected. Example: 1080x500 fails because 500 is
        // under 512.
        val w = bitmap?.width ?: 0
        val h = bitmap?.height ?: 0
        return ((h < 512) || (w < 300))
    }

    private fun getHomeworkIdentifier(): String? {
        // Null when the extra is absent; it goes into the event properties as null.
        return intent.getStringExtra("hw_identifier")
    }

    private fun bindViews() {
        // requireViewById throws if activity_scanner lacks any of these ids.
        toolbar = requireViewById(R.id.toolbar)
        polygonView = requireViewById(R.id.polygonView)
        sourceFrame = requireViewById(R.id.sourceFrame)
        sourceImageView = requireViewById(R.id.sourceImageView)
        lytError = requireViewById(R.id.lytError)
    }

    private fun setupListeners() {
        toolbar.setNavigationOnClickListener { finish() }
        // With edge detection on, saving needs four points from PolygonView, and the crop runs in
        // SaveCropTask. Otherwise the whole sourceBitmap is saved on the UI thread and returned.
        requireViewById<TextView>(R.id.btnSave).setOnClickListener {
            sendScannerAction("save")
            if (isEdgeDetectionEnabled) {
                val points = polygonView.points
                if (hasFourPoints(points)) {
                    SaveCropTask(points).execute()
                } else {
                    toast(getString(R.string.cantCrop))
                }
            } else {
                returnResult(ImageStorage.saveBitmap(this, sourceBitmap))
            }
        }
    }

    private fun detectPolygon(bitmap: Bitmap): Map<Int, PointF> {
        val points = extractPoints(bitmap)
        return getValidPoints(bitmap, points)
    }

    private fun processImageLater(resultSource: String) {
        // Posting to sourceFrame delays the work until after layout, so sourceFrame has a measured
        // size for resizeBitmap. Example with limit 3 and a stored count of 2: the check runs, and
        // a blurred image raises the count to 3. The next image then skips the check and sends the
        // blur-disabled event. The image is shown in every case.
        sourceFrame.post {
            sourceBitmap?.let { bitmap ->
                continuousBlurAttempts = remoteConfig?.getLong("blurDetectionMaxAttemptsByUser") ?: 0L

                if (isBlurDetectionEnabled) {
                    if (isMaxAttemptRestrictionEnabled) {
                        if (continuousBlurAttempts < maxBlurAttempts) {
                            handleBlurCheck(bitmap, resultSource)
                        } else {
                            sendBlurDisabled(resultSource)
                        }
                    } else {
                        handleBlurCheck(bitmap, resultSource)
                    }
                }
                showSourceImage(bitmap, resultSource)
            }
        }
    }

    /**
     * On a blurred result, the error layout is shown and the count goes up by one. On a sharp
     * result, the layout is hidden and the count resets to 0. The buttons are wired even while the
     * activity is finishing: primary always reopens the camera, and secondary relaunches the
     * source chosen by selectContent.
     */
    private fun handleBlurCheck(bitmap: Bitmap, resultSource: String) {
        if (!this.isFinishingOrDestroyed()) {
            val isBlur: Boolean = ImageStorage.isBlurred(bitmap, this)
            // getVariance is read right after the isBlurred call and reported with its result.
            val variance: Double = getVariance()
            lytError.requireViewById<TextView>(R.id.tvError).text = getString(R.string.blur_detected)
            if (isBlur) {
                lytError.visibility = View.VISIBLE
                updateBlurAttempts(continuousBlurAttempts + 1)
                sendBlurDetection(isBlur, variance, resultSource)
            } else {
                lytError.visibility = View.GONE
                updateBlurAttempts(0L)
                sendBlurDetection(isBlur, variance, resultSource)
            }
        }
        lytError.findViewById<TextView>(R.id.btnPrimary)?.setOnClickListener {
            sendPhotoError("blurred", "back")
            lytError.visibility = View.GONE
            openCamera()
        }
        lytError.findViewById<TextView>(R.id.btnSecondary)?.setOnClickListener {
            lytError.visibility = View.GONE
            sendPhotoError("blurred", "retake")
            launchSource()
        }
    }

    /**
     * Corners are found on the displayed, scaled bitmap, so they are in scaled pixels. cropImage
     * later maps them back to sourceBitmap. PolygonView is sized to that bitmap plus padding on
     * each side and centered in the frame.
     */
    private fun showSourceImage(bitmap: Bitmap, resultSource: String) {
        val scaledBitmap = resizeBitmap(bitmap, sourceFrame.width, sourceFrame.height)
        sourceImageView.setImageBitmap(scaledBitmap)
        if (isEdgeDetectionEnabled) {
            val currentBitmap = (sourceImageView.drawable as BitmapDrawable).bitmap
            var pointsMap: Map<Int, PointF> = detectPolygon(currentBitmap)
            if (arePointsClustered(pointsMap)) {
                sendPolygonAutoDrawn(resultSource)
                pointsMap = getDefaultPoints(currentBitmap)
            }
            polygonView.setPoints(pointsMap)
            polygonView.visibility = View.VISIBLE
            val padding: Int = resources.getDimension(R.dimen.polygon_padding).toInt()
            val layoutParams = FrameLayout.LayoutParams(
                currentBitmap.width + 2 * padding,
                currentBitmap.height + 2 * padding
            )
            layoutParams.gravity = Gravity.CENTER
            polygonView.layoutParams = layoutParams
        }
    }

    /**
     * The count is stored only when the attempt restriction is on; otherwise nothing is written.
     */
    private fun updateBlurAttempts(attempts: Long) {
        if (isMaxAttemptRestrictionEnabled) {
            remoteConfig?.putLong("blurDetectionMaxAttemptsByUser", attempts)
        }
    }

    /**
     * Shows the generic error text. Primary opens the camera, and secondary relaunches the source
     * chosen by selectContent.
     */
    private fun setupErrorLayout() {
        if (!this.isFinishingOrDestroyed()) {
            lytError.visibility = View.VISIBLE
            lytError.requireViewById<TextView>(R.id.tvError).text = getString(R.string.error_message)
        }
        lytError.findViewById<TextView>(R.id.btnPrimary)?.setOnClickListener {
            lytError.visibility = View.GONE
            openCamera()
        }
        lytError.findViewById<TextView>(R.id.btnSecondary)?.setOnClickListener {
            lytError.visibility = View.GONE
            launchSource()
        }
    }

    /**
     * ScaleToFit.CENTER scales evenly so the image fits inside the box. Example: 3000x4000 into
     * 1080x1500 uses min(0.36, 0.375) = 0.36, giving 1080x1440. The last argument turns on
     * filtering while scaling.
     */
    private fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val matrix = Matrix()
        val source: RectF =
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val target = RectF(0f, 0f, maxWidth.toFloat(), maxHeight.toFloat())
        matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER)
        return Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height, matrix, true
        )
    }

    /**
     * Native crop taking the four corners in sourceBitmap pixels, in key order 0 to 3.
     */
    external fun getScannedBitmap(
        bitmap: Bitmap,
        x1: Float, y1: Float, x2: Float, y2: Float,
        x3: Float, y3: Float, x4: Float, y4: Float
    ): Bitmap

    private fun cropImage(
        bitmap: Bitmap?,
        points: Map<Int, PointF>
    ): Bitmap? {
        if (bitmap == null)  return bitmap
        // The ratios map view coordinates back to sourceBitmap pixels. Example: a bitmap 3000 wide
        // in a view 1080 wide gives a ratio of about 2.78, so x=540 becomes about 1500. A missing
        // point maps to 0.
        val xRatio = bitmap.width.toFloat() / sourceImageView.width
        val yRatio = bitmap.height.toFloat() / sourceImageView.height
        val result: Bitmap = getScannedBitmap(
            bitmap,
            (points[0]?.x ?: 0f) * xRatio,
            (points[0]?.y ?: 0f) * yRatio,
            (points[1]?.x ?: 0f) * xRatio,
            (points[1]?.y ?: 0f) * yRatio,
            (points[2]?.x ?: 0f) * xRatio,
            (points[2]?.y ?: 0f) * yRatio,
            (points[3]?.x ?: 0f) * xRatio,
            (points[3]?.y ?: 0f) * yRatio
        )
        return result
    }

    /**
     * Native corner detection; it may return null.
     */
    external fun getPoints(bitmap: Bitmap): FloatArray?

    // The native result holds the four x values first, then the four y values.
    private fun extractPoints(bitmap: Bitmap): List<PointF> {
        val points: FloatArray? = getPoints(bitmap)

        // A null array puts all four points at the origin. A non-null array must hold at least
        // eight values.
        val tTLeft = PointF(points?.get(0) ?: 0f, points?.get(4) ?: 0f)
        val tTRight = PointF(points?.get(1) ?: 0f, points?.get(5) ?: 0f)
        val bbLeft = PointF(points?.get(2) ?: 0f, points?.get(6) ?: 0f)
        val bbRight = PointF(points?.get(3) ?: 0f, points?.get(7) ?: 0f)

        val pointFS: MutableList<PointF> = ArrayList()
        pointFS.add(tTLeft)
        pointFS.add(tTRight)
        pointFS.add(bbLeft)
        pointFS.add(bbRight)
        return pointFS
    }

    private fun getDefaultPoints(bitmap: Bitmap) = buildDefaultPoints(bitmap)

    /**
     * Keys 0 to 3 are top-left, top-right, bottom-left and bottom-right, the same order
     * extractPoints uses.
     */
    private fun buildDefaultPoints(bitmap: Bitmap): Map<Int, PointF> {
        val pointFMap: MutableMap<Int, PointF> = HashMap()
        pointFMap[0] = PointF(0F, 0F)
        pointFMap[1] = PointF(bitmap.width.toFloat(), 0F)
        pointFMap[2] = PointF(0F, bitmap.height.toFloat())
        pointFMap[3] = PointF(bitmap.width.toFloat(), bitmap.height.toFloat())
        return pointFMap
    }

    external fun isBlurImage(sensitivityValue: Long): Boolean
    external fun getVariance(): Double

    private fun openCamera() {
        // The result comes back through cameraLauncher.
        cameraLauncher.launch(Intent(this, CameraActivity::class.java))
    }

    private fun openGallery() {
        // Asks for any openable image; the chosen Uri comes back as the result's data.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        galleryLauncher.launch(intent)
    }

    // 4 selects the camera, 5 the gallery.
    private fun launchSource() {
        // Any other value does nothing, leaving the screen open with no image.
        when (getSelectContent()) {
            4 -> openCamera()
            5 -> openGallery()
        }
    }
}
