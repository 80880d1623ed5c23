package com.velrilia.ll.view.widget

import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.cos
import kotlin.math.sin

/**
 * Moves a view along an ellipse with the given horizontal and vertical diameters (px), starting at
 * startAngle degrees, while turning it about its centre (pivotX, pivotY) by rotationStep degrees
 * per lap. One lap per duration; the view's own position is the centre of the ellipse.
 */
class CircleAnimation(
    private val width: Int,
    private val height: Int,
    private val rotationStep: Int,
    private val startAngle: Int,
    private val pivotX: Int,
    private val pivotY: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Sweeps startAngle to startAngle + 360 over one run; startAngle 90 at half time gives
        // 270°.
        val angle = Math.toRadians((startAngle + 360f * interpolatedTime).toDouble())
        // Half the diameter is the radius; at 0° the view sits width/2 px right of its own place.
        val dx = (width / 2f * cos(angle)).toFloat()
        val dy = (height / 2f * sin(angle)).toFloat()
        val matrix = t.matrix
        // Rotation first, then translation, so the turn stays about the pivot; adding the offset
        // first would swing it around the pivot too.
        matrix.setRotate(rotationStep * interpolatedTime, pivotX.toFloat(), pivotY.toFloat())
        matrix.postTranslate(dx, dy)
    }
}
