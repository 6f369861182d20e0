/*
 * Plays a two-second, non-repeating animation in which a bar grows along the lower part of the
 * view while dot pairs hop sideways, ending on a final pair. The animator's update listener turns
 * the 0-to-1 fraction into barEnd and three visibility flags, then requests a redraw. onDraw only
 * reads those fields. Width, margin and dotRadius come from onMeasure and stay 0 before it.
 */
package com.garsavex.parentapp.base.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Animated info view: a growing bar with blinking dots
 */
class InfoToastView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var paint: Paint? = null
    /**
     * Holds the measured width; height is never read, and vertical positions are derived from this
     * value too.
     */
    private var width = 0f
    private var rightDotsVisible = false
    private var leftDotsVisible = false
    private var reachedEnd = false
    var rectF = RectF()
    lateinit var valueAnimator: ValueAnimator
    var mAnimatedValue = 0f
    private var margin = 0f
    private var dotRadius = 0f
    private var barEnd = 0f

    /**
     * Initialise line and circle paint
     */
    private fun initPaint() {
        paint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.color = Color.parseColor("#337ab7")
            it.strokeWidth = dp(2f).toFloat()
        }
    }

    /**
     * Update rectF from the current margin and width
     */
    private fun updateRect() {
        rectF = RectF(margin, margin, width - margin, width - margin)
    }

    /**
     * Start an animator that drives the bar and the dots
     */
    private fun startAnimation(startF: Float, endF: Float, duration: Long): ValueAnimator {
        valueAnimator = ValueAnimator.ofFloat(startF, endF)
        valueAnimator.duration = duration
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            mAnimatedValue = valueAnimator.animatedValue as Float
            // Below 0.9 this is (width - 2 margin) * fraction + margin; from 0.9 it jumps to width
            // - 1.25 margin. With width 200 and margin 20, fraction 0.5 gives 100, 0.89 gives
            // 162.4, and 0.9 gives 175.
            barEnd = if (mAnimatedValue < 0.9) {
                ((2 * width) - 4 * margin) * (mAnimatedValue / 2) + margin
            } else width - 5 * margin / 4
            // Six phases of 0.16, each 320 ms, alternate the right and left pairs; from 0.96 on,
            // reachedEnd stays set until stopAnimation.
            if (mAnimatedValue < 0.16) {
                rightDotsVisible = true
                leftDotsVisible = false
            } else if (mAnimatedValue < 0.32) {
                rightDotsVisible = false
                leftDotsVisible = true
            } else if (mAnimatedValue < 0.48) {
                rightDotsVisible = true
                leftDotsVisible = false
            } else if (mAnimatedValue < 0.64) {
                rightDotsVisible = false
                leftDotsVisible = true
            } else if (mAnimatedValue < 0.8) {
                rightDotsVisible = true
                leftDotsVisible = false
            } else if (mAnimatedValue < 0.96) {
                rightDotsVisible = false
                leftDotsVisible = true
            } else {
                leftDotsVisible = false
                reachedEnd = true
                rightDotsVisible = false
            }
            postInvalidate()
        }
        if (!valueAnimator.isRunning) valueAnimator.start()
        return valueAnimator
    }

    /**
     * Convert density-independent pixels to pixels
     */
    fun dp(value: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.625 is 7.875,
        // which becomes 8.
        return (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Restart the animation
     */
    fun restartAnimation() {
        stopAnimation()
        startAnimation(0f, 1f, 2000)
    }

    /**
     * Stop the animation and reset its state
     */
    fun stopAnimation() {
        if (::valueAnimator.isInitialized) {
            clearAnimation()
            leftDotsVisible = false
            reachedEnd = false
            rightDotsVisible = false
            barEnd = margin
            mAnimatedValue = 0f
            valueAnimator.cancel()
        }
    }

    /**
     * Draw the desired shapes on the canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.style = Paint.Style.STROKE
        paint?.let {
            // The bar sits width - 1.5 margin from the top, for example at 170 when width is 200
            // and margin is 20.
            canvas.drawLine(
                margin,
                width - 3 * margin / 2,
                barEnd,
                width - 3 * margin / 2,
                it
            )
        }
        paint?.style = Paint.Style.FILL
        // With width 200, margin 20 and radius 6, the left pair is drawn at x 26 and 168, the
        // right pair at 32 and 174, and the end pair at 29 and 165.
        if (leftDotsVisible) {
            paint?.let {
                canvas.drawCircle(margin + dotRadius, width / 3, dotRadius, it)
                canvas.drawCircle(width - margin - 2 * dotRadius, width / 3, dotRadius, it)
            }
        }
        if (reachedEnd) {
            paint?.let {
                canvas.drawCircle(margin + 3 * dotRadius / 2, width / 3, dotRadius, it)
                canvas.drawCircle(width - margin - 5 * dotRadius / 2, width / 3, dotRadius, it)
            }
        }
        if (rightDotsVisible) {
            paint?.let {
                canvas.drawCircle(margin + 2 * dotRadius, width / 3, dotRadius, it)
                canvas.drawCircle(width - margin - dotRadius, width / 3, dotRadius, it)
            }
        }
    }

    /**
     * A new paint is made on every measure, and barEnd returns to the margin so that the bar
     * starts with zero length.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        initPaint()
        updateRect()
        width = measuredWidth.toFloat()
        margin = dp(10f).toFloat()
        dotRadius = dp(3f).toFloat()
        barEnd = margin
    }
}
