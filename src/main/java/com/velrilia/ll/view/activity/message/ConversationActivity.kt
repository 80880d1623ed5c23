/*
 * Runs a one-to-one chat screen with a single target user, identified by the "clientId" extra.
 * onCreate places a CustomCustomConversationFragment in the container and registers IM listeners.
 * initView then splits on whether the target is the system or matchmaker account. For any other
 * user it asks the presenter for the profile, relation, settings, short video and close-friend
 * status. The presenter answers through the IConversationActivity callbacks, which fill the shared
 * fields (targetClient, intimacy, isBeBlack, isClose, videoUrl) that the click handlers and
 * chat-count prompts read later. LiveEventBus keys tell other screens about unread counts,
 * intimacy and chat-room state, and onNewIntent repeats the setup for a new target.
 */
package com.velrilia.ll.view.activity.message

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.velrilia.ll.manager.CloseRelationshipsManager
import com.velrilia.ll.view.fragment.message.CustomCustomConversationFragment
import com.velrilia.ll.view.popup.CurrentIntimacyPopup
import com.velrilia.ll.view.popup.InputPopup
import com.velrilia.ll.view.popup.NoticePopup
import com.velrilia.ll.view.popup.TipsPopup
import com.velrilia.ll.view.popup.TurntablePopup
import com.velrilia.ll.view.popup.UploadWithInfoPopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.DragView
import com.pridedex.base.widget.ShortVideoController
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AvatarFrameEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.FriendshipDeclarationItemBean
import com.pridedex.interfaces.entities.IntimacyEntity
import com.pridedex.interfaces.entities.OnlineRemindEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.RelationEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.UnreadEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.db.ChatCount
import com.pridedex.interfaces.entities.db.OnlineStatus
import com.pridedex.interfaces.presenter.IConversationPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.IInsideAppMessageSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.support.OnIMServiceSendMessageListener
import com.pridedex.interfaces.support.OnIntimacyChangeListener
import com.pridedex.interfaces.view.IConversationActivity
import com.sunfusheng.marqueeview.MarqueeView
import com.yc.video.player.VideoPlayer
import com.yc.videocache.HttpProxyCacheServer
import com.jeremyliao.liveeventbus.LiveEventBus
import imageloader.ImageLoader2
import io.rong.callkit.R
import io.rong.imlib.model.Conversation
import java.util.Locale
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_conversation")
open class ConversationActivity : PortalActivity(), IConversationActivity {

    companion object {
        private val logger = Logger.getLogger(ConversationActivity::class.java)
    }

    @Inject
    lateinit var conversationPresenter: IConversationPresenter

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var insideMsgService: IInsideAppMessageSupport

    @Inject
    lateinit var conversationDbService: IConversationDbSupport

    @Inject
    lateinit var webApi: WebApi

    @ViewById(resName = "ll_connect")
    lateinit var ll_connect: LinearLayout

    @ViewById(resName = "other_avatar")
    lateinit var other_avatar: ImageView

    @ViewById(resName = "own_avatar")
    lateinit var own_avatar: ImageView

    @ViewById(resName = "iv_back")
    lateinit var iv_back: ImageView

    @ViewById(resName = "iv_more")
    lateinit var iv_more: ImageView

    /**
     * Set only by onWechatStatus; until then it is null and is passed as null to the popup in
     * onChatIntimacy.
     */
    private var wechatStatusEntity: WechatStatusEntity? = null

    @ViewById(resName = "tv_title")
    lateinit var tv_title: TextView

    @ViewById(resName = "iv_bg")
    lateinit var iv_bg: ImageView

    @ViewById(resName = "iv_online")
    lateinit var iv_online: ImageView

    @ViewById(resName = "iv_avatar_frame")
    lateinit var iv_avatar_frame: ImageView

    @ViewById(resName = "tv_online")
    lateinit var tv_online: TextView

    @ViewById(resName = "tv_intimacy")
    lateinit var tv_intimacy: TextView

    @ViewById(resName = "mv_tishi")
    lateinit var mv_tishi: MarqueeView

    @ViewById(resName = "rl_video")
    lateinit var rl_video: RelativeLayout

    @ViewById(resName = "vp_player")
    lateinit var videoPlayer: VideoPlayer<*>

    @ViewById(resName = "ll_chat_intimacy")
    lateinit var ll_chat_intimacy: LinearLayout

    @ViewById(resName = "drag_view")
    lateinit var drag_view: DragView

    @ViewById(resName = "drag_view_im_next")
    lateinit var drag_view_im_next: DragView

    @ViewById(resName = "rl_video_call")
    lateinit var rl_video_call: RelativeLayout

    @ViewById(resName = "iv_call_icon")
    lateinit var iv_call_icon: ImageView

    @ViewById(resName = "tv_video_call")
    lateinit var tv_video_call: TextView

    @ViewById(resName = "tv_warning")
    lateinit var tv_warning: TextView


    @ViewById(resName = "ll_love_tips")
    lateinit var llLoveTips: LinearLayout

