package com.pridedex.base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.pridedex.base.utils.CameraUtils

/**
 * Live preview of the front camera while the surface exists; the camera is opened when the
 * surface appears and released when it goes away.
 */
class CameraSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The view must be created with an Activity context, or this cast throws.
        CameraUtils.openFrontalCamera(context as Activity, holder)
    }

    /**
     * Size changes leave the running preview as it is.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The surface the preview drew on is gone, so the camera is released with it.
        CameraUtils.releaseCamera()
    }
}
