/*
 * Plaza callbacks: moment refresh and load-more, delete, stranger hi result, friend circle send,
 * suggestion list, nullable like flag, onDianZanRefreshList by position, comment result and tab
 * switch. Moment and suggestion lists are nullable and come with a success flag and message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FriendCircleEntity
import com.pridedex.interfaces.entities.MomentEntity

interface IPlazaFragment : IBaseView {
    fun onRefreshComplete(moments: List<MomentEntity>?, success: Boolean, message: String)
    fun onLoadMoreComplete(moments: List<MomentEntity>?, success: Boolean, message: String)
    fun onDeleteComplete(success: Boolean, message: String)
    fun onStrangerHi(result: Int, msg: String)
    fun onSendFriendCircle(bean: FriendCircleEntity)
    fun onSuggestListChanged(success: Boolean, message: String, suggestList: List<ClientEntity>?)
    fun onDynamicLike(b: Boolean?)
    /**
     * position is an Int telling which row to refresh.
     */
    fun onDianZanRefreshList(position: Int)
    /**
     * result is an Int code, msg the message and text the comment text.
     */
    fun onDynamicComment(result: Int, msg: String, text: String)
    fun onSwitchTab()
}
