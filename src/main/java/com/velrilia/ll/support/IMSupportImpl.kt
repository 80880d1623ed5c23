/*
 * A singleton over the Rong IM kit for the signed-in user. initIMService registers the kit hooks
 * once, then connects. From then on, each received message goes through onMessage: server notices
 * become event bus posts or popups, and other counted private messages update the chat count,
 * unread counts and a top banner. The rest of the class opens chats and calls, sends text and
 * images, inserts local messages, and manages conversations. Most results leave as LiveEventBus
 * posts or through the listeners that screens set and clear, and failures are usually only logged.
 */
package com.velrilia.ll.support

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.AppUtils as UtilAppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.BlackScreenEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.ConversationEntity
import com.pridedex.interfaces.entities.FaceCheckEntity
import com.pridedex.interfaces.entities.GiftEntity
import com.pridedex.interfaces.entities.HangoutCountDownEntity
import com.pridedex.interfaces.entities.MessageInsideEntity
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.VideoCommentEntity
import com.pridedex.interfaces.entities.ViolationEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IConversationSupport
import com.pridedex.interfaces.support.IFloatingSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.IInsideAppMessageSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IMessageSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IReportSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.support.OnClearHistoryMessageListener
import com.pridedex.interfaces.support.OnIMServiceSendMessageListener
import com.pridedex.interfaces.support.OnIntimacyChangeListener
import com.velrilia.ll.im.BlackScreenNotify
import com.velrilia.ll.im.ChatReminderMessage
import com.velrilia.ll.im.EmptyLayoutNotify
import com.velrilia.ll.im.FacelessDialogNotify
import com.velrilia.ll.im.FacelessToastNotify
import com.velrilia.ll.im.GiftCustomMessage
import com.velrilia.ll.im.GiftPlayNotify
import com.velrilia.ll.im.HangoutCountDownNotify
import com.velrilia.ll.im.LookedMeUnreadNotify
import com.velrilia.ll.im.NameAuthenticationNotify
import com.velrilia.ll.im.NewBeLookedNotify
import com.velrilia.ll.im.PrivateConversationProcessor
import com.velrilia.ll.im.RechargeNotify
import com.velrilia.ll.im.RechargeRewardDiamondNotify
import com.velrilia.ll.im.RechargeRewardFreeMsgCardNotify
import com.velrilia.ll.im.RechargeRewardFreeVideoCardNotify
import com.velrilia.ll.im.RegisterRewardDiamondNotify
import com.velrilia.ll.im.RegisterRewardFreeMsgCardNotify
import com.velrilia.ll.im.RegisterRewardFreeVideoCardNotify
import com.velrilia.ll.im.RemainNotEnoughNotify
import com.velrilia.ll.im.TaskRedBagNotify
import com.velrilia.ll.im.VideoEvaluateNotify
import com.velrilia.ll.im.ViolationNotify
import com.velrilia.ll.im.VirtualMessageNotify
import com.velrilia.ll.view.activity.message.ConversationActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.callkit.RongCallKit
import io.rong.calllib.RongCallCommon
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import java.io.File
import javax.inject.Inject

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * The app's side of the IM: connects with the user's IM token, opens conversations and calls,
 * sends and inserts messages, keeps the unread counts, and turns the server's notice messages into
 * the app events their screens and popups listen to.
 */
@EBean(scope = EBean.Scope.Singleton)
class IMSupportImpl(val context: Context) : IImSupport {

    /**
     * HISTORY_KEEP_MS is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. That is above Int's
     * 2,147,483,647, so the 30L keeps the product a Long. HIDDEN_LATEST_MESSAGES is the set that
     * checkMessage tests object names against.
     */
    companion object {
        private val logger = Logger.getLogger(IMSupportImpl::class.java)

        // Conversation history older than this is cleared by clearRemoteHistoryMessages.
        private const val HISTORY_KEEP_MS = 30L * 24 * 60 * 60 * 1000

        // Locally inserted reminders that do not make a conversation worth listing.
        private val HIDDEN_LATEST_MESSAGES = setOf("", "MJ:ChatReminderMsg", "MJ:EmptyLayoutMsg", "MJ:NameAuthMsg")
    }

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var conversationService: IConversationSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var notificationService: INotificationSupport

