/*
 * Draws a face with two spinning spiral eyes above a straight mouth, using one orange paint. Each
 * measure pass renders the spiral once into a bitmap, and onDraw stamps that bitmap twice, rotated
 * by angle. The animator only increases angle and invalidates. stopAnimation never resets angle,
 * so a restart carries on from the last pose.
 */
package com.garsavex.parentapp.base.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class ConfusingToastView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var paint: Paint? = null
    private var mWidth = 0f
    private var mHeight = 0f
    lateinit var eye: Bitmap
    var angle = 0f
    lateinit var valueAnimator: ValueAnimator

    private fun initPaint() {
        paint = Paint()
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.STROKE
        paint?.color = Color.parseColor("#FE9D4D")
    }

    /**
     * Joins four half circles with diameters 3, 6, 9 and 12 dp, alternating top and bottom halves,
     * each starting where the previous one ends.
     */
    private fun buildEyePath() {
        val path = Path()
        val radius = dp(1.5f)
        val rectangle = RectF(
            mWidth / 2 - radius,
            mHeight / 2 - radius,
            mWidth / 2 + radius,
            mHeight / 2 + radius
        )
        path.addArc(rectangle, 180f, 180f)
        rectangle.set(rectangle.left - dp(3f), rectangle.top - radius, rectangle.right, rectangle.bottom + radius)
        path.addArc(rectangle, 0f, 180f)
        rectangle.set(rectangle.left, rectangle.top - radius, rectangle.right + dp(3f), rectangle.bottom + radius)
        path.addArc(rectangle, 180f, 180f)
        rectangle.set(rectangle.left - dp(3f), rectangle.top - radius, rectangle.right, rectangle.bottom + radius)
        path.addArc(rectangle, 0f, 180f)

        // The bitmap is as large as the view and the spiral sits at its centre. It is rebuilt on
        // every measure pass, and is kept at least one pixel on each side.
        eye = Bitmap.createBitmap(mWidth.toInt().coerceAtLeast(1), mHeight.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(eye)
        paint?.strokeWidth = dp(1.7f)
        paint?.let { canvas.drawPath(path, it) }
    }

    private fun startAnimation(): ValueAnimator {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 2000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.addUpdateListener { _: ValueAnimator? ->
            angle += 4f
            postInvalidate()
        }
        if (!valueAnimator.isRunning) valueAnimator.start()
        return valueAnimator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The spiral sits at the bitmap's centre, so offsetting by half the bitmap size puts it on
        // the pivot at a quarter or three quarters of the width, two fifths down.
        canvas.rotate(angle, mWidth / 4, 2 * mHeight / 5)
        canvas.drawBitmap(eye, mWidth / 4 - eye.width / 2f, 2 * mHeight / 5 - eye.height / 2f, paint)
        canvas.restore()
        canvas.save()
        canvas.rotate(angle, 3 * mWidth / 4, 2 * mHeight / 5)
        canvas.drawBitmap(eye, 3 * mWidth / 4 - eye.width / 2f, 2 * mHeight / 5 - eye.height / 2f, paint)
        canvas.restore()
        paint?.strokeWidth = dp(2f)
        // The mouth spans the middle half of the width at three quarters of the height.
        paint?.let { canvas.drawLine(mWidth / 4, 3 * mHeight / 4, 3 * mWidth / 4, 3 * mHeight / 4, it) }
    }

    fun restartAnimation() {
        stopAnimation()
        startAnimation()
    }

    fun stopAnimation() {
        if (::valueAnimator.isInitialized) {
            valueAnimator.apply {
                // Inside apply this resolves to the view's clearAnimation, because ValueAnimator
                // has no such method.
                clearAnimation()
                end()
            }
            postInvalidate()
        }
    }

    fun dp(value: Float): Float {
        return value * context.resources.displayMetrics.density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
        initPaint()
        buildEyePath()
    }
}
