/*
 * Two independent callbacks: the message-notification permission flag, and a list of cover
 * entities for photos.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CoverEntity

interface IBackgroundRunSetActivity : IBaseView {
    fun onShowMsgNotifyPermission(isNotify: Boolean)
    fun onPhotoResponse(lists: List<CoverEntity>)
}
