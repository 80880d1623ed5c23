/*
 * New friend callbacks: a MutableList of AddFriendResponse and a handling outcome.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.AddFriendResponse

interface INewFriendActivity {
    fun onFriendChanged(friendList: MutableList<AddFriendResponse>)
    fun onHandleFriendComplete(success: Boolean)
}
