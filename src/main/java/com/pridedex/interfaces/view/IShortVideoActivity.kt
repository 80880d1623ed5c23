/*
 * Extends IBaseView with callbacks for zipping start and end, image and video uploads that each
 * report success, an object key and a message, an overall upload result, and first and further
 * pages of short videos as mutable lists.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ShortVideoEntity

interface IShortVideoActivity : IBaseView {
    fun onZipping()
    fun onZippingComplete(success: Boolean)
    fun onImageUploadComplete(success: Boolean, objectKey: String, message: String)
    fun onVideoUploadComplete(success: Boolean, objectKey: String, message: String)
    fun onUploadComplete(success: Boolean, message: String)
    fun onShortVideoResponse(lists: MutableList<ShortVideoEntity.ShortVideo>)
    fun onMoreShortVideoResponse(lists: MutableList<ShortVideoEntity.ShortVideo>)
}
