package com.garsavex.parentapp.base.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R.dimen as Dimens
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal LinearLayoutManager that shrinks each child by its distance from the centre and
 * shifts children so the gaps left by shrinking close up.
 */
class CustomCenterLayoutManger(
    context: Context,// Factors used to determine falloff
    private val falloffFactor: Float = 1.5f,
    private val shrinkFactor: Float = 0.5f
) : LinearLayoutManager(context, HORIZONTAL, false) {
    // The min distance from the center to activate one of the views
    private val activationDistance: Int =
        context.resources.getDimensionPixelSize(Dimens.activation_distance)

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val offset = super.scrollHorizontallyBy(dx, recycler, state)

        if (orientation == HORIZONTAL)
            applyCenterScaling()

        return offset
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyCenterScaling()
    }

    private fun applyCenterScaling() {
        val midpoint = width / 2f
        // Distance at which shrinking stops. Example: width 1000 and falloffFactor 1.5 give d0 =
        // 750. A child 375px off centre gets scale 1 - 0.5 * 0.5 = 0.75. From 750px out, scale
        // stays at 1 - shrinkFactor.
        val d0 = falloffFactor * midpoint
        var neighbourOffsetAccum = 0f
        var i = 0
        val cnt = childCount
        while (i < cnt) {
            // Non-null, since i stays below childCount.
            val child = getChildAt(i)!!
            val childMidpoint = (child.left + child.right) / 2f
            val distanceToCenter = abs(childMidpoint - midpoint)
            val activated = distanceToCenter < activationDistance
            child.isActivated = activated
            // The scaling formula
            val scale = 1 - shrinkFactor * (distanceToCenter / d0).coerceAtMost(1f)

            // Apply scale
            child.scaleX = scale
            child.scaleY = scale

            // Maps scale to a translation offset; the width of the view is offset by the scale
            // The current view is offset less (half the width of the scaled view) since scale
            // is applied from pivot at the center of the view
            val offsetDirection = if (childMidpoint > midpoint) -1 else 1
            // Shrinking about the centre pivot frees width * (1 - scale) / 2 on each side, so the
            // child moves that far toward the centre. Example: width 200 and scale 0.75 give 25px.
            // The offset is negative for children right of centre.
            val offset = offsetDirection * child.width * (1 - scale) / 2f
            child.translationX = neighbourOffsetAccum + offset
            // Carried offset applies to this child only and is then cleared.
            neighbourOffsetAccum = 0f

            val rightOffset = offset > 0
            val leftOffset = offset < 0

            // The prior view should be offset by the same amount as the current view
            // however that view is before this one and thus the total translation must
            // be added beforehand
            if (rightOffset && i >= 1) {
                getChildAt(i - 1)!!.apply {
                    translationX = translationX + (offset * 2)
                }
            } else if (leftOffset)
                // A child right of centre passes its doubled shift on to the next child.
                neighbourOffsetAccum = offset * 2
            i++
        }
    }

    /**
     * Extra layout space so that the first and last position views
     * can be scrolled to the center.
     *
     * @return the number of pixels to fill RecyclerView on the LEFT and on the RIGHT
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Example: width 1000 and shrinkFactor 0.5 give 2000px. The value grows without bound as
        // shrinkFactor nears 1.
        return (width / (1 - shrinkFactor)).roundToInt()
    }
}
