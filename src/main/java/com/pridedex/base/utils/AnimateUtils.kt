package com.pridedex.base.utils

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object AnimateUtils {

    /**
     * Endless attention shake: each cycle of duration ms rocks the view by ±degree and scales it
     * up by percent at the peak, then rests for the second half of the cycle.
     */
    @JvmStatic
    fun circulateShakeAnimate(view: View, duration: Long, degree: Float, percent: Float): Animator {
        // percent is relative to normal size: 20 gives a peak scale of 1.2.
        val scale = 1f + percent / 100f
        // The view rocks four times between fractions 0.1 and 0.4, then holds at 0 from 0.5 to the
        // end of the cycle.
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -degree),
            Keyframe.ofFloat(0.2f, degree),
            Keyframe.ofFloat(0.3f, -degree),
            Keyframe.ofFloat(0.4f, degree),
            Keyframe.ofFloat(0.5f, 0f),
            Keyframe.ofFloat(1f, 0f)
        )
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scale),
            Keyframe.ofFloat(0.5f, 1f),
            Keyframe.ofFloat(1f, 1f)
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scale),
            Keyframe.ofFloat(0.5f, 1f),
            Keyframe.ofFloat(1f, 1f)
        )
        return ObjectAnimator.ofPropertyValuesHolder(view, rotation, scaleX, scaleY).apply {
            this.duration = duration
            // Runs until cancelled once the caller starts it. The caller must cancel it or the
            // view keeps animating.
            repeatCount = ValueAnimator.INFINITE
        }
    }
}
