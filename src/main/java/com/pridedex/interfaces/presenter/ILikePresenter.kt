/*
 * Adds like-list fetch and load-more, both taking a type string and an isActive flag. It also has
 * Context-taking contact calls, a consumption check on id and text, and strangerHi, which takes an
 * id.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface ILikePresenter : IBasePresenter {
    fun checkConsumption(targetId: String, text: String)
    fun getLikeList(type: String, isActive: Boolean)
    fun getMoreLikeList(type: String, isActive: Boolean)
    fun smsContact(context: Context, targetId: String)
    fun videoContact(context: Context, targetId: String)
    fun strangerHi(id: String)
}
