/*
 * Contract where randomVideoMsg, msg and media each take a NotificationEntity.
 * checkNotificationsChannelEnabled returns a Boolean for a channel id.
 */
package com.pridedex.interfaces.support

import android.content.Context
import com.pridedex.interfaces.entities.NotificationEntity

interface INotificationSupport {
    fun randomVideoMsg(notification: NotificationEntity)
    fun msg(notification: NotificationEntity)
    fun media(notification: NotificationEntity)
    fun initNotification()
    fun checkNotificationsChannelEnabled(channelId: String): Boolean
    /**
     * Takes a Context, the channel id and an Int type.
     */
    fun openNotificationsChannelSettings(context: Context, channelId: String, type: Int)
}
