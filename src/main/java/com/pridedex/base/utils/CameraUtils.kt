package com.pridedex.base.utils

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import java.lang.ref.WeakReference

/**
 * The front camera shown by CameraSurfaceView: one open camera at a time, on the surface last
 * handed over. Without camera permission nothing is opened until resumeCamera after a grant.
 */
@Suppress("DEPRECATION")
object CameraUtils {

    /**
     * This state is shared by the whole process, so at most one camera is held at a time.
     */
    private var camera: Camera? = null
    private var cameraId = -1
    private var activityRef: WeakReference<Activity>? = null
    private var holder: SurfaceHolder? = null

    private fun frontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return id
        }
        // Without a front camera, camera 0 is used. -1 means the device has no camera.
        return if (Camera.getNumberOfCameras() > 0) 0 else -1
    }

    /**
     * Shows the front camera (or the first one) on the holder, when camera permission is granted.
     */
    @JvmStatic
    fun openFrontalCamera(activity: Activity, holder: SurfaceHolder) {
        // Releases any camera still held first, so opening again never meets one this process
        // keeps open.
        releaseCamera()
        activityRef = WeakReference(activity)
        this.holder = holder
        open()
    }

    private fun open() {
        val activity = activityRef?.get() ?: return
        val holder = holder ?: return
        // Without permission the activity and holder stay remembered, so resumeCamera can open the
        // camera after a grant.
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) return
        val id = frontCameraId()
        if (id < 0) return
        val opened = Camera.open(id)
        cameraId = id
        camera = opened
        opened.setDisplayOrientation(getOrientation(activity))
        opened.setPreviewDisplay(holder)
        opened.startPreview()
    }

    /**
     * Degrees the preview must be turned to appear upright on the activity's current rotation.
     */
    @JvmStatic
    fun getOrientation(activity: Activity): Int {
        // Before a camera is open, the angle is worked out for the camera that would be chosen.
        val id = if (cameraId >= 0) cameraId else frontCameraId()
        if (id < 0) return 0
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(id, info)
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Front images are mirrored, so the angle is negated. Front sensor 270 on display 90 gives
        // (360 - 0) % 360 = 0. Back sensor 90 on display 0 gives 90.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    @JvmStatic
    fun pauseCamera() {
        camera?.stopPreview()
    }

    /**
     * Restarts the preview, opening the camera first if it could not be opened before.
     */
    @JvmStatic
    fun resumeCamera() {
        val opened = camera
        if (opened == null) open() else opened.startPreview()
    }

    /**
     * Closes the camera and forgets the surface.
     */
    @JvmStatic
    fun releaseCamera() {
        // Preview is stopped before release, and the released camera is dropped because it can't
        // be used again.
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
        cameraId = -1
        // With holder and activity forgotten, resumeCamera opens nothing until openFrontalCamera
        // runs again.
        holder = null
        activityRef = null
    }
}
