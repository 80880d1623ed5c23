/*
 * Presenter contract that gets a nullable IRealPersonAuthenticationAgainActivity through onCreate.
 * getCertifyUrl is its only member that returns a value, a String, given a url string. The uploads
 * take a File, a path, two object keys, or a Context with a LocalMedia.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.view.IRealPersonAuthenticationAgainActivity
import java.io.File

interface IRealCertifyAgainPresenter : IBasePresenter {
    fun onCreate(view: IRealPersonAuthenticationAgainActivity?)
    fun getCertifyUrl(url: String): String
    fun uploadAvatar(avatarFile: File)
    fun uploadPhoto(path: String)
    fun uploadPhotoAndVideo(photoObjectKey: String, videoObjectKey: String)
    fun uploadVideo(context: Context, media: LocalMedia)
}
