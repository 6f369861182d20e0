/*
 * Lets a WebView report its vertical drags to a nested-scrolling parent through View's
 * nested-scroll calls. ACTION_DOWN starts a nested scroll, and each move offers its delta to the
 * parent before and after the view's own share. Up, cancel or a second pointer ends it. The
 * original event still reaches WebView, which does its own scrolling.
 */
package com.garsavex.parentapp.base.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import kotlin.math.max

class NestedScrollWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs), NestedScrollingChild {
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private var lastTouchY = 0
    private var totalScrollOffset = 0

    init {
        NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val event = event ?: return false
        val vertical = event.copy()
        val action = event.actionMasked
        val y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                totalScrollOffset = 0
                lastTouchY = y
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_UP -> stopNestedScroll()
            MotionEvent.ACTION_MOVE -> {
                // This is positive when the finger moves up; the parent's pre-scroll share,
                // scrollConsumed[1], is then removed.
                var deltaY = lastTouchY - y
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    vertical.offsetLocation(0.toFloat(), scrollOffset[1].toFloat())
                    totalScrollOffset += scrollOffset[1]
                }
                // scrollOffset[1] is how far the view itself moved on screen; subtracting it stops
                // the next delta from counting that movement as finger travel.
                lastTouchY = y - scrollOffset[1]
                val oldY = scrollY
                // Only the top edge is clamped: scrollY 10 with deltaY -30 gives dyConsumed -10,
                // and the remaining -20 goes to the parent.
                val newScrollY = max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed

                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastTouchY -= scrollOffset[1]
                    vertical.offsetLocation(0.toFloat(), scrollOffset[1].toFloat())
                    totalScrollOffset += scrollOffset[1]
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN -> stopNestedScroll()
        }
        // The copy came from MotionEvent.obtain, so it is recycled before returning.
        vertical.recycle()
        return super.onTouchEvent(event)
    }

    private fun MotionEvent.copy(): MotionEvent { return MotionEvent.obtain(this) }
}