    @Inject
    lateinit var floatingWindowService: IFloatingSupport

    @Inject
    lateinit var insideMsgService: IInsideAppMessageSupport

    @Inject
    lateinit var dataReportService: IReportSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var messageService: IMessageSupport

    @Inject
    lateinit var checkService: ICheckSupport

    /**
     * Intimacy needed before startSendImage lets pictures go out. It stays 0 until
     * setPictureIntimacyConfiguration is called.
     */
    private var pictureIntimacy = 0f

    /**
     * Only stored and returned. Nothing in this class reads it.
     */
    private var registerUrlValue = ""

    // Sender of the friend-request notices; the server has not named one to this app.
    private val newFriendId = ""

    /**
     * The source used when a caller gives none: the startConversation overloads without fromType
     * and sendMessage(targetId, content). It changes only through setCurrentFromType.
     */
    private var currentFromType = MessageResourceType.TYPE_FROM_CHAT

    /**
     * Each listener has one slot. Setting a new listener replaces the previous one, and clearing
     * sets the slot to null.
     */
    private var sendMessageListener: OnIMServiceSendMessageListener? = null

    private var intimacyChangeListener: OnIntimacyChangeListener? = null

    /**
     * Guards startListening, so a second initIMService does not register the interceptor and
     * listeners again.
     */
    private var listening = false

    /**
     * The observers are registered after injection, because updateUserInfo and the chat room
     * report use injected services. observeForever ties them to no lifecycle, and nothing here
     * removes them.
     */
    init {
        ComponentUtils.inject(this, context)
        LiveEventBus.get("key_update_im_user_info", ClientEntity::class.java).observeForever { updateUserInfo(it) }
        LiveEventBus.get("key_chat_room_status", String::class.java).observeForever { dataReportService.chatroomStatus(it) }
    }

    // ---- connection ----

    override fun initIMService(token: String, user: User) {
        // A blank token returns before any listener is registered and before the user cache is
        // touched.
        if (token.isBlank()) {
            logger.warn("no IM token, IM not connected")
            return
        }
        // The hooks are in place before connect is called, so they are set by the time connect
        // reports back.
        startListening()
        // The user's own entry in the kit cache gets the avatar URL as returned by
        // ossService.signImageUrl. A null avatar is passed as an empty string.
        RongIM.getInstance().refreshUserInfoCache(
            UserInfo(user.id, user.nickname, Uri.parse(ossService.signImageUrl(user.avatar ?: "")))
        )
        RongIM.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                logger.info("IM connected as $userId")
                // Once connected, the system user's name and avatar are cached, and the private
                // unread count is posted.
                updateSystemUser()
                updatePrivateUnRead()
            }

