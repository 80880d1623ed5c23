/*
 * Presenter contract whose members mostly repeat IPersonalDetailPresenter's signatures. Here
 * smsContact has no MessageResourceType parameter, and deleteShortVideo is extra.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ClientEntity

interface IVideoPlayPresenter : IBasePresenter {
    fun getClient(targetId: String)
    fun videoContact(context: Context, client: ClientEntity)
    fun smsContact(context: Context, client: ClientEntity)
    fun dynamicLike(id: String)
    /**
     * videoInteraction adds an Int type and a comment string to the short video id.
     */
    fun videoInteraction(shortId: String, type: Int, comment: String)
    fun strangerHi(targetId: String)
    fun videoCardStatus(targetId: String)
    fun deleteShortVideo(shortVideoId: String)
}
