/*
 * The two submitInfo overloads differ only by the File avatarFile placed between emotionalState
 * and invitationCode, so callers pick one by argument count. Photo upload takes a path string,
 * video upload needs a Context and a LocalMedia, and uploadPhotoAndVideo takes two object-key
 * strings.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter
import java.io.File

interface IInfoEntryPresenter : IBasePresenter {
    fun checkInvitationCode(trim: String)
    fun customerService(context: Context)
    fun getInvitationCode()
    fun getNickname()
    fun submitInfo(sex: Int, nickname: String, birthday: String, emotionalState: Int, avatarFile: File, invitationCode: String)
    fun uploadPhoto(path: String)
    fun uploadPhotoAndVideo(photoObjectKey: String, videoObjectKey: String)
    fun uploadVideo(context: Context, media: LocalMedia)
    fun submitInfo(sex: Int, nickname: String, birthday: String, emotionalState: Int, invitationCode: String)
}