            // The error code's name is posted on "rongyun_connect". No retry is made here.
            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                logger.error("IM connect failed: $errorCode")
                // The main screen reports the failure to the server.
                LiveEventBus.get<String>("rongyun_connect").post(errorCode.name)
            }
        })
    }

    private fun startListening() {
        if (listening) return
        listening = true
        // The interceptor never blocks a message. It only observes sends to update the listener
        // and the chat counts.
        IMCenter.getInstance().setMessageInterceptor(sendInterceptor)
        // Users the kit doesn't know yet are fetched from the server (answered through
        // key_update_im_user_info).
        RongIM.setUserInfoProvider({ userId -> loginService.refreshIMClient(userId); null }, true)
        // Taps and long presses in the kit's conversation list go to conversationListListener.
        RongConfigCenter.conversationListConfig().setBehaviorListener(conversationListListener)
        // Every received message, live or offline, reaches onMessage through this listener.
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener)
        // Only TOKEN_INCORRECT is acted on. Other connection states are ignored.
        IMCenter.getInstance().addConnectionStatusListener { status ->
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                // The login is no longer valid: the login service signs out.
                LiveEventBus.get<Boolean>("key_token_invalid").post(true)
            }
        }
    }

    /**
     * Every hook returns false, so the kit goes on with its own handling of each message.
     */
    private val sendInterceptor = object : MessageInterceptor {
        override fun interceptReceivedMessage(message: Message, left: Int, hasPackage: Boolean, offline: Boolean) = false

        // Runs before each send through IMCenter, and tells the current send listener, if any.
        override fun interceptOnSendMessage(message: Message): Boolean {
            sendMessageListener?.onSendMessage()
            return false
        }

        // After a counted message is sent, the chat count is updated. The boolean tells the
        // counter whether the message is a call end message.
        override fun interceptOnSentMessage(message: Message): Boolean {
            if (isCounted(message.content)) {
                conversationDbService.updateChatCount(message.targetId, message.content is CallSTerminateMessage)
            }
            return false
        }
    }

    // A tap opens the chat the way every other entry does; a long press offers pin / delete.
    private val conversationListListener = object : ConversationListBehaviorListener {
        // Returning true marks the tap handled, and the chat opens through startConversation with
        // currentFromType and action 0.
        override fun onConversationClick(context: Context, view: View?, conversation: BaseUiConversation): Boolean {
            startConversation(context, conversation.mCore.targetId)
            return true
        }

        override fun onConversationLongClick(context: Context, view: View?, conversation: BaseUiConversation): Boolean {
            // The popup receives the conversation's target and its pin state: 1 when pinned, 0
            // otherwise.
            LiveEventBus.get<ConversationEntity>("key_conversation_list_long_click_popup").post(ConversationEntity().apply {
                targetId = conversation.mCore.targetId
                status = if (conversation.mCore.isTop) 1 else 0
            })
            return true
        }
    }

    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        // Returning false leaves the message to the kit's normal handling after onMessage.
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            onMessage(message, offline)
            return false
        }
    }

    // ---- receiving ----

    private fun onMessage(message: Message, offline: Boolean) {
        // A message without content is ignored.
        val content = message.content ?: return
        // Notices stop here. They are never counted as chat or shown as a banner.
        if (dispatchNotice(message, content, offline)) return
        // Only counted messages in private conversations go on to the counters.
        if (message.conversationType != Conversation.ConversationType.PRIVATE || !isCounted(content)) return
        conversationDbService.updateChatCount(message.targetId, content is CallSTerminateMessage)
        updatePrivateUnRead()
        // The new-friend and system counts are refreshed only when the message comes from that
        // sender.
        if (message.targetId == newFriendId) updateNewFriendUnRead()
        if (message.targetId == getSystemId()) updateSystemUnRead()
        // The banner shows only for live messages while the app is in the foreground and the top
        // screen is not a chat. Example: a message fetched offline at connect gets counted but
        // raises no banner.
        if (!offline && UtilAppUtils.isAppForeground() && ActivityCollector.getLastActivity() !is ConversationActivity) {
            showTopMessage(message, content)
        }
    }

    private fun showTopMessage(message: Message, content: MessageContent) {
        // An unknown sender gives an empty title and avatar.
        val info = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId)
        insideMsgService.showTopMsg(MessageInsideEntity().apply {
            targetId = message.targetId
            title = info?.name ?: ""
            avatar = info?.portraitUri?.toString() ?: ""
            this.content = summaryOf(content)
        })
    }

    /**
     * Text shows its own text, empty if null. Images, gifts and call ends get fixed bracketed
     * labels, video calls and other calls getting different ones. Any other type gets a generic
     * label.
     */
    private fun summaryOf(content: MessageContent): String = when (content) {
        is TextMessage -> content.content ?: ""
        is ImageMessage -> "[图片]"
        is GiftCustomMessage -> "[礼物]"
        is CallSTerminateMessage -> if (content.mediaType == RongCallCommon.CallMediaType.VIDEO) "[视频通话]" else "[语音通话]"
        else -> "[新消息]"
    }

    /**
     * Server notices go to the screens and popups listening for them; true when the message was
     * one. Notices that drive popups are skipped when they arrive from before this connection.
     */
    private fun dispatchNotice(message: Message, content: MessageContent, offline: Boolean): Boolean {
        // Every branch that matches returns true, even when offline suppresses the post. So an old
        // notice is swallowed, not counted as chat. RechargeNotify and the two "looked at me"
        // notices post even when offline.
        when (content) {
            is RegisterRewardDiamondNotify -> if (!offline) LiveEventBus.get<Any>("key_register_reward_diamond_notify").post(content)
            is RechargeRewardDiamondNotify -> if (!offline) LiveEventBus.get<Any>("key_recharge_reward_diamond_notify").post(content)
            is RegisterRewardFreeMsgCardNotify -> if (!offline) LiveEventBus.get<Any>("key_register_free_msg_card_notify").post(content)
            is RechargeRewardFreeMsgCardNotify -> if (!offline) LiveEventBus.get<Any>("key_recharge_free_msg_card_notify").post(content)
            is RegisterRewardFreeVideoCardNotify -> if (!offline) LiveEventBus.get<Any>("key_register_free_video_card_notify").post(content)
            is RechargeRewardFreeVideoCardNotify -> if (!offline) LiveEventBus.get<Any>("key_recharge_free_video_card_notify").post(content)
            is RemainNotEnoughNotify -> if (!offline) LiveEventBus.get<String>("key_remain_not_enough_notify").post(content.text)
            is TaskRedBagNotify -> if (!offline) ActivityCollector.getLastActivity()?.let {
                // The task popup goes on the top activity with type 3. Without an activity the
                // notice is dropped.
                PopSupportImpl_.getInstance_(context).showTackPopup("任务奖励", content.description ?: "", "金币", "", "已存入账户", 3, it)
            }
            is RechargeNotify -> LiveEventBus.get<Int>("key_recharge_notify").post(content.amount)
            is HangoutCountDownNotify -> if (!offline) LiveEventBus.get<HangoutCountDownEntity>("hangout_count_down_notify")
                .post(HangoutCountDownEntity().apply { duration = content.duration })
            is BlackScreenNotify -> if (!offline) LiveEventBus.get<BlackScreenEntity>("black_screen_notify").post(BlackScreenEntity())
            is ViolationNotify -> if (!offline) {
                // The violation entity is posted under a key chosen by sex:
                // female_violation_notify when loginService.getSex() is 2,
                // key_video_check_tip_popup otherwise.
                val violation = ViolationEntity().apply {
                    this.message = content.message ?: ""
                    duration = content.duration
                    needEndCall = content.needEndCall
                }
                // The female side's call screen shows it; the male side gets the popup.
                val key = if (loginService.getSex() == 2) "female_violation_notify" else "key_video_check_tip_popup"
                LiveEventBus.get<ViolationEntity>(key).post(violation)
            }
            is FacelessDialogNotify -> if (!offline) LiveEventBus.get<String>("key_face_check_popup").post(message.targetId)
            is FacelessToastNotify -> if (!offline) LiveEventBus.get<FaceCheckEntity>("key_face_check_tip_popup")
                .post(FaceCheckEntity().apply {
                    this.message = content.message ?: ""
                    duration = content.duration
                })
            is GiftPlayNotify -> if (!offline) LiveEventBus.get<GiftEntity>("gift_play_notification").post(
                GiftEntity(
                    gift_name = content.gift?.gift_name ?: "",
                    gift_img = content.gift?.gift_img,
                    total = content.total,
                    sender = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId)?.name ?: ""
                )
            )
            is VideoEvaluateNotify -> if (!offline) LiveEventBus.get<VideoCommentEntity>("key_show_evaluate_popup")
                .post(VideoCommentEntity().apply {
                    targetUid = content.femaleId ?: ""
                    rcRoom = content.rcRoom ?: ""
                })
            is LookedMeUnreadNotify, is NewBeLookedNotify -> LiveEventBus.get<Int>("key_refresh_look_me_list").post(1)
            is VirtualMessageNotify -> if (!offline && UtilAppUtils.isAppForeground()) {
                // Opens the busy video screen for the notice's targetId, or the message's targetId
                // when the notice has none. Without a top activity, the singleton's context is
                // used.
                routerService.routeToPath(ActivityCollector.getLastActivity() ?: context, "ui/busy/video",
                    mapOf("targetId" to (content.targetId ?: message.targetId)))
            }
            else -> return false
        }
        // Reached only by the matched notice branches; the else branch has already returned false.
        return true
    }

    /**
     * Reads the MessageTag annotation on the content's class. A null content or a class without
     * the tag is not counted. Otherwise the result depends on whether the tag's flag shares bits
     * with MessageTag.ISCOUNTED.
     */
    private fun isCounted(content: MessageContent?): Boolean {
        val tag = content?.javaClass?.getAnnotation(MessageTag::class.java) ?: return false
        return (tag.flag and MessageTag.ISCOUNTED) != 0
    }

    // ---- users ----

    override fun updateUserInfo(client: ClientEntity) {
        // Users without an id are skipped. Otherwise the kit's cache gets the name and the avatar
        // as signed by ossService.
        if (client.id.isNullOrBlank()) return
        RongIM.getInstance().refreshUserInfoCache(
            UserInfo(client.id, client.nickname, Uri.parse(ossService.signImageUrl(client.avatar ?: "")))
        )
    }

    override fun updateSystemUser() {
        val systemId = getSystemId()
        // Nothing is cached while the system user id is unknown or blank.
        if (systemId.isBlank()) return
        RongIM.getInstance().refreshUserInfoCache(
            UserInfo(systemId, AppUtils.getSystemUserName(), Uri.parse(ossService.signImageUrl(AppUtils.getSystemUserAvatar() ?: "")))
        )
    }

    /**
     * A null id becomes an empty string, which the callers treat as "no system user".
     */
    override fun getSystemId(): String = AppUtils.getSystemUserId() ?: ""

    override fun getNewFriendId(): String = newFriendId

    override fun getPictureIntimacyConfiguration(): Float = pictureIntimacy

    /**
     * MessagePresenter sets this from the settings reply. startSendImage compares the chat's
     * intimacy against it.
     */
    override fun setPictureIntimacyConfiguration(pictureIntimacyConfiguration: Float) {
        pictureIntimacy = pictureIntimacyConfiguration
    }

    override fun getRegisterUrl(): String = registerUrlValue

    override fun setRegisterUrl(registerUrl: String) {
        registerUrlValue = registerUrl
    }

    /**
     * The customer service phone, kept for the system user's chat (which offers a call when set).
     */
    override fun getTelephoneCustomerService() {
        // A new request on every call. The number is stored in shared preferences and is not
        // returned.
        webApi.getTelephoneCustomerService(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String?>> {
                override fun onNext(t: BaseResponseEntity<String?>) {
                    super.onNext(t)
                    // A null number is stored as an empty string. A failed reply leaves the stored
                    // value as it was.
                    if (t.isSuccess) SPStaticUtils.put("system_user_phone", t.data ?: "")
                }
            })
    }

    // ---- opening conversations and calls ----

    override fun startConversation(context: Context, targetId: String) {
        // Uses the current default source and action 0.
        openConversation(context, targetId, currentFromType, 0)
    }

    override fun startConversation(context: Context, targetId: String, fromType: MessageResourceType) {
        // Takes the given source, with action 0.
        openConversation(context, targetId, fromType, 0)
    }

    override fun startConversation(context: Context, targetId: String, actionType: Int) {
        // Takes the given action, with the current default source.
        openConversation(context, targetId, currentFromType, actionType)
    }

    /**
     * The chat screen reads the target as "clientId", and "fromType" / "actionType" (0: none, else
     * the call to start once the chat is open).
     */
    private fun openConversation(context: Context, targetId: String, fromType: MessageResourceType, actionType: Int) {
        // A blank target opens nothing.
        if (targetId.isBlank()) return
        val bundle = Bundle().apply {
            putString("clientId", targetId)
            putSerializable("fromType", fromType)
            putInt("actionType", actionType)
        }
        // Always a private conversation, with the extras in the bundle.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetId, bundle)
    }

    override fun setCurrentFromType(fromType: MessageResourceType) {
        currentFromType = fromType
    }

    override fun startSingleAudioCall(context: Context, targetId: String, isRandomChat: Boolean) {
        // Without call permission the call is dropped silently here.
        if (!checkService.checkCallPermission()) return
        // isRandomChat is only logged. It does not change the call.
        logger.info("audio call to $targetId random=$isRandomChat")
        RongCallKit.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO)
    }

    override fun startSingleVideoCall(context: Context, targetId: String, isRandomChat: Boolean) {
        // The same as a video call with fate matching off.
        startSingleVideoCall(context, targetId, isRandomChat, false)
    }

    override fun startSingleVideoCall(context: Context, targetId: String, isRandomChat: Boolean, isFateMatching: Boolean) {
        if (!checkService.checkCallPermission()) return
        logger.info("video call to $targetId random=$isRandomChat fate=$isFateMatching")
        // Both flags are only logged. Every video call starts the same way.
        RongCallKit.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)
    }

    // ---- sending ----

    override fun sendMessage(targetId: String, content: String) {
        // Uses the current default source as the text's extra.
        sendMessage(targetId, content, currentFromType)
    }

    /**
     * The text carries where the chat was opened from as its extra.
     */
    override fun sendMessage(targetId: String, content: String, fromType: MessageResourceType) {
        // A blank target or a blank text sends nothing.
        if (targetId.isBlank() || content.isBlank()) return
        // The extra is the enum constant's name, for example TYPE_FROM_CHAT.
        val text = TextMessage.obtain(content).apply { extra = fromType.name }
        // Failures are only logged by sendCallback. The caller is not told.
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, text), null, null, sendCallback)
    }

    /**
     * An image already on the server (its URL) followed by its text.
     */
    override fun sendImageText(targetId: String, imgUri: String, text: String) {
        // A blank target sends neither the image nor the text.
        if (targetId.isBlank()) return
        if (imgUri.isNotBlank()) {
            val uri = Uri.parse(imgUri)
            // The remote URL serves as the image's local, thumbnail and media URI, so the kit is
            // handed the URL itself rather than a local file.
            val image = ImageMessage.obtain(uri, uri).apply { setMediaUrl(uri) }
            IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, image), null, null, mediaCallback)
        }
        // The text is sent right after the image send starts, without waiting for it. A failed
        // image still lets the text go out, and a blank image URL sends only the text.
        if (text.isNotBlank()) sendMessage(targetId, text)
    }

    /**
     * Local pictures; when the chat screen reports the intimacy, pictures need the configured
     * intimacy first.
     */
    override fun startSendImage(paths: List<String>, targetId: String) {
        // With no intimacy listener, or a null from it, the check is skipped and pictures go out.
        val intimacy = intimacyChangeListener?.getIntimacyChange()
        // Example: with a threshold of 20 and an intimacy of 15, the toast names the threshold and
        // no picture is sent. With an intimacy of 20 or more, all pictures are sent.
        if (intimacy != null && intimacy < pictureIntimacy) {
            ToastUtils.make().show("亲密度达到${pictureIntimacy}℃才能发送图片")
            return
        }
        // Blank paths are skipped. Each remaining file becomes its own image message, using the
        // same local URI as image and thumbnail.
        paths.filter { it.isNotBlank() }.forEach { path ->
            val local = Uri.fromFile(File(path))
            val image = ImageMessage.obtain(local, local)
            IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, image), null, null, mediaCallback)
        }
    }

    /**
     * Sends report only failures, to the log.
     */
    private val sendCallback = object : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {}

        override fun onSuccess(message: Message) {}

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            logger.error("send to ${message.targetId} failed: $errorCode")
        }
    }

    /**
     * Media progress and cancel are ignored; only failures are logged.
     */
    private val mediaCallback = object : IRongCallback.ISendMediaMessageCallback {
        override fun onAttached(message: Message) {}

        override fun onSuccess(message: Message) {}

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            logger.error("image to ${message.targetId} failed: $errorCode")
        }

        override fun onProgress(message: Message, progress: Int) {}

        override fun onCanceled(message: Message) {}
    }

    // ---- local inserts ----

    /**
     * A gift sent through the server, shown in the chat as sent by this user.
     */
    override fun insertGiftMessage(targetId: String, type: Int, giftName: String, giftImage: String, count: Int,
                                   giftId: String, diamondCount: Int?, giftAe: String) {
        // The gift message is filled from the arguments. A null diamond count is stored as 0.
        val gift = GiftCustomMessage.obtain().apply {
            setType(type)
            setCount(count)
            setGift_name(giftName)
            setGift_img(giftImage)
            setGiftId(giftId)
            setDiamondCount(diamondCount ?: 0)
            setGiftAe(giftAe)
        }
        // Inserted locally as already sent by this user. Nothing goes over the network.
        insertOutgoing(targetId, gift)
    }

    override fun insertChatReminderMessages(targetId: String, sex: Int) {
        // The reminder appears as received from targetId. It is inserted with a read status.
        insertIncoming(targetId, ChatReminderMessage.obtain().apply {
            setTargetId(targetId)
            setSex(sex)
        })
    }

    override fun insertAuthenticationMessages(targetId: String) {
        // A fixed text shown as received from the other party.
        insertIncoming(targetId, NameAuthenticationNotify.obtain().apply { setText("对方已通过实名认证，请放心聊天") })
    }

    override fun insertNullAuthenticationMessages(targetId: String) {
        // The notice is inserted with an empty text.
        insertIncoming(targetId, EmptyLayoutNotify.obtain().apply { setText("") })
    }

    /**
     * A video call from targetId this user did not take: 1 unanswered, 2 declined.
     */
    override fun insertVideoNotAnswered(targetId: String, type: Int) {
        // Only type 2 maps to REJECT. Every other value, not just 1, maps to NO_RESPONSE.
        val reason = if (type == 2) RongCallCommon.CallDisconnectedReason.REJECT else RongCallCommon.CallDisconnectedReason.NO_RESPONSE
        // An incoming video call end message, built with the reason picked above.
        insertIncoming(targetId, CallSTerminateMessage(RongCallCommon.CallMediaType.VIDEO, reason, 0))
    }

    private fun insertIncoming(targetId: String, content: MessageContent) {
        if (targetId.isBlank()) return
        // The message is dated now, with targetId as both conversation and sender. It is marked
        // read, and the result is only logged on error.
        IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId,
            Message.ReceivedStatus(Message.ReceivedStatus.READ), content, System.currentTimeMillis(), logged("insert"))
    }

    private fun insertOutgoing(targetId: String, content: MessageContent) {
        if (targetId.isBlank()) return
        // Outgoing inserts are marked SENT and dated now.
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId,
            Message.SentStatus.SENT, content, System.currentTimeMillis(), logged("insert"))
    }

    // ---- conversations ----

    /**
     * Posts whether the conversation has at least one message on "key_has_history_message".
     */
    override fun getHistoryMessages(targetId: String, count: Int) {
        // Asks for up to count messages. An empty or null result posts false, and an error posts
        // nothing.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, count,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>?) {
                    LiveEventBus.get<Boolean>("key_has_history_message").post(!t.isNullOrEmpty())
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    logger.error("history of $targetId: $e")
                }
            })
    }

    /**
     * Posts the newest private conversation other than the system user's on
     * "key_conversations_target_id", or "" when there is none.
     */
    override fun getConversation() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>?) {
                // Among private conversations other than the system and new-friend ones, the one
                // with the greatest sentTime wins. An empty list posts "", as does an error.
                val latest = t.orEmpty()
                    .filter { it.targetId != getSystemId() && it.targetId != newFriendId }
                    .maxByOrNull { it.sentTime }
                LiveEventBus.get<String>("key_conversations_target_id").post(latest?.targetId ?: "")
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                LiveEventBus.get<String>("key_conversations_target_id").post("")
            }
        }, Conversation.ConversationType.PRIVATE)
    }

    /**
     * True when the object name is not in HIDDEN_LATEST_MESSAGES.
     */
    override fun checkMessage(objectName: String): Boolean = objectName !in HIDDEN_LATEST_MESSAGES

    override fun sessionSetTop(targetId: String, isTop: Boolean, needCreate: Boolean) {
        // Pins or unpins the private conversation. Errors are only logged.
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop, logged("top"))
    }

    /**
     * type is the conversation type value; 0 means a private conversation.
     */
    override fun removeConversation(targetId: String, type: Int) {
        // Example: 0 gives PRIVATE, and any other value is mapped by ConversationType.setValue.
        val conversationType = if (type == 0) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.setValue(type)
        IMCenter.getInstance().removeConversation(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                // The conversation may have held unread messages, so the private count is posted
                // again.
                updatePrivateUnRead()
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                logger.error("remove $targetId: $e")
            }
        })
    }

    override fun deleteMessages(targetId: String) {
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, logged("delete"))
    }

    /**
     * Drops the conversation with targetId from the list.
     */
    override fun removeRoom(targetId: String, callback: IBaseCallback<Boolean>) {
        IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    updatePrivateUnRead()
                    // A null result is reported as false.
                    callback.onSuccess(t == true)
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    // The error code's message goes to the callback. The unread count is not
                    // refreshed on failure.
                    callback.onFailed(e.message)
                }
            })
    }

    /**
     * Clears the history of the conversation older than 30 days.
     */
    override fun clearRemoteHistoryMessages(targetId: String, listener: OnClearHistoryMessageListener) {
        // The cutoff is now minus 2,592,000,000 ms, so messages sent before it are cleared on the
        // server.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId,
            System.currentTimeMillis() - HISTORY_KEEP_MS, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    listener.onClearHistoryMessageSuccess()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    listener.onClearHistoryMessageFailed()
                }
            })
    }

    // ---- unread counts ----

    /**
     * Posts the unread count of the private conversations on "key_private_unread".
     */
    override fun updatePrivateUnRead() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>?) {
                // The new-friend conversation is left out before PrivateConversationProcessor
                // computes the count that is posted.
                val unread = PrivateConversationProcessor().process(t.orEmpty().filter { it.targetId != newFriendId }).count
                LiveEventBus.get<Int>("key_private_unread").post(unread)
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                logger.error("unread: $e")
            }
        }, Conversation.ConversationType.PRIVATE)
    }

    override fun updateNewFriendUnRead() {
        postUnread(newFriendId, "key_new_friend_unread")
    }

    override fun updateSystemUnRead() {
        postUnread(getSystemId(), "key_system_unread")
    }

    /**
     * Skips a blank target. Otherwise the unread count is posted under the given key, 0 when the
     * kit returns null.
     */
    private fun postUnread(targetId: String, key: String) {
        if (targetId.isBlank()) return
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, targetId,
            object : RongIMClient.ResultCallback<Int>() {
                override fun onSuccess(t: Int?) {
                    LiveEventBus.get<Int>(key).post(t ?: 0)
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    logger.error("unread of $targetId: $e")
                }
            })
    }

    override fun clearFriendUnread() {
        clearUnread(newFriendId) { updateNewFriendUnRead() }
    }

    override fun clearSystemUnread() {
        clearUnread(getSystemId()) { updateSystemUnRead() }
    }

    /**
     * A blank target clears nothing. After a successful clear, the given refresh runs and the
     * private total is reposted, because both counts include this conversation.
     */
    private fun clearUnread(targetId: String, then: () -> Unit) {
        if (targetId.isBlank()) return
        IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    then()
                    updatePrivateUnRead()
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    logger.error("clear unread of $targetId: $e")
                }
            })
    }

    // ---- listeners ----

    override fun setOnIMServiceSendMessageListener(listener: OnIMServiceSendMessageListener) {
        // Replaces any earlier listener. Only the interceptor's send hook calls it.
        sendMessageListener = listener
    }

    override fun clearOnIMServiceSendMessageListener() {
        sendMessageListener = null
    }

    override fun setOnIntimacyChangeListener(listener: OnIntimacyChangeListener) {
        // startSendImage asks this listener for the current intimacy.
        intimacyChangeListener = listener
    }

    override fun clearOnIntimacyChangeListener() {
        intimacyChangeListener = null
    }

    /**
     * A callback that ignores success and logs errors under the given label. It is used where the
     * caller needs no result.
     */
    private fun <T> logged(what: String) = object : RongIMClient.ResultCallback<T>() {
        override fun onSuccess(t: T) {}

        override fun onError(e: RongIMClient.ErrorCode) {
            logger.error("$what: $e")
        }
    }
}
