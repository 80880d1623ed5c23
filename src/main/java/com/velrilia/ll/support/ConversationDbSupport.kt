/*
 * Keeps per-conversation bookkeeping in the LitePal database for the logged-in user: chat counts,
 * the last offline message time, close friends and messages still awaiting interaction. Every
 * lookup and upsert is keyed on both targetId and loginService.userId. The init block injects
 * those services on construction. Several methods broadcast the stored row on LiveEventBus, so
 * screens refresh without querying.
 */
package com.velrilia.ll.support

import com.jeremyliao.liveeventbus.LiveEventBus
import android.content.Context
import com.velrilia.ll.utils.DateUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.db.ChatCount
import com.pridedex.interfaces.entities.db.CloseFriend
import com.pridedex.interfaces.entities.db.MessageNotReplied
import com.pridedex.interfaces.entities.db.OfflineMessage
import com.pridedex.interfaces.entities.db.OnlineStatus
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import javax.inject.Inject
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger
import org.litepal.LitePal

@EBean(scope = EBean.Scope.Singleton)
open class ConversationDbSupport(val context: Context) : IConversationDbSupport {

    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var webApi: WebApi
    @Inject
    lateinit var ossService: IOssSupport

    init {
        ComponentUtils.inject(this, context)
    }

    companion object {
        private val logger = Logger.getLogger(ConversationDbSupport::class.java)
    }

    /**
     * Returns the count from the first matching ChatCount row, or 0 when there is none. The row is
     * posted on key_chat_count only when it is found, so listeners hear nothing for a new target.
     */
    override fun findChatCount(targetId: String): Int {
        var chatCount = 0
        val countListQuery = LitePal.where("targetId = ? and userId = ? ", targetId, loginService.userId)
        val countList = countListQuery.find(ChatCount::class.java)

        if (countList.isNotEmpty()) {
            chatCount = countList[0].getCount()
            LiveEventBus.get<Any>("key_chat_count").post(countList[0])
        }
        return chatCount
    }

    override fun updateChatCount(targetId: String, isCall: Boolean) {
        val countListQuery = LitePal.where("targetId = ? and userId = ?", targetId, loginService.userId)
        val countList = countListQuery.find(ChatCount::class.java)
        if (countList.isNotEmpty()) {
            // The call flag is sticky: once a row is marked as a call, it stays marked. For
            // example, a row with count 4 and call true, updated with isCall false, becomes count
            // 5 with call still true.
            val call: Boolean = if (isCall) {
                true
            } else {
                countList[0].isCall()
            }
            ChatCount(loginService.userId, targetId, call, countList[0].getCount() + 1)
                    .saveOrUpdate("targetId = ? and userId = ?", targetId, loginService.userId)
        } else {
            ChatCount(loginService.userId, targetId, isCall, 1)
                    .saveOrUpdate("targetId = ? and userId = ?", targetId, loginService.userId)
        }
        // Re-reading the row here broadcasts the updated count to key_chat_count listeners.
        findChatCount(targetId)
    }

    override fun addOfflineMessage(targetId: String, time: Long) {
        OfflineMessage(loginService.userId, targetId, time)
                .saveOrUpdate("userId = ? and targetId = ?", loginService.userId, targetId)
    }

    /**
     * Returns 1 when no offline record exists. With a record, it returns 1 if
     * DateUtils.cdTime(stored time, now, 5) is true and 2 otherwise.
     */
    override fun getOfflineMessageState(targetId: String): Int {
        var offline = 1
        val listQuery = LitePal.where("targetId = ? and userId = ? ", targetId, loginService.userId)
        val list = listQuery.find(OfflineMessage::class.java)
        if (list.isNotEmpty()) {
            offline = if (DateUtils.cdTime(list[0].getTime(), System.currentTimeMillis(), 5)) {
                1
            } else {
                2
            }
        }
        return offline
    }

    override fun findCloseFriend(targetId: String) {
        val listQuery = LitePal.where("targetId = ? and userId = ? ", targetId, loginService.userId)
        val list = listQuery.find(CloseFriend::class.java)
        if (list.isNotEmpty()) {
            LiveEventBus.get<Any>("key_close_friend_refresh_notify").post(list[0])
        }
    }

    override fun addCloseFriend(targetId: String, content: String, type: String, time: Long, status: Int) {
        val addCloseFriend = CloseFriend(loginService.userId, targetId, content, type, time, status)
        addCloseFriend.saveOrUpdate("userId = ? and targetId = ?", loginService.userId, targetId)
        // Only status 1 triggers the refresh and the online-status request; other statuses are
        // stored without notice.
        if (status == 1) {
            LiveEventBus.get<Any>("key_close_friend_refresh_notify").post(addCloseFriend)
            //密友后，请求在线通知
            LiveEventBus.get<Any>("key_find_online_status").post(OnlineStatus("", targetId, 1, 0))
        }
    }

    /**
     * Counts close-friend rows across all users. Above 1000 rows it empties the whole table rather
     * than trimming it, while exactly 1000 leaves the table intact.
     */
    override fun deleteCloseFriend() {
        val closeFriendCount = LitePal.count(CloseFriend::class.java)
        if (closeFriendCount > 1000) {
            LitePal.deleteAll(CloseFriend::class.java)
        }
    }

    override fun addInteract(targetId: String, content: String, type: String, time: Long, status: Int) {
        // Delegates to the six-argument overload with intimacy 0f.
        addInteract(targetId, content, type, time, status, 0f)
    }

    override fun addInteract(targetId: String, content: String, type: String, time: Long, status: Int, intimacy: Float) {
        // Posts the interact refresh event and writes nothing to the database itself.
        LiveEventBus.get<Any>("key_is_refresh_interact").post(true)
    }

    override fun messageInteractionList(): MutableList<MessageNotReplied> {
        val list: MutableList<MessageNotReplied>
        // Users with sex 1 get pending rows whose source is 1, and all others get rows whose
        // source is 0. In both cases, only rows still at messageInteraction 0 are returned.
        if (loginService.sex == 1) {
            list = LitePal.where("userId = ? and source = ? and messageInteraction = ?", loginService.userId, "1", "0")
                    .find(MessageNotReplied::class.java)
        } else {
            list = LitePal.where("userId = ? and source = ? and messageInteraction = ?", loginService.userId, "0", "0")
                    .find(MessageNotReplied::class.java)
        }
        return list
    }

    override fun addMessageInteraction(targetId: String, source: Int, time: Long) {
        val messageList = LitePal.where("targetId = ? and userId = ? ", targetId, loginService.userId)
                .find(MessageNotReplied::class.java)
        // A first message stores interaction 0. An existing row is rewritten with interaction 1
        // and the new time when the source differs or the row is already at 1. A repeat from the
        // same source while still at 0 leaves the row and its original time untouched.
        if (messageList.isNotEmpty()) {
            if (messageList[0].getSource() != source || messageList[0].getMessageInteraction() == 1) {
                MessageNotReplied(loginService.userId, targetId, source, 1, time)
                        .saveOrUpdate("userId = ? and targetId = ?", loginService.userId, targetId)
            }
        } else {
            MessageNotReplied(loginService.userId, targetId, source, 0, time)
                    .saveOrUpdate("userId = ? and targetId = ?", loginService.userId, targetId)
        }
    }

    override fun deleteMessageInteraction(targetId: String) {
        // Removes every pending row for this target and the current user.
        LitePal.deleteAll(MessageNotReplied::class.java, "targetId = ? and userId = ?", targetId, loginService.userId)
    }
}
