/*
 * Presenter contract holding the same three upload calls, with identical signatures, as
 * IRealCertifyAgainPresenter, but without onCreate, getCertifyUrl or uploadAvatar.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter

interface IRealCertifyPresenter : IBasePresenter {
    fun uploadPhoto(path: String)
    fun uploadPhotoAndVideo(photoObjectKey: String, videoObjectKey: String)
    fun uploadVideo(context: Context, media: LocalMedia)
}
