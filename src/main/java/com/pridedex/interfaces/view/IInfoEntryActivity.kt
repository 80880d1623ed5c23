/*
 * Info entry callbacks: random nickname, avatar upload, info update by type, zipping progress and
 * completion, invitation code, video and image registration with object keys, photo-video
 * completion, and no-avatar and no-nickname signals.
 */
package com.pridedex.interfaces.view

interface IInfoEntryActivity {
    fun onRandomNickname(nickname: String)
    fun onUploadAvatar(success: Boolean, message: String)
    fun updateInfo(type: Int)
    fun onZippingComplete(success: Boolean)
    fun onInvitationCodeResponse(inviteCode: String)
    fun onZipping()
    /**
     * objectKey is non-null in the signature, so it is passed even when success is false.
     */
    fun onVideoRegistered(success: Boolean, objectKey: String, message: String)
    fun onImageRegistered(success: Boolean, objectKey: String, message: String)
    fun onPhotoVideoComplete(success: Boolean, message: String)
    fun noAvatar()
    fun noNickname()
    fun onInvitationCode(data: Boolean)
}