    @ViewById(resName = "tv_love_tips")
    lateinit var tvLoveTips: TextView

    @ViewById(resName = "iv_love_tips_close")
    lateinit var ivLoveTipsClose: ImageView

    @ViewById(resName = "iv_turntable")
    lateinit var iv_turntable: ImageView


    /**
     * Latest intimacy from onRelationResponse. It is shown in the intimacy popups, passed to
     * CloseRelationshipsManager and returned on demand to the IM service through the listener set
     * in onCreate.
     */
    private var intimacy: Float = 0f
    /**
     * Whether the current user has put the target on the "不喜欢" list. It picks the menu label in
     * onMore and triggers the removal prompt when a message is sent.
     */
    private var isBeBlack: Boolean = false
    /**
     * Close-friend flag from onClose. When true, onMore shows an extra "设置备注名" entry first.
     */
    private var isClose: Boolean = false
    /**
     * Profile set in onClientResponse. onChatCount and onLikeResponse dereference it with !!, so
     * they rely on a profile having arrived already.
     */
    private var targetClient: ClientEntity? = null

    /**
     * Empty until onCreate or onNewIntent reads "clientId". A blank value makes initView skip all
     * target-specific loading.
     */
    private var targetId = ""

    /**
     * Filled by onShortVideoResponse. A non-blank videoUrl makes onChatCount play the video
     * instead of showing the call banner.
     */
    private var videoCover: String = ""
    private var videoUrl: String = ""
    /**
     * Created on the first video playback and reused afterwards. onDestroy shuts it down and nulls
     * it.
     */
    private var proxyServer: HttpProxyCacheServer? = null
    /**
     * Sent to the turntable popup with the login token appended. While it is blank, onTurntable
     * shows a toast instead.
     */
    private var turntableUrl: String = ""

    /**
     * Avatar URL copied from the profile and forwarded to the activity page opened from drag_view.
     */
    private var otherPartyAvatar: String = ""
    /**
     * Like-state label derived from the two like flags: "互相喜欢" when both are true, "已喜欢" when only
     * is_my_like is true, otherwise "喜欢".
     */
    private var love: String = ""

    /**
     * Shows the looping short-video overlay for the target. The cover is loaded into the
     * controller thumbnail, and the URL is routed through the local caching proxy so repeat plays
     * can come from cache.
     */
    private fun showVideoPopup() {
        rl_video.visibility = View.VISIBLE
        val controller = ShortVideoController(this)
        // When the controller reports play state 1 the player is muted, so the clip starts
        // silently.
        controller.setPlayStateListener { playState ->
            if (playState == 1) {
                videoPlayer.isMute = true
            }
        }
        ImageLoader2.getInstance().loadImage(this, videoCover, controller.thumb)
        videoPlayer.setController(controller)
        // Reuses the existing proxy when there is one; otherwise it creates one and stores it, so
        // a single proxy serves every playback until onDestroy.
        val proxy = proxyServer ?: HttpProxyCacheServer(this).also { proxyServer = it }
        // The player gets the proxy's URL rather than the remote one, so data flows through the
        // cache.
        val proxyUrl = proxy.getProxyUrl(videoUrl)
        videoPlayer.setUrl(proxyUrl)
        videoPlayer.isLooping = true
        videoPlayer.screenScaleType = 5
        videoPlayer.start()
    }

