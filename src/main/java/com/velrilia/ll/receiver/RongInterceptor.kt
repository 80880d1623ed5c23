/*
 * Customizes the Rong IM notification interceptor: it keeps the default channel, leaves pending
 * intents to the base class, treats every message as intercepted and treats none as high priority.
 */
package com.velrilia.ll.receiver

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import io.rong.imkit.notification.DefaultInterceptor
import io.rong.imlib.model.Message

class RongInterceptor : DefaultInterceptor() {

    override fun onRegisterChannel(defaultChannel: NotificationChannel?): NotificationChannel {
        // Throws NullPointerException if the SDK passes a null channel.
        return defaultChannel!!
    }

    override fun onPendingIntent(pendingIntent: PendingIntent?, intent: Intent?): PendingIntent {
        return super.onPendingIntent(pendingIntent, intent)
    }

    /**
     * 收到内容后的处理
     *@return 不展示原生通知，返回true
     *@return 需要原生通知，返回false
     */
    override fun isNotificationIntercepted(message: Message?): Boolean {
        return true
    }

    /**
     * 设置高优先级
     * @return true 高优先级，false 低优先级
     */
    override fun isHighPriorityMessage(message: Message?): Boolean {
        return false
    }
}
