/*
 * Pages cannot be swiped until setScroll(true); setCurrentItem still changes pages.
 */
package com.pridedex.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose pages change only through code unless swiping is turned on with setScroll.
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Starts false, so a new pager ignores swipes.
     */
    private var scrollable = false

    fun setScroll(scroll: Boolean) {
        scrollable = scroll
    }

    /**
     * Short-circuits before super, so a disabled pager never intercepts and children get every
     * touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onInterceptTouchEvent(ev)

    /**
     * Returning false when disabled leaves the touch to parent views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollable && super.onTouchEvent(ev)
}
