/*
 * Extends IBaseView with callbacks for a client, free video tips, an Int result with a message,
 * delete success, and interaction and like results whose Boolean may be null.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ClientEntity

interface IVideoPlayActivity : IBaseView {
    fun onClientResponse(client: ClientEntity)
    fun onFreeVideoTips(hasVideo: Boolean)
    fun onStrangerHi(result: Int, message: String)
    fun onVideoDeleteResponse(isSuccess: Boolean, msg: String)
    fun onVideoInteraction(success: Boolean?, message: String?)
    fun onDynamicLike(success: Boolean?)
}
