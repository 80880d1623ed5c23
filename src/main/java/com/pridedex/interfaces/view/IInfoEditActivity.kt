/*
 * Info edit callbacks: profile and client results with success flag and message, short video and
 * album cover lists, avatar upload outcome, novice task data and state, and voice autograph audit
 * status.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.VoiceAuditEntity

interface IInfoEditActivity : IBaseView {
    fun onProfileResponse(isSuccess: Boolean, profile: ProfileEntity?, message: String)
    fun onClientResponse(isSuccess: Boolean, client: ClientEntity?, message: String)
    fun onShortVideoResponse(list: List<CoverEntity>)
    fun onCoverUpdate(albumList: List<CoverEntity>)
    /**
     * z is the upload success flag, paired with the message.
     */
    fun onUploadAvatar(z: Boolean, message: String)
    fun onNoviceTask(tasks: TaskResponse)
    fun onIsTaskNovice(state: Boolean)
    fun onVoiceAutographStatus(data: VoiceAuditEntity)
}
