/*
 * Lays out a horizontal carousel of ten 200-pixel items in a 1000 by 200 RecyclerView and checks
 * the scale CenterZoomLayoutManger gives each child for its distance from the list's centre,
 * before and after a scroll. The expected values are 1.05 at the centre and 0.97 far from it,
 * falling by 0.08 over 40 pixels.
 */
package com.garsavex.parentapp.smart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.smartreading.ui.utills.CenterZoomLayoutManger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CenterZoomLayoutMangerTest {

    private fun carousel(): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        // With reverse layout off, item 0 sits at the left edge, so child index and adapter
        // position match before any scroll.
        list.layoutManager = CenterZoomLayoutManger(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(200, 200)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 10
        }
        // Measuring and laying out by hand makes the layout manager place children without
        // attaching the list to a window.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1000, 200)
        return list
    }

    @Test
    fun itemsGrowTowardsTheCentreAndFollowTheScroll() {
        val list = carousel()
        // 1000 wide: the item at 400..600 sits on the centre, the one at 0..200 is far from it.
        assertEquals(1.05f, list.getChildAt(2).scaleX, 0.001f)
        assertEquals(0.97f, list.getChildAt(0).scaleY, 0.001f)

        // Every child moves left by 20, so item 2's centre is at 480, 20 from the list centre at
        // 500, giving 1.05 - 0.04 = 1.01.
        list.scrollBy(20, 0)
        // Now at 380..580: 20 from the centre gives 1.05 - 20 * 0.08 / 40.
        val centred = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(380, centred.left)
        assertEquals(1.01f, centred.scaleX, 0.001f)
        // Item 3 now spans 580..780; its centre, 680, is 180 from the middle, well past 40, so it
        // stays at 0.97.
        assertEquals(0.97f, list.findViewHolderForAdapterPosition(3)!!.itemView.scaleX, 0.001f)
    }
}
