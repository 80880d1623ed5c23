package com.velrilia.ll.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Pages of fixed fragments added in order; only the page on screen is resumed. showFragment is the
 * page currently shown, or null before the pager has shown one.
 */
class FragmentPagerAdapter<F : Fragment>(activity: FragmentActivity) :
    androidx.fragment.app.FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<F>()

    var showFragment: F? = null
        private set

    fun addFragment(fragment: F) {
        fragments.add(fragment)
        // Notifies on every add so that a pager already attached picks up the new page.
        notifyDataSetChanged()
    }

    /**
     * Positions follow insertion order. After adding A then B, position 1 is B.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    // The tabs keep their views (their fragments hold views in lazy fields), so pages are never detached.
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because pages only enter through addFragment, which accepts only F.
        @Suppress("UNCHECKED_CAST")
        if (showFragment !== `object`) showFragment = `object` as F
        // super must still run. It moves the resumed state to this page under
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        super.setPrimaryItem(container, position, `object`)
    }
}
