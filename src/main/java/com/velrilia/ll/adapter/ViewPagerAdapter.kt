package com.velrilia.ll.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.velrilia.ll.entity.ViewPagerItemEntity

/**
 * Pages made of ready views, titled by their entity.
 */
class ViewPagerAdapter(private val pages: Array<ViewPagerItemEntity>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    /**
     * A page is keyed by its view itself, because instantiateItem returns the view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pages[position].view
        // A view still attached elsewhere must leave its old parent first.
        (view.parent as? ViewGroup)?.removeView(view)
        // addView throws if the view still has a parent, which is why the detach above comes
        // first.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // object is the view that instantiateItem returned.
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence = pages[position].title
}
