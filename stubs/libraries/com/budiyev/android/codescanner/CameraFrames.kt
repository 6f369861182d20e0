// Stand-in camera device for the code scanner stand-in (see CodeScanner): the frame each camera
// currently sees, as ARGB pixels.
package com.budiyev.android.codescanner

object CameraFrames {
    class Frame(val width: Int, val height: Int, val pixels: IntArray)

    private val frames = HashMap<Int, Frame>()

    @Synchronized
    fun show(camera: Int, frame: Frame?) {
        if (frame == null) frames.remove(camera) else frames[camera] = frame
    }

    @Synchronized
    fun frame(camera: Int): Frame? = frames[camera]
}
