/*
 * Handles a chat notification tap by opening the private conversation named by the intent's
 * targetId extra on the most recent activity, then posting true on the "key_clear_notify"
 * LiveEventBus channel.
 */
package com.velrilia.ll.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pridedex.base.mvp.ActivityCollector
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import org.apache.log4j.Logger

/**
 * 聊天通知广播
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any exception is swallowed, and since the post comes after routing, a failed route also
        // skips the clear signal.
        try {
            val targetId = intent?.getStringExtra("targetId")
            val conversationType = Conversation.ConversationType.PRIVATE
            val bundle: Bundle = Bundle()
            bundle.putSerializable("clientId", targetId);
            RouteUtils.routeToConversationActivity(ActivityCollector.getLastActivity(), conversationType, targetId, bundle)
            com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_clear_notify").post(true)
        } catch(e:Exception) {
        }
    }

    companion object {

        private val logger = Logger.getLogger(NotificationBroadcastReceiver::class.java)
    }

}
