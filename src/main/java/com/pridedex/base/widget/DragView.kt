/*
 * Moves the view by changing its translation while a finger drags, clamped inside the parent.
 * Every finger lift is reported as a click, and isDrag tells a drag from a tap.
 */
package com.pridedex.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView

/**
 * Floating image the user can drag anywhere inside its parent. Lifting the finger always counts
 * as a click; isDrag tells the click listener whether the gesture was a drag rather than a tap.
 */
class DragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isDrag = false
        private set

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-local coordinates.
                downX = event.rawX
                downY = event.rawY
                // Each move sets this base plus the total finger offset, so per-event errors do
                // not add up.
                startTranslationX = translationX
                startTranslationY = translationY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once set, isDrag stays true until the next down. For example, with a slop of 24
                // and dx of 30, the drag begins and the view jumps the full 30.
                if (!isDrag && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDrag = true
                }
                if (isDrag) moveTo(startTranslationX + dx, startTranslationY + dy)
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Keeps the whole view inside the parent.
     */
    private fun moveTo(tx: Float, ty: Float) {
        val parent = parent as? View
        if (parent == null) {
            translationX = tx
            translationY = ty
            return
        }
        // Translation is an offset from the laid-out spot. For example, left 100, right 200 and
        // parent width 500 allow translationX from -100 to 300.
        translationX = tx.coerceIn((-left).toFloat(), (parent.width - right).toFloat())
        translationY = ty.coerceIn((-top).toFloat(), (parent.height - bottom).toFloat())
    }
}
