/*
 * Adds album, short-video and voice-status fetches by id, client and profile updates taking
 * String-to-Any maps, two novice-task calls, and an avatar upload taking a File. None of these
 * calls returns a value.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import java.io.File

interface IInfoEditPresenter : IBasePresenter {
    fun getAlbum(userId: String)
    fun getShortVideo(targetId: String)
    fun getTaskNovice()
    fun getVoiceAutographStatus(userId: String)
    fun isTaskNovice()
    fun requestClient()
    fun requestProfile()
    fun updateClient(map: Map<String, Any>)
    fun updateProfile(map: Map<String, Any>)
    fun uploadAvatar(avatar: File)
}
