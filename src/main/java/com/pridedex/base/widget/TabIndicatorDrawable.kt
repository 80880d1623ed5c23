package com.pridedex.base.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import com.flyco.tablayout.SlidingTabLayout

/**
 * Tab indicator drawn as a short rounded bar centred under the tab, instead of SlidingTabLayout's
 * bar across the whole tab. The layout still sets colour and bounds on it as on its own drawable.
 */
class TabIndicatorDrawable : GradientDrawable() {

    companion object {

        private val WIDTH = 16 * Resources.getSystem().displayMetrics.density

        /**
         * Puts the drawable in place of the layout's own indicator drawable.
         */
        @JvmStatic
        fun replaceDrawable(tabLayout: SlidingTabLayout, drawable: GradientDrawable) {
            val field = SlidingTabLayout::class.java.getDeclaredField("mIndicatorDrawable")
            field.isAccessible = true
            field.set(tabLayout, drawable)
            tabLayout.invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        val full = copyBounds()
        if (full.width() > WIDTH) {
            val inset = ((full.width() - WIDTH) / 2).toInt()
            setBounds(full.left + inset, full.top, full.right - inset, full.bottom)
        }
        cornerRadius = bounds.height() / 2f
        super.draw(canvas)
        bounds = full
    }
}
