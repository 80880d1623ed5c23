/*
 * Presenter contract that mixes contact calls taking a ClientEntity with calls keyed by a string
 * id. Here dynamicComment requires targetId, unlike IPersonalDetailPresenter's version, which
 * gives it a default.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ClientEntity

interface IPhotoPreviewPresenter : IBasePresenter {
    fun smsContact(context: Context, client: ClientEntity)
    fun videoContact(context: Context, client: ClientEntity)
    fun strangerHi(targetId: String)
    fun getClient(targetId: String)
    fun dynamicLike(id: String)
    fun dynamicComment(id: String, text: String?, targetId: String)
}
