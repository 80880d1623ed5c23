/*
 * Presenter contract that is handed a nullable IOnlineActivity in onCreate. getOnlineList and
 * getMoreOnlineList take no paging arguments, so any paging position has to live inside the
 * implementation.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.view.IOnlineActivity

interface IOnlinePresenter : IBasePresenter {
    fun onCreate(view: IOnlineActivity?)
    fun smsContact(context: Context, targetId: String)
    fun videoContact(context: Context, targetId: String)
    /**
     * checkConsumption takes a target id and a text string and returns nothing.
     */
    fun checkConsumption(targetId: String, text: String)
    fun getOnlineList()
    fun getMoreOnlineList()
}
