/*
 * Adds a Context-taking contact call, a settings request and interact fetches. The load-more
 * variant takes an explicit page index and size alongside the sort flag.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface ICloseFriendsPresenter : IBasePresenter {
    fun smsContact(context: Context, targetId: String)
    fun requestSetting()
    fun getInteract(isSort: Boolean)
    fun getMoreInteract(pageIndex: Int, pageSize: Int, isSort: Boolean)
}
