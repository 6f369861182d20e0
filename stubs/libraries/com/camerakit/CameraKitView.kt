// Stand-in for CameraKit (com.camerakit:camerakit, not served here; it drives the device camera
// through native code): a view whose "camera" sees the picture in CameraKitView.scene and hands it
// over as JPEG bytes when an image is captured.
package com.camerakit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.ByteArrayOutputStream

class CameraKitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun interface ImageCallback {
        fun onImage(view: CameraKitView, jpeg: ByteArray?)
    }

    private var flash = 0

    fun captureImage(callback: ImageCallback) {
        val jpeg = ByteArrayOutputStream()
        scene.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        post { callback.onImage(this, jpeg.toByteArray()) }
    }

    fun getFlash(): Int = flash

    fun setFlash(flash: Int) {
        this.flash = flash
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {}

    companion object {
        /** What the camera sees. */
        @JvmStatic
        var scene: Bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
    }
}
