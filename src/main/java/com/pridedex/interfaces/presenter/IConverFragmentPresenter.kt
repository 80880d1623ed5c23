/*
 * Declares ten calls, seven of them keyed by a target id string. The audio and video contact calls
 * take a Context and a whole ClientEntity, and sendGift adds a count and a ChatGiftEntity. All ten
 * return nothing, so results reach callers by other routes.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ChatGiftEntity
import com.pridedex.interfaces.entities.ClientEntity

interface IConverFragmentPresenter : IBasePresenter {
    fun getClient(targetId: String)
    fun audioContact(context: Context, client: ClientEntity)
    fun videoContact(context: Context, client: ClientEntity)
    fun sendGift(targetId: String, count: Int, bean: ChatGiftEntity)
    fun harass(targetId: String)
    fun freeVideo(targetId: String)
    fun refreshClient()
    fun getAlbum(targetId: String)
    fun getTips(targetId: String)
    fun checkConsumption(targetId: String, text: String)
}
