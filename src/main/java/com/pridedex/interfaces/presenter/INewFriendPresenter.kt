/*
 * Presenter contract that receives a nullable INewFriendActivity through onCreate. Its list call
 * takes a refresh flag, and handleRequest takes an AddFriendResponse and an agree flag.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.AddFriendResponse
import com.pridedex.interfaces.view.INewFriendActivity

interface INewFriendPresenter : IBasePresenter {
    fun onCreate(view: INewFriendActivity?)
    fun clearUnread()
    fun requestNewFriend(refresh: Boolean)
    fun handleRequest(friendRequest: AddFriendResponse, agree: Boolean)
}
