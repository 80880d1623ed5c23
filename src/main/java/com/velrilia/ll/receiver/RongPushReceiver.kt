/*
 * Answers Rong push callbacks with fixed values and ignores the context, push type and message:
 * arrival returns true for every push, and a click returns false for every push.
 */
package com.velrilia.ll.receiver

import android.content.Context
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage
import org.apache.log4j.Logger

/**
 * 聊天消息接收
 */
class RongPushReceiver :PushMessageReceiver(){
    override fun onNotificationMessageArrived(
            context: Context?,
            pushType: PushType?,
            notificationMessage: PushNotificationMessage?
    ): Boolean {
        // Gives the same constant answer as RongInterceptor.isNotificationIntercepted, which also
        // returns true for every message.
        return true
    }

    override fun onNotificationMessageClicked(
            context: Context?,
            pushType: PushType?,
            notificationMessage: PushNotificationMessage?
    ): Boolean {
        return false
    }

    companion object {
        private val logger = Logger.getLogger(RongPushReceiver::class.java)
    }
}
