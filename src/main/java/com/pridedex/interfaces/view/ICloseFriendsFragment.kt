/*
 * Close friends callbacks cover settings, the interact list and its further items, per-target
 * friend records and online-remind status, unread data, intimacy, a no-payload refresh and an
 * unread-clear signal. Every reference-typed parameter is nullable, so handlers check for null
 * before use.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.entities.IntimacyEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.UnreadEntity
import com.pridedex.interfaces.entities.db.CloseFriend

interface ICloseFriendsFragment : IBaseView {
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?)
    fun onInteractResponse(success: Boolean, list: List<CloseFriendsEntity>?)
    fun onMoreInteractResponse(success: Boolean, list: List<CloseFriendsEntity>?)
    fun onRefreshInteract()
    /**
     * closeFriend is a stored db entity record for targetId; both arrive nullable.
     */
    fun onCloseFriendResponse(targetId: String?, closeFriend: CloseFriend?)
    fun onUnreadResponse(unread: UnreadEntity?)
    fun onIntimacyResponse(intimacy: IntimacyEntity?)
    /**
     * status is a raw Int for the online-remind state of targetId.
     */
    fun onOnlineRemindStatusResponse(targetId: String?, status: Int)
    fun onSumUnreadResponse(hasUnread: Boolean)
    fun onClearInteractUnreadResponse()
}