    /**
     * Stops playback and hides the overlay. It is called from the close and tap handlers and from
     * onPause, so video never keeps playing off screen.
     */
    private fun videoRelease() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        rl_video.visibility = View.GONE
    }

    /**
     * Undoes what onCreate set up: it clears the send-message listener, resets the IM source type
     * to the chat default and detaches the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        imService.clearOnIMServiceSendMessageListener()
        imService.setCurrentFromType(MessageResourceType.TYPE_FROM_CHAT)
        conversationPresenter.onDestroy(this)
        // Releases the caching proxy created by showVideoPopup, if one was ever created.
        proxyServer?.shutdown()
        proxyServer = null
        // Same condition as the registration in onCreate, so the intimacy listener is cleared only
        // when it was set.
        if (loginService.getSex() == 1) {
            imService.clearOnIntimacyChangeListener()
        }

    }


    @Click(resName = ["iv_video_close"])
    fun onVideoClose() {
        videoRelease()
    }

    @Click(resName = ["iv_call_close"])
    fun onVideoCallClose() {
        rl_video_call.visibility = View.GONE
    }

    /**
     * Hides the call banner before the rapid-click check, so a tap always dismisses it even when
     * the call event is dropped.
     */
    @Click(resName = ["rl_video_call"])
    fun onVideoCallClick() {
        rl_video_call.visibility = View.GONE
        // 视频通话
        if (AppUtils.isRapidClick()) {
            return
        }
        // Asks listeners on "key_conversation_video_call" to start a video call; this activity
        // only posts the request.
        LiveEventBus.get<Any>("key_conversation_video_call").post(true)
    }

    /**
     * Opens the turntable web popup for the logged-in user.
     */
    @Click(resName = ["iv_turntable"])
    fun onTurntable() {
        // 转盘
        if (AppUtils.isRapidClick()) {
            return
        }
        if (turntableUrl.isBlank()) {
            showToast("请求地址为空")
            return
        }

        // The login token goes in as a "?token=" query, so turntableUrl is expected to carry no
        // query string of its own.
        XPopup.Builder(this)
            .asCustom(TurntablePopup(this, this.turntableUrl+"?token=${loginService.getToken()}"))
            .show()

    }

    /**
     * Tapping the video closes the overlay and then requests a video call on the same bus key as
     * the call banner.
     */
    @Click(resName = ["v_video"])
    fun onVideoClick() {
        videoRelease()
        // 视频通话
        if (AppUtils.isRapidClick()) {
            return
        }
        LiveEventBus.get<Any>("key_conversation_video_call").post(true)
    }

    /**
     * Runs after view binding, and again from onNewIntent. It depends on targetId having been read
     * from the intent first.
     */
    @AfterViews
    fun initView() {
        iv_back.setOnClickListener { finish() }
        tv_warning.isSelected = true
        // With no target there is nothing to load, but the back button and the marquee text have
        // already been set up.
        if (targetId.isBlank()) {
            return
        }
        // Ordinary users get the profile, relation and close-friend loading. The system user and
        // the matchmaker take the service branch, with a fixed working-hours banner and a title.
        if (targetId != AppUtils.getSystemUserId() && targetId != TheConstants.AppKey.MATCHMAKER_ID) {
            // The "more" menu is shown only on the "appstore" channel; on other channels it keeps
            // its layout visibility.
            if (AppConfigUtils.getChannel() == "appstore") {
                iv_more.visibility = View.VISIBLE
            }
            tv_title.visibility = View.GONE
            conversationPresenter.getTargetClient(targetId) //获取目标用户信息
            conversationPresenter.getRelation(targetId) //获取亲密度
            conversationPresenter.getSettings()


            // Short video is requested only when the logged-in sex is 1, so videoUrl stays blank
            // for other users and onChatCount falls back to the call banner.
            if (loginService.getSex() == 1) {
                conversationPresenter.getShortVideo(targetId)
            }
            conversationPresenter.getClose(targetId) //是否密友

            // Posts an unread count of 0 for this target on both keys, so list screens clear their
            // badges once the chat is opened.
            LiveEventBus.get<Any>("key_unread_count_close_friend_notify")
                .post(UnreadEntity(targetId, 0))

            LiveEventBus.get<Any>("key_unread_count_interact_notify")
                .post(UnreadEntity(targetId, 0))
            ll_chat_intimacy.visibility = View.VISIBLE
            tv_intimacy.visibility = View.VISIBLE
        } else {
            //系统消息
            tv_warning.visibility = View.VISIBLE
            tv_warning.text = "工作日在线服务时间：10：00-12：00，14：00-20：00"
            ll_connect.visibility = View.GONE
            tv_title.visibility = View.VISIBLE
            iv_more.visibility = View.GONE
            tv_title.text = AppUtils.getSystemUserName()
            createCenterTitle(AppUtils.getSystemUserName(), ContextCompat.getColor(this, R.color.white))
            iv_bg.setImageResource(R.mipmap.bg_service)
            ll_chat_intimacy.visibility = View.GONE
            tv_intimacy.visibility = View.GONE
        }
        // Marquee taps open the matching ad link in the in-app webview.
        mv_tishi.setOnItemClickListener { position, textView ->
            val index = position
            // Position can exceed the list when the marquee and the list are out of step. For
            // example, position 2 with two ads is rejected.
            if (index > advertListInfoList.size - 1) {
                return@setOnItemClickListener
            }
            if (advertListInfoList.size > 0) {
                if (!advertListInfoList[index].link.isNullOrBlank()) {
                    // Routing happens only when the tapped text still equals the ad title at that
                    // index, which guards against a list replaced by onTipsResponse.
                    if (advertListInfoList[index].title == textView.text) {
                        if (AppUtils.isRapidClick()) {
                            return@setOnItemClickListener
                        }

                        routerService.routeToPath(
                            this,
                            "/ui/webview",
                            mapOf(
                                "type" to 0,
                                "title" to "",
                                "url" to advertListInfoList[index].link
                            )
                        )
                    }
                }
            }
        }

        // Opens the activity page for this conversation, passing the target id and avatar.
        drag_view.setOnClickListener {
            // A drag of the floating view also ends in a click event; isDrag filters that out, so
            // only a real tap navigates.
            if (!drag_view.isDrag) {
                if (AppUtils.isRapidClick()) {
                    return@setOnClickListener
                }
                routerService.routeToPath(
                    this,
                    "ui/valentines_day_activities",
                    mapOf(
                        "targetUserId" to targetId, "otherPartyAvatar" to otherPartyAvatar
                    )
                )
            }
        }
    }

    override fun isToolbarWhiteText(): Boolean {
        return true;
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    override fun onCheckCost(cost: FemaleCostEntity?) {

    }

    /**
     * Makes the title bar background transparent so the background image set in initView or
     * onClientResponse shows through.
     */
    override fun obitainActivityAttributes() {
        super.obitainActivityAttributes()
        activityAttr["activityTitleBackground"] = R.color.transparent
    }

    override fun onAvatarFrameResponse(data: MutableList<AvatarFrameEntity>) {
        if (data.isNotEmpty()) {
            val entity = data[0]
            val frame = entity.frame
        }
    }

    /**
     * Shows one-time prompts when the stored chat count reaches set thresholds. Call records are
     * ignored, and so are the system and matchmaker chats.
     */
    override fun onChatCount(entity: ChatCount) {
        if (entity!!.isCall) {
            return
        }
        if (targetId == AppUtils.getSystemUserId() || targetId == TheConstants.AppKey.MATCHMAKER_ID) {
            return
        }
        val chatCount = entity.count
        if (chatCount == 3) {
            // The love tip appears at count 3 only if the user does not already like the target,
            // and a boolean flag keyed by entity.userId stops it from showing twice. It depends on
            // targetClient being set; onClientResponse sets it before requesting the count.
            if (!targetClient!!.is_my_like && !SPStaticUtils.getBoolean( entity.userId)) {
                llLoveTips.visibility = View.VISIBLE
                SPStaticUtils.put(entity.userId, true)
            }
        }



        // When the target's sex is 2 the thresholds are 3, 10 and 20; otherwise they are 3, 6 and
        // 12. Either way each prompt fires at most once per user, target and count.
        if (targetClient?.sex == 2) {
            if (entity.count != 3 && entity.count != 10 && entity.count != 20) {
                return
            }
            // The key joins userId, targetId and count. For example, "u1", "t9" and 10 give
            // "u1t910". blankj's getInt returns -1 for a missing key, so any stored value means
            // this prompt was already shown.
            if (SPStaticUtils.getInt(entity.userId + targetId + entity.count) != -1) {
                return
            }
            // A short video replaces the bouncing call banner when the target has one.
            if (videoUrl.isNotBlank()) {
                //有视频
                showVideoPopup()
            } else {
                rl_video_call.visibility = View.VISIBLE
                tv_video_call.text = if (targetClient?.sex == 1) "看看他" else "看看她"
                YoYo.with(Techniques.Bounce)
                    .duration(1500)
                    .repeat(YoYo.INFINITE)
                    .playOn(iv_call_icon);
            }
            // Also inserts a reminder message into the IM conversation, then records the count so
            // this threshold is not prompted again.
            imService.insertChatReminderMessages(targetId, targetClient?.sex!!)
            SPStaticUtils.put(entity.userId + targetId + entity.count, entity.count)
        } else {
            if ((entity!!.count == 3 || entity.count == 6
                        || entity.count == 12)
            ) {
                // Same once-only check as the other branch, using the same key format, with the
                // banner and no video option.
                if (SPStaticUtils.getInt(entity.userId + targetId + entity!!.count) == -1) {
                    rl_video_call.visibility = View.VISIBLE
                    tv_video_call.text = if (targetClient?.sex == 1) "看看他" else "看看她"
                    YoYo.with(Techniques.Bounce)
                        .duration(1500)
                        .repeat(YoYo.INFINITE)
                        .playOn(iv_call_icon);
                    imService.insertChatReminderMessages(targetId, targetClient?.sex!!)
                    SPStaticUtils.put(entity.userId + targetId + entity!!.count, entity!!.count)
                }
            }
        }
    }

    /**
     * Opens the intimacy popup in mode 0 with the current intimacy and whatever WeChat status has
     * been loaded, which may still be null.
     */
    @Click(resName = ["ll_chat_intimacy"])
    fun onChatIntimacy() {
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        XPopup.Builder(this)
            .asCustom(CurrentIntimacyPopup(this, wechatStatusEntity, 0, intimacy))
            .show()
    }

    /**
     * Stores the profile and fills the title, background and avatar. It then asks for the online
     * status and the stored chat count, which lead to the onChatCount prompts.
     */
    override fun onClientResponse(entity: ClientEntity) {
        targetClient = entity
        // A non-system target of the same sex as the logged-in user is not allowed here. Its
        // conversation and messages are deleted locally and the screen closes before any UI is
        // filled.
        if (entity!!.id != AppUtils.getSystemUserId() && entity!!.sex == loginService.getSex()) {
            imService.removeConversation(entity!!.id, 0)
            imService.deleteMessages(entity!!.id)
            finish()
            return
        }
        createCenterTitle(entity!!.nickname)
        tv_title.text = entity!!.nickname ?: ""
        isBeBlack = entity!!.is_be_black
        // Same label rule as onLikeResponse. Both must change together if the label set changes.
        love = if (entity.is_my_like && entity.is_like_me) {
            "互相喜欢"
        } else if (entity.is_my_like) {
            "已喜欢"
        } else "喜欢"
        ImageLoader2.getInstance().loadImage(
            this, entity!!.avatar!!,
            RoundedCorners(DensityUtils.dp2px(4f)), iv_bg
        )

        ImageLoader2.getInstance().loadImage(
            this, entity!!.avatar!!,
            RoundedCorners(DensityUtils.dp2px(4f)), other_avatar
        )
        // The avatar is dereferenced with !!, so a profile without an avatar throws here. The URL
        // is kept for the drag_view navigation.
        otherPartyAvatar = entity!!.avatar!!
        //发起在线状态请求
        LiveEventBus.get<Any>("key_find_online_status")
            .post(OnlineStatus("", targetId, entity.rt_status, 0))

        //查询聊天条数
        conversationDbService.findChatCount(targetId)
    }

    /**
     * Replaces the ad list and restarts the marquee with the titles in the same order. That way a
     * marquee position indexes advertListInfoList directly in the click handler.
     */
    override fun onTipsResponse(infoList: MutableList<AdsEntity>) {
        if (infoList.isEmpty()) {
            return
        }
        // An empty response returns earlier, so the previous ads and marquee keep running rather
        // than being cleared.
        advertListInfoList.clear()
        advertListInfoList.addAll(infoList)

        val titles = arrayListOf<String?>()

        for (item in infoList) {
            titles.add(item.title)
        }
        mv_tishi.startWithList(titles)
    }

    override fun showTitle(title: String) {
    }

    /**
     * Builds the conversation fragment and registers listeners. initView relies on the targetId
     * set here.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the IM service where this chat was opened from; onDestroy resets it to
        // TYPE_FROM_CHAT.
        imService.setCurrentFromType(fromType)
        logger.info("onCreate")
        conversationPresenter.onCreate(this)
        targetId = intent.getStringExtra("clientId") ?: ""
        logger.error("targetId1:" + targetId)
        // The fragment receives the target id, the private conversation type in lowercase and the
        // action type in its argument bundle.
        val conversationFragment: Fragment = CustomCustomConversationFragment()


        val bundle = Bundle()
        bundle.putString("targetId", targetId)
        bundle.putString(
            "ConversationType",
            Conversation.ConversationType.PRIVATE.name.lowercase(Locale.getDefault())
        )
        bundle.putInt(
            "actionType",
            actionType
        )
        conversationFragment.arguments = bundle


        // replace rather than add, so only one conversation fragment occupies the container.
        // onNewIntent does the same swap.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, conversationFragment)

        transaction.commit()
        // The chat-room state goes to "in" here, in onNewIntent and in onStart, and back to "out" in onStop.
        LiveEventBus.get<Any>("key_chat_room_status").post("in")
        if (loginService.getSex() == 1) {
            conversationPresenter.getAvatarFrame()
        }
        conversationPresenter.valentineCheckEnable()

        // The IM service pulls the current intimacy through this callback, so it always sees the
        // value last set by onRelationResponse. It is registered under the same sex condition
        // under which onDestroy clears it.
        if (loginService.getSex() == 1) {
            imService.setOnIntimacyChangeListener(object : OnIntimacyChangeListener {
                override fun getIntimacyChange(): Float {
                    return intimacy
                }
            })
        }

        // Whenever a message is sent while the target is on the "不喜欢" list, the user is offered to
        // remove them through removeBlacklist.
        imService.setOnIMServiceSendMessageListener(object : OnIMServiceSendMessageListener {
            override fun onSendMessage() {
                if (isBeBlack) {
                    XPopup.Builder(this@ConversationActivity)
                        .asCustom(TipsPopup(this@ConversationActivity, "确定将对方从不喜欢中移除吗?",
                            "您当前不喜欢对方，对方发出的消息您无法接收。",
                            {
                                conversationPresenter.removeBlacklist(targetId)
                            }))
                        .show()
                }
            }
        })

        // The declaration dialog is requested only for logged-in sex 1, non-system chats, and only
        // until onFriendshipDeclarationResponse stores the flag. After that it is never shown
        // again.
        if (loginService.getSex() == 1 && targetId != AppUtils.getSystemUserId()) {
            if (!SPStaticUtils.getBoolean("is_show_green_chat_dialog")) {
                //显示绿色文明聊天
                conversationPresenter.getFriendshipDeclaration()
            }

        }

    }

    /**
     * After a like succeeds, the local flag is updated and the label rebuilt without refetching
     * the profile; targetClient must be set.
     */
    override fun onLikeResponse(isLike: Boolean) {
        showToast("操作成功")
        targetClient?.is_my_like = isLike

        love = if (targetClient!!.is_my_like && targetClient!!.is_like_me) {
            "互相喜欢"
        } else if (targetClient!!.is_my_like) {
            "已喜欢"
        } else "喜欢"

    }

    override fun onFriendshipDeclarationResponse(bean: FriendshipDeclarationItemBean) {
        // The flag is saved before the popup shows, so the notice counts as seen even if the user
        // never taps "好的".
        SPStaticUtils.put("is_show_green_chat_dialog", true)
        XPopup.Builder(this@ConversationActivity)
            .setHasStatusBar(false)
            .setDismissOnTouchOutside(false)
            .asCustom(
                NoticePopup(
                    this@ConversationActivity, bean.title,
                    bean.content, "好的", 2, {})
            )
            .show()

    }

    /**
     * Only stores the video; it is played later by onChatCount at a threshold count.
     */
    override fun onShortVideoResponse(bean: ShortVideoEntity.ShortVideo) {
        videoCover = bean.cover
        videoUrl = bean.url
    }

    /**
     * A null response throws here.
     */
    override fun onClose(isClose: Boolean?) {
        this.isClose = isClose!!
    }

    override fun onGiftPlay(giftSvga: String) {

    }

    /**
     * Reloads the profile on every resume, except for the system user, so onClientResponse and its
     * chat-count check run again when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (targetId == AppUtils.getSystemUserId()) {
            return
        }
        conversationPresenter.getTargetClient(targetId) //获取目标用户信息
    }

    @Click(resName = ["iv_love_tips_close"])
    fun onLoveTipsClose() {
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        if (targetId == TheConstants.AppKey.MATCHMAKER_ID) return
        llLoveTips.visibility = View.GONE
    }

    /**
     * The matchmaker chat ignores the tip. Otherwise the tip is hidden first, and the like is sent
     * only after the real-identity check passes and once a profile is loaded.
     */
    @Click(resName = ["tv_love_tips"])
    fun onLoveTips() {
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        if (targetId == TheConstants.AppKey.MATCHMAKER_ID) {
            return
        }
        llLoveTips.visibility = View.GONE
        if (!checkService.checkRealCertify()) {
            return
        }
        //发起喜欢对方
        if (targetClient != null) {
            conversationPresenter.like(targetClient!!)
        }
    }

    /**
     * Builds the attach menu at iv_more. The second entry toggles between "不喜欢" and "移除不喜欢"
     * according to isBeBlack.
     */
    @Click(resName = ["iv_more"])
    fun onMore() {
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        var sb = if (!this.isBeBlack)  "不喜欢" else "移除不喜欢"
        // For close friends the menu has three entries with the remark entry at 0. Otherwise it
        // has two, so the block and report positions shift down by one and the two when blocks
        // must stay in step.
        if (isClose) {
            XPopup.Builder(this@ConversationActivity)
                .setDismissOnBackPressed(false)
                .setHasShadowBg(true)
                .atView(iv_more)
                .asAttachList(arrayOf("设置备注名", sb, "举报"), null,
                    { position, text ->
                        when (position) {
                            // Requires targetClient and its note to be non-null, because of the !!
                            // on note. The computed remarksName is not passed to the input popup.
                            0 -> {
                                //设置备注名
                                val remarksName = if (targetClient?.note!!.length > 0) {
                                    targetClient?.note
                                } else {
                                    ""
                                }
                                XPopup.Builder(this)
                                    .asCustom(
                                        InputPopup(
                                            this, "设置备注名",
                                            "设置备注名", {
                                                conversationPresenter.setRemarksName(
                                                    it,
                                                    targetId
                                                )
                                            })
                                    )
                                    .show()
                            }
                            // Adding to the list asks for confirmation first; removing is sent
                            // straight away.
                            1 -> {
                                if (!isBeBlack) {
                                    XPopup.Builder(this)
                                        .asCustom(TipsPopup(this, "确定不喜欢TA吗?",
                                            "不喜欢后你将看不到对方的消息和呼叫，且在消息列表看不到对方。",
                                            {
                                                conversationPresenter.joinBlacklist(targetId)
                                            }))
                                        .show()
                                } else {
                                    conversationPresenter.removeBlacklist(targetId)
                                }
                            }

                            // Reporting needs the real-identity check. A successful popup submits
                            // the text, file and contact details; a failed one shows its message
                            // when there is one.
                            2 -> {
                                //举报
                                if (!checkService.checkRealCertify()) {
                                    return@asAttachList
                                }
                                XPopup.Builder(this)
                                    .setDismissOnTouchOutside(false)
                                    .asCustom(
                                        UploadWithInfoPopup(
                                            this,
                                            "举报内容",
                                            { isOk, inputValue, filePath, contactType, contactNumber ->
                                                if (isOk) {
                                                    showToast("正在提交..")
                                                    conversationPresenter.submitReport(
                                                        targetId,
                                                        inputValue,
                                                        filePath,
                                                        contactType,
                                                        contactNumber
                                                    )
                                                } else {
                                                    if (!inputValue.isNullOrBlank()) {
                                                        showToast(inputValue)
                                                    }
                                                }
                                            }))
                                    .show()
                            }
                        }
                    }, 0, 0)
                .show()
        } else {
            XPopup.Builder(this@ConversationActivity)
                .setDismissOnBackPressed(false)
                .setHasShadowBg(true)
                .atView(iv_more)
                .asAttachList(arrayOf(sb, "举报"), null,
                    { position, text ->
                        when (position) {
                            0 -> {
                                if (!isBeBlack) {
                                    XPopup.Builder(this)
                                        .asCustom(TipsPopup(this, "确定不喜欢TA吗?",
                                            "不喜欢后你将看不到对方的消息和呼叫，且在消息列表看不到对方。",
                                            {
                                                conversationPresenter.joinBlacklist(targetId)
                                            }))
                                        .show()
                                } else {
                                    conversationPresenter.removeBlacklist(targetId)
                                }

                            }
                            1 -> {
                                //举报
                                if (!checkService.checkRealCertify()) {
                                    return@asAttachList
                                }
                                XPopup.Builder(this)
                                    .setDismissOnTouchOutside(false)
                                    .asCustom(
                                        UploadWithInfoPopup(
                                            this,
                                            "举报内容",
                                            { isOk, inputValue, filePath, contactType, contactNumber ->
                                                if (isOk) {
                                                    showToast("正在提交..")
                                                    conversationPresenter.submitReport(
                                                        targetId,
                                                        inputValue,
                                                        filePath,
                                                        contactType,
                                                        contactNumber
                                                    )
                                                } else {
                                                    if (!inputValue.isNullOrBlank()) {
                                                        showToast(inputValue)
                                                    }
                                                }
                                            }))
                                    .show()
                            }
                        }
                    }, 0, 0)
                .show()
        }

    }

    /**
     * Adding to the "不喜欢" list is refused once intimacy reaches 520 or more. Below that the join
     * request goes ahead; for example, 519.5 proceeds.
     */
    override fun onIntimacyResponse(intimacy: Float) {
        if (intimacy >= 520) {
            XPopup.Builder(this)
                .asCustom(
                    TipsPopup(this, "操作失败",
                        "你们的亲密度已满，无法进行此操作,请珍惜缘分。", {})
                )
                .show()
        } else {
            conversationPresenter.joinBlacklist(targetId)
        }
    }

    /**
     * After a successful add, the conversation is also removed from the local IM list so it
     * disappears from the message list.
     */
    override fun onJoinBlacklist(addResponseBean: Boolean) {
        if (addResponseBean) {
            showToast("你已不喜欢对方")
            isBeBlack = true
            imService.removeConversation(targetId, 0)
        }
    }

    override fun onReportResponse() {
        showToast("提交成功")
    }

    /**
     * A null settings object ends the callback silently, even when isOk is false; the message is
     * shown only for a failed response that still carries settings.
     */
    override fun onSettingsResponse(isOk: Boolean, settings: SettingsResponse?, message: String) {
        if (settings == null) {
            return
        }
        if (!isOk) {
            showToast(message)
        }
    }

    /**
     * Reloads intimacy and close-friend status, but not for the system user.
     */
    override fun onRefreshIntimacy() {
        if (targetId != AppUtils.getSystemUserId()) {
            conversationPresenter.getRelation(targetId)
            conversationPresenter.getClose(targetId)
        }
    }

    /**
     * Stores the intimacy and refreshes the two avatars and the temperature label. It then shares
     * the value with CloseRelationshipsManager and the close-friend and online-reminder listeners.
     */
    override fun onRelationResponse(isOk: Boolean, relation: RelationEntity) {
        if (isOk) {
            intimacy = relation.intimacy

            relation.intimacy
            ImageLoader2.getInstance().loadImage(
                this, loginService.getAvatar(),
                RoundedCorners(DensityUtils.dp2px(4f)), own_avatar
            )
            // Values above 999 go through AppUtils.formatCount, for example 1500.0. Smaller ones
            // use the plain Float text, so 12.0 shows as "12.0℃".
            if (relation.intimacy > 999) {
                tv_intimacy.text = AppUtils.formatCount(relation.intimacy) + "℃"
            } else {
                tv_intimacy.text = relation.intimacy.toString() + "℃"
            }
            setTitleTextVisibility()
            CloseRelationshipsManager.add(targetId, intimacy)
            //通知刷新在线提醒状态
            LiveEventBus.get<Any>("key_find_online_remind_status")
                .post(OnlineRemindEntity(targetId, 0))

            val intimacyEntity = IntimacyEntity(targetId, intimacy)

            LiveEventBus.get<Any>("key_close_friend_refresh_intimacy")
                .post(
                    intimacyEntity
                )


        }
    }

    override fun onRemoveBlacklist(removeResponseBean: Boolean) {
        if (removeResponseBean) {
            showToast("移除成功")
            isBeBlack = false
        }
    }

    override fun onAddFriendResponse(isFriend: Boolean) {

    }

    override fun onIsFriendResponse(isFriend: Boolean) {

    }


    /**
     * A null response throws at the !!.
     */
    override fun onRemarksName(responseBean: Boolean?) {
        if (responseBean!!) {
            showToast("备注成功")
        }
    }

    /**
     * Opens the target's profile page.
     */
    @Click(resName = ["other_avatar"])
    fun onOtherAvatar() {
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        routerService.routeToPath(this, "ui/personal/detail",
            mapOf("targetId" to targetId))
    }

    /**
     * Only portal menu id 4 is handled. It offers block or report from a bottom list, and the
     * report here submits without an identity check.
     */
    override fun onPortletMenuItemClick(
        menuItem: MenuItem, portlet: String,
        portletItem: PortalMenuItem
    ) {
        if (portletItem.menuId == 4) {
            XPopup.Builder(this)
                .asBottomList("更多", arrayOf("拉黑", "举报"), { position, text ->
                    if (position == 0) {
                        if (targetId == null) {
                            return@asBottomList
                        }
                        conversationPresenter.addBlackList(targetId!!)
                    } else {
                        //举报
                        XPopup.Builder(this)
                            .asCustom(
                                UploadWithInfoPopup(
                                    this, "举报内容",
                                    { isOk, inputValue, filePath, contactType, contactNumber ->
                                        if (isOk) {
                                            showToast("正在提交..")

                                            conversationPresenter.submitReport(
                                                targetId, inputValue, filePath,
                                                contactType, contactNumber
                                            )
                                        }
                                    })
                            )
                            .show()
                    }
                })
                .show()
        }
    }

    /**
     * Stores the WeChat status and opens the intimacy popup in mode 1. The stored value is reused
     * later by onChatIntimacy.
     */
    override fun onWechatStatus(wechat: WechatStatusEntity) {
        wechatStatusEntity = wechat
        XPopup.Builder(this)
            .asCustom(CurrentIntimacyPopup(this, wechatStatusEntity!!, 1, intimacy))
            .show()
    }

    /**
     * Reads the "fromType" extra each time it is accessed, so after setIntent in onNewIntent it
     * reflects the new intent. An absent extra defaults to TYPE_FROM_CHAT.
     */
    val fromType: MessageResourceType
        get() {
            val fromTypeStr = intent.getSerializableExtra("fromType")
            var fromType = MessageResourceType.TYPE_FROM_CHAT
            if (fromTypeStr != null) {
                // The cast throws if the extra holds any other Serializable type.
                fromType = fromTypeStr as MessageResourceType
            }
            return fromType
        }

    /**
     * Read from the current intent on each access and placed in the fragment arguments; it
     * defaults to 0 when absent.
     */
    val actionType: Int
        get() {
            val action = "actionType"
            return intent.getIntExtra(action, 0)
        }

    /**
     * The video overlay is released when the screen loses focus, so it does not keep playing in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        videoRelease()
    }

    /**
     * Lazy, so it exists before any onTipsResponse or marquee click. The marquee handler indexes
     * it by position.
     */
    private val advertListInfoList: MutableList<AdsEntity> by lazy { ArrayList<AdsEntity>() }


    override fun onNextImAct(targetId: String) {
    }

    /**
     * The "next chat" button: the conversation fragment opens the next conversation it recorded.
     */
    fun onImNext() {
        LiveEventBus.get<Boolean>("next_im_act_view").post(true)
    }

    override fun onValentineEnableResponse(isEnabler: Boolean) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, count: Int) {
    }

    override fun createPortalMenu() {
    }

    /**
     * Reuses this activity for a new target. It swaps in a fresh fragment, re-runs initView and
     * tells the fragment list to refresh; the listeners from onCreate stay registered.
     */
    override fun onNewIntent(intent: Intent?) {
        logger.info("onNewIntent")
        super.onNewIntent(intent)
        // Needed so the fromType and actionType getters and later intent reads see the new extras
        // rather than the old ones.
        setIntent(intent);
        // Overwrites the target before initView runs; the fields loaded for the previous target
        // stay until new responses arrive.
        targetId = intent?.getStringExtra("clientId") ?: ""
        logger.error("targetId2:" + targetId)
        val transaction = supportFragmentManager.beginTransaction()
        val conversationFragment: Fragment = CustomCustomConversationFragment()


        val bundle = Bundle()
        bundle.putString("targetId", targetId)
        bundle.putString(
            "ConversationType",
            Conversation.ConversationType.PRIVATE.name.lowercase(Locale.getDefault())
        )
        bundle.putInt(
            "actionType",
            actionType
        )
        conversationFragment.arguments = bundle


        transaction.replace(R.id.container, conversationFragment)
        transaction.commit()
        LiveEventBus.get<Any>("key_chat_room_status").post("in")
        if (loginService.getSex() == 1) {
            conversationPresenter.getAvatarFrame()
        }
        conversationPresenter.valentineCheckEnable()

        initView()
        // Asks fragments listening on "notification_refresh_fragment" to refresh after the
        // conversation switch.
        LiveEventBus.get<Any>("notification_refresh_fragment").post(true)
    }


    override fun onStart() {
        super.onStart()
        LiveEventBus.get<Any>("key_chat_room_status").post("in")
    }

    override fun onStop() {
        super.onStop()
        LiveEventBus.get<Any>("key_chat_room_status").post("out")
    }


}
