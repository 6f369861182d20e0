/*
 * Both touch entry points run the ViewPager logic under the same guard, so the event is reported
 * and answered as not handled instead of crashing the screen.
 */
package com.garsavex.parentapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import jr.AppLogger

// ViewPager that logs and swallows IllegalArgumentException from its touch handling
class ViewPagerFixed(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            AppLogger.logException(ex)
            // False leaves the event with the children rather than intercepting it.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            AppLogger.logException(ex)
            false
        }
    }


}
