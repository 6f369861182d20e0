package com.scanlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.garsavex.parentapp.R

/**
 * The crop outline over the scanned picture: four corners (0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right) joined by lines, each with a handle the parent drags. Corners are in the picture's
 * coordinates; the view is one polygon_padding larger than the picture on every side.
 */
class PolygonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val padding = resources.getDimension(R.dimen.polygon_padding)
    private val corners = HashMap<Int, PointF>()
    private var dragged: Int? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1E, 0x88, 0xE5)
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1E, 0x88, 0xE5) }

    init {
        setWillNotDraw(false)
    }

    val points: Map<Int, PointF>
        get() = corners.mapValues { PointF(it.value.x, it.value.y) }

    fun setPoints(points: Map<Int, PointF>) {
        corners.clear()
        points.forEach { (index, point) -> corners[index] = PointF(point.x, point.y) }
        invalidate()
    }

    /** The points by corner: above or below, left or right of their centre. */
    fun getOrderedPoints(points: List<PointF>): Map<Int, PointF> {
        val centerX = points.map { it.x }.average()
        val centerY = points.map { it.y }.average()
        val ordered = HashMap<Int, PointF>()
        for (point in points) {
            ordered[(if (point.y < centerY) 0 else 2) + (if (point.x < centerX) 0 else 1)] = point
        }
        return ordered
    }

    /** Four corners, one in each place. */
    fun isValidShape(points: Map<Int, PointF>): Boolean = points.size == 4

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (corners.size != 4) return
        for ((from, to) in listOf(0 to 1, 1 to 3, 3 to 2, 2 to 0)) {
            val a = corners.getValue(from)
            val b = corners.getValue(to)
            canvas.drawLine(a.x + padding, a.y + padding, b.x + padding, b.y + padding, linePaint)
        }
        corners.values.forEach { canvas.drawCircle(it.x + padding, it.y + padding, padding / 2, handlePaint) }
    }

    /** A press near a corner picks it up; moving drags it, within the picture. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x - padding
        val y = event.y - padding
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragged = corners.entries
                    .filter { Math.hypot((it.value.x - x).toDouble(), (it.value.y - y).toDouble()) <= 2 * padding }
                    .minByOrNull { Math.hypot((it.value.x - x).toDouble(), (it.value.y - y).toDouble()) }?.key
                return dragged != null
            }
            MotionEvent.ACTION_MOVE -> {
                val corner = dragged?.let { corners[it] } ?: return false
                corner.set(x.coerceIn(0f, maxOf(0f, width - 2 * padding)), y.coerceIn(0f, maxOf(0f, height - 2 * padding)))
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = null
        }
        return true
    }
}
