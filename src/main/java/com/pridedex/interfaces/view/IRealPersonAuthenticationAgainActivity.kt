/*
 * Same five upload flow callbacks as IRealPersonAuthenticationActivity plus a separate upload
 * error callback with success flag and message, declared as an IBaseView.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IRealPersonAuthenticationAgainActivity : IBaseView {
    fun onImageRegistered(success: Boolean, objectKey: String, message: String)
    fun onZipping()
    fun onZippingComplete(success: Boolean)
    fun onPhotoVideoComplete(success: Boolean, message: String)
    fun onUploadError(success: Boolean, message: String)
    fun onVideoRegistered(success: Boolean, objectKey: String, message: String)
}
