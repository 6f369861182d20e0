/*
 * Inflates each layout id as its page when the pager asks for that position, and removes the page
 * when the pager drops it. The inflated view itself serves as the page's key object.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per layout, in the order given.
 */
class IntroPagerAdapter(private val context: Context, private val layoutIds: IntArray) : PagerAdapter() {

    override fun getCount(): Int = layoutIds.size

    /**
     * The identity check works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(layoutIds[position], container, false)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
