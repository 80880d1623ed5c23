/*
 * Presenter contract for short videos. uploadShortVideo takes a Context, a path, a file name and a
 * Long size, and uploadCoverAndVideo takes two object keys and a Long duration.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface IShortVideoPresenter : IBasePresenter {
    fun getMoreShortVideo(targetId: String, justSuccess: String)
    fun uploadPhoto(path: String)
    fun uploadShortVideo(context: Context, path: String, fileName: String, videoSize: Long)
    fun uploadCoverAndVideo(coverObjectKey: String, videoObjectKey: String, duration: Long)
    /**
     * getShortVideo and getMoreShortVideo take the same pair of strings, targetId and justSuccess.
     */
    fun getShortVideo(targetId: String, justSuccess: String)
    fun deleteShortVideo(shortVideoId: String)
}
