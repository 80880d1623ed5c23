/*
 * Real person authentication callbacks: zipping progress and completion, image and video
 * registration with object keys, and photo-video completion.
 */
package com.pridedex.interfaces.view

interface IRealPersonAuthenticationActivity {
    fun onZippingComplete(success: Boolean)
    fun onZipping()
    fun onImageRegistered(success: Boolean, objectKey: String, message: String)
    fun onPhotoVideoComplete(success: Boolean, message: String)
    fun onVideoRegistered(success: Boolean, objectKey: String, message: String)
}
