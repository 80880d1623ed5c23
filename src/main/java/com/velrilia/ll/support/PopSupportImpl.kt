/*
 * Turns app events into popups. A singleton subscribes to LiveEventBus keys when it is built and
 * routes each event to a method that shows an XPopup on the activity that ActivityCollector
 * reports as last. Some popups report the user's choice by posting to other bus keys or by routing
 * to a screen. The award, evaluation and system popups first call WebApi on the IO scheduler and
 * pass the result to observer classes on the main thread. Injection has to finish before any
 * handler runs, because the handlers read the injected fields; isGiftPlaying, mHandler and
 * constellation_progressnumber hold state across calls.
 */
package com.velrilia.ll.support

import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lxj.xpopup.XPopup

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.im.RechargeRewardDiamondNotify
import com.velrilia.ll.im.RechargeRewardFreeMsgCardNotify
import com.velrilia.ll.im.RechargeRewardFreeVideoCardNotify
import com.velrilia.ll.im.RegisterRewardDiamondNotify
import com.velrilia.ll.im.RegisterRewardFreeMsgCardNotify
import com.velrilia.ll.im.RegisterRewardFreeVideoCardNotify
import com.velrilia.ll.target.view.dialog.VisitorCompleteInfoPopup
import com.velrilia.ll.view.popup.BigGiftPackagePopup
import com.velrilia.ll.view.popup.BusyTipsPopup
import com.velrilia.ll.view.popup.ConfirmPopup
import com.velrilia.ll.view.popup.ExitPopup
import com.velrilia.ll.view.popup.FaceCheckPopup
import com.velrilia.ll.view.popup.FaceCheckTipPopup
import com.velrilia.ll.view.popup.GiftDisplayPopup
import com.velrilia.ll.view.popup.GiftPopup
import com.velrilia.ll.view.popup.NoGreetingSetPopup
import com.velrilia.ll.view.popup.PayCountDownPopup
import com.velrilia.ll.view.popup.PayPopup
import com.velrilia.ll.view.popup.RedPacketPopup
import com.velrilia.ll.view.popup.SimplePopup
import com.velrilia.ll.view.popup.SuggestPopup
import com.velrilia.ll.view.popup.TipWithCountdownPopup
import com.velrilia.ll.view.popup.TodayFatePopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.ConversationEntity
import com.pridedex.interfaces.entities.FaceCheckEntity
import com.pridedex.interfaces.entities.GiftEntity
import com.pridedex.interfaces.entities.HangoutCountDownEntity
import com.pridedex.interfaces.entities.VideoCommentEntity
import com.pridedex.interfaces.entities.ViolationEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.IPopSupport
import com.pridedex.interfaces.support.IReportSupport

import io.rong.callkit.RongCallKit
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

import javax.inject.Inject

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * Singleton scope means one instance, so every observeForever subscription in init is registered
 * once; a second instance would show each popup twice for the same event.
 */
@EBean(scope = EBean.Scope.Singleton)
class PopSupportImpl(val context: Context) : IPopSupport {

    companion object {
        private val logger = Logger.getLogger(PopSupportImpl::class.java)
    }

    // Dependency Injection
    @Inject lateinit var conversationDbService: IConversationDbSupport
    @Inject lateinit var dataReportService: IReportSupport
    @Inject lateinit var imService: IImSupport
    @Inject lateinit var loginService: ILoginSupport
    @Inject lateinit var ossService: IOssSupport
    @Inject lateinit var routerService: IRouterManager
    @Inject lateinit var webApi: WebApi

    private var giftPackagePopup: BigGiftPackagePopup? = null
    /**
     * Serves as a lock for gift animations: it becomes true when a GiftDisplayPopup is shown and
     * false only when that popup reports completion; while it is true, incoming gift events are
     * dropped.
     */
    private var isGiftPlaying = false
    /**
     * Counts the runs of timeTask; it is set back to 0 on the run that shows the pay popup.
     */
    var constellation_progressnumber = 0
    /**
     * Bound to the Looper of the thread that builds this object; the non-null assertion throws if
     * that thread has no Looper, so construction must happen on a thread that has one, such as the
     * main thread.
     */
    var mHandler = Handler(Looper.myLooper()!!)

    init {
        // Has to run before the subscriptions below, because every handler reads lateinit services
        // and would throw UninitializedPropertyAccessException if an event arrived before
        // injection.
        ComponentUtils.inject(this, context)

        // Event Subscriptions
        LiveEventBus.get("key_show_evaluate_popup", VideoCommentEntity::class.java).observeForever { bean ->
            showEvaluatePopup(bean, false, 1)
        }

        // The three evaluation keys differ only in the arguments passed on:
        // key_show_evaluate_popup gives (false, 1), this key gives (true, 2) and the _nv key gives
        // (true, 3), all on to EvaluationStatusObserver.
        LiveEventBus.get("key_show_is_evaluate_popup", VideoCommentEntity::class.java).observeForever { bean ->
            showEvaluatePopup(bean, true, 2)
        }

        LiveEventBus.get("key_show_is_evaluate_popup_nv", VideoCommentEntity::class.java).observeForever { bean ->
            showEvaluatePopup(bean, true, 3)
        }

        // Message long-press and conversation-list long-press events both lead to the centred
        // option lists further down.
        LiveEventBus.get("key_conversation_long_click_popup", Message::class.java).observeForever { message ->
            showConversationLongClickPopup(message)
        }

        LiveEventBus.get("key_conversation_list_long_click_popup", ConversationEntity::class.java).observeForever { bean ->
            showConversationListLongClickPopup(bean)
        }

        // The violation, hang-up and face-check tip handlers each begin with
        // AppUtils.isRapidClick(), so two such events that arrive close together show only one
        // popup.
        LiveEventBus.get("key_video_check_tip_popup", ViolationEntity::class.java).observeForever { bean ->
            showVideoCheckTipPopup(bean)
        }

        // The Boolean payload is ignored here and in the two hang-up handlers below; any post to
        // these keys shows the popup.
        LiveEventBus.get("key_video_check_hang_up_popup", Boolean::class.java).observeForever {
            showVideoCheckHangUpPopup()
        }

        LiveEventBus.get("key_male_hang_up_tip_popup", Boolean::class.java).observeForever {
            showMaleHangUpPopup()
        }

        LiveEventBus.get("key_female_hang_up_tip_popup", Boolean::class.java).observeForever {
            showFemaleHangUpPopup()
        }

        LiveEventBus.get("key_face_check_tip_popup", FaceCheckEntity::class.java).observeForever { bean ->
            showFaceCheckTipPopup(bean)
        }

        LiveEventBus.get("key_face_check_popup", String::class.java).observeForever { targetId ->
            showFaceCheckPopup(targetId)
        }

        LiveEventBus.get("key_show_pay_popup", String::class.java).observeForever { type ->
            showPayPopup(type)
        }

        // Opens PayPopup with "0", while showPayPopup passes "1"; this handler takes the activity
        // from ActivityCollector and the non-null assertion throws if no activity is recorded.
        LiveEventBus.get("key_show_just_pay_popup", String::class.java).observeForever {
            val activity = ActivityCollector.getLastActivity()!!
            XPopup.Builder(activity).asCustom(PayPopup("0", activity)).show()
        }

        LiveEventBus.get("key_show_gift_popup", String::class.java).observeForever { targetId ->
            showSendGiftPopup(targetId)
        }

        // Each gift notification passes through showGiftPlayPopup, which drops it entirely, toast
        // included, while an earlier gift animation is still running.
        LiveEventBus.get("gift_play_notification", GiftEntity::class.java).observeForever { giftEntity ->
            showGiftPlayPopup(giftEntity)
        }

        LiveEventBus.get("key_is_real_certify", Boolean::class.java).observeForever { bool ->
            showRealCertifyPopup(bool)
        }

        LiveEventBus.get("key_is_id_card_certify", Boolean::class.java).observeForever { bool ->
            showIdCardCertifyPopup(bool)
        }

        LiveEventBus.get("hangout_count_down_notify", HangoutCountDownEntity::class.java).observeForever {
        }

        // Null or blank messages are filtered out here, and showRemainPopup checks the same again.
        LiveEventBus.get("key_remain_not_enough_notify", String::class.java).observeForever { message ->
            if (!message.isNullOrBlank()) {
                showRemainPopup(message)
            }
        }

        // The last argument of showAwardPopup selects the reward kind consistently: 3 for coins, 1
        // for message cards and 2 for video cards.
        LiveEventBus.get("key_register_reward_diamond_notify", RegisterRewardDiamondNotify::class.java).observeForever { notify ->
            logger.info("送金币")
            // diamondCount is turned into a string for the openText slot; for example a count of
            // 50 reaches the popup as "50".
            showAwardPopup("新用户注册", notify.notifyContent.toString(), "金币", notify.diamondCount.toString(), "已存入账户", 3)
        }

        LiveEventBus.get("key_recharge_reward_diamond_notify", RechargeRewardDiamondNotify::class.java).observeForever { notify ->
            logger.info("送金币")
            showAwardPopup("充值奖励", notify.notifyContent.toString(), "金币", notify.diamondCount.toString(), "已存入账户", 3)
        }

        LiveEventBus.get("key_register_free_msg_card_notify", RegisterRewardFreeMsgCardNotify::class.java).observeForever { notify ->
            logger.info("送消息卡")
            // The notify object is passed to GsonUtils.toJson before the popup is shown.
            GsonUtils.toJson(notify)
            // If ucard is null, the safe call gives null and toString() turns it into the
            // four-character text "null", which becomes the coverText.
            showAwardPopup("恭喜您获得", notify.ucard?.name.toString(), "消息卡", "1", "消息卡x10/条", 1)
        }

        LiveEventBus.get("key_recharge_free_msg_card_notify", RechargeRewardFreeMsgCardNotify::class.java).observeForever { notify ->
            logger.info("送消息卡")
            // The recharge message-card reward differs from the register one above only in its
            // title and its openTishi text.
            showAwardPopup("充值奖励", notify.ucard?.name.toString(), "消息卡", "1", "已存入账户", 1)
        }

        LiveEventBus.get("key_register_free_video_card_notify", RegisterRewardFreeVideoCardNotify::class.java).observeForever { notify ->
            logger.info("送视频卡")
            showAwardPopup("新用户注册", notify.ucard?.name.toString(), "视频卡", "1", "已存入账户", 2)
        }

        LiveEventBus.get("key_recharge_free_video_card_notify", RechargeRewardFreeVideoCardNotify::class.java).observeForever { notify ->
            logger.info("送视频卡")
            showAwardPopup("充值奖励", notify.ucard?.name.toString(), "视频卡", "1", "已存入账户", 2)
        }

        // The payload is the id of the busy target; showBusyPopup uses it both for the database
        // lookup and for the popup.
        LiveEventBus.get("busy_line", String::class.java).observeForever { targetId ->
            showBusyPopup(targetId)
        }
    }

    private fun showCallCountDown(bean: HangoutCountDownEntity) {
        val sex = loginService.getSex()
        if (sex == 2) return

        val activity = ActivityCollector.getLastActivity()
        activity?.let {
            XPopup.Builder(it)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PayCountDownPopup(it, "提示", bean.duration, "去充值") {
                })
                .show()
        }
    }

    /**
     * Asks for a face check before a video call to targetId; once the check succeeds, the call
     * starts on the next activity.
     */
    private fun showFaceCheckPopup(targetId: String) {
        var nowActivity = ActivityCollector.getLastActivity()
        // If the top activity's toString() contains SingleCallActivity, it is taken off the
        // collector and the popup is attached to the activity below it; a null activity becomes
        // the text "null", so it never matches.
        if (nowActivity.toString().contains("SingleCallActivity")) {
            ActivityCollector.removeActivity(nowActivity as Activity)
            nowActivity = ActivityCollector.getLastActivity()
        }
        nowActivity?.let { activity ->
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(FaceCheckPopup(activity as Context) { success ->
                    if (success) {
                        // The call starts 3000 ms after success, while the toast below is shown at
                        // once, so the user sees the notice during the delay; the captured
                        // activity is used even if it has gone away in the meantime.
                        Handler(Looper.getMainLooper()).postDelayed({
                            RongCallKit.startSingleCall(activity, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO)
                        }, 3000)
                        ToastUtils.make()
                            .setDurationIsLong(true)
                            .show("正在拨打视频")
                    }
                })
                .show()
        }
    }

    /**
     * Shows a face-check warning with a countdown of bean.duration; what the buttons do depends on
     * getSex().
     */
    private fun showFaceCheckTipPopup(bean: FaceCheckEntity) {
        if (AppUtils.isRapidClick()) return
        val activity = ActivityCollector.getLastActivity()
        activity?.let {
            // When getSex() returns 1 there are two buttons, and a callback value of false posts
            // hang_up_report_notify; any other value gives a single-button popup whose callback
            // does nothing.
            if (loginService.getSex() == 1) {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        FaceCheckTipPopup(
                            it, "温馨提示",
                            bean.message,
                            "挂断并举报", "继续", bean.duration, true
                        ) { isEnd ->
                            if (!isEnd) {
                                // Posts true for whichever component listens on this key; this
                                // class does not subscribe to it.
                                LiveEventBus.get<Any>("hang_up_report_notify").post(true)
                            }
                        }
                    )
                    .show()
            } else {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        FaceCheckTipPopup(
                            it, "",
                            bean.message,
                            "确定", "", bean.duration, true
                        ) {}
                    )
                    .show()
            }
        }
    }

    /**
     * Confirms a hang-up with a fixed countdown of 6 and false as the last flag, where the
     * face-check tips pass true.
     */
    private fun showFemaleHangUpPopup() {
        if (AppUtils.isRapidClick()) return
        val activity = ActivityCollector.getLastActivity()
        activity?.let {
            XPopup.Builder(it)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    FaceCheckTipPopup(
                        it, "温馨提示",
                        "请保持良好社交礼仪，主动挂断视频收益将减少50%，是否要继续挂断？",
                        "挂断", "继续", 6, false
                    ) { isEnd ->
                        if (!isEnd) {
                            // Posts on isEnd == false, the opposite of showMaleHangUpPopup, which
                            // posts on true.
                            LiveEventBus.get<Any>("female_hang_up_notify").post(true)
                        }
                    }
                )
                .show()
        }
    }

    /**
     * The toast shows sender, gift name and total, for example "… x3"; it and the popup are both
     * skipped while another gift is playing.
     */
    private fun showGiftPlayPopup(giftEntity: GiftEntity) {
        if (!isGiftPlaying) {
            toast("收到${giftEntity.sender}赠送的 ${giftEntity.gift_name} x${giftEntity.total}")
            ActivityCollector.getLastActivity()?.let { activity ->
                isGiftPlaying = true
                 XPopup.Builder(activity)
                    .asCustom(
                        GiftDisplayPopup(activity, giftEntity) { complete ->
                            if (complete) {
                                // Only a true completion clears the flag; if the callback gives
                                // false or never comes, every later gift event stays suppressed.
                                isGiftPlaying = false
                            }
                        }
                    )
                    .show()
            }
        }
    }

    /**
     * On confirm, routes to the ID-card certify path for a result with request code 2; the
     * rapid-click check applies only to the routing, not to showing the popup.
     */
    private fun showIdCardCertifyPopup(bool: Boolean) {
        ActivityCollector.getLastActivity()?.let { activity ->
            XPopup.Builder(activity)
                .asCustom(NoGreetingSetPopup(activity, "完成认证后可正常使用更多功能") { 
                     if (it) {
                         if(!AppUtils.isRapidClick()) routerService.routeToActivityForResult(activity, "ui/idcard/certify", 2)
                     }
                })
                .show()
        }
    }

    /**
     * Asks for confirmation before ending a video chat, with a countdown of 0 and the cancel text
     * in the first button slot.
     */
    private fun showMaleHangUpPopup() {
        if (AppUtils.isRapidClick()) return
        val activity = ActivityCollector.getLastActivity()
        activity?.let {
            XPopup.Builder(it)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    FaceCheckTipPopup(
                        it, "",
                        "相遇不易，确定要结束当前视频聊天吗？",
                        "取消", "确定", 0, true
                    ) { isEnd ->
                        if (isEnd) {
                             // Posts male_hang_up_notify only when the callback gives true.
                             LiveEventBus.get<Any>("male_hang_up_notify").post(true)
                        }
                    }
                )
                .show()
        }
    }

    private fun showPayPopup(type: String) {
        // The activity comes from ActivityUtils.getTopActivity(), not ActivityCollector, and the
        // double bang throws when it is null; the type argument is not used.
        val activity = ActivityUtils.getTopActivity()!!
        XPopup.Builder(activity)
            .asCustom(PayPopup("1", activity))
            .show()
    }

    /**
     * Same popup and text as showIdCardCertifyPopup, but it routes with routeToPath, so no result
     * comes back to the activity.
     */
    private fun showRealCertifyPopup(bool: Boolean) {
        ActivityCollector.getLastActivity()?.let { activity ->
             XPopup.Builder(activity)
                 .asCustom(NoGreetingSetPopup(activity, "完成认证后可正常使用更多功能") {
                     if (it) {
                         if(!AppUtils.isRapidClick()) routerService.routeToPath(activity, "ui/info/certify")
                     }
                 })
                 .show()
        }
    }

    /**
     * Offers a recharge when the balance is too low; declining also asks the call to end.
     */
    private fun showRemainPopup(text: String) {
       if (!text.isNullOrBlank()) {
       ActivityCollector.getLastActivity()?.let { activity ->
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(
                    ConfirmPopup(
                        activity,
                        text, "",
                        "取消",
                        "前往充值", true, false, { result ->
                            if (result) {
                                // A confirm within the rapid-click window does nothing, while a
                                // cancel always posts hang_up_phone_notify, because the
                                // rapid-click check covers only the routing branch.
                                if(!AppUtils.isRapidClick()) routerService.routeToPath(activity, "ui/charge/main")
                            } else {
                                 LiveEventBus.get<Any>("hang_up_phone_notify").post(true)
                            }
                        }
                    )
                )
                .show()
        }
       }
    }

    /**
     * Opens the gift picker for targetId on the last activity; nothing is shown if the collector
     * returns null.
     */
    private fun showSendGiftPopup(targetId: String) {
        ActivityCollector.getLastActivity()?.let { activity ->
             XPopup.Builder(activity)
                 .asCustom(GiftPopup(activity, 1, targetId))
                 .show()
        }
    }

    /**
     * The two branches differ only in the HTML message text: both use the title, a single button,
     * a countdown of 5 and an empty callback.
     */
    private fun showVideoCheckHangUpPopup() {
        if (AppUtils.isRapidClick()) return
        val activity = ActivityCollector.getLastActivity()
        activity?.let {
            if (loginService.getSex() == 1) {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        TipWithCountdownPopup(
                            it,
                            "温馨提示",
                            "本平台禁止出现色情（包括但不限于淫亵<br>性描述性行为、性技巧）、<br>诈骗或诱导第三方交易行为。<br><b>本次视频将自动结束，</b>你可以举报对方，<br>平台核实后会对其处罚。",
                            "我知道了",
                            "",
                            5, true
                        ) {

                        }
                    )
                    .show()
            } else {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        TipWithCountdownPopup(
                            it, "温馨提示",
                            "本平台禁止出现色情（包括但不限于淫亵<br>性描述性行为、性技巧）、<br>诈骗或诱导第三方交易行为。<br><b>本次视频将自动结束，</b>请遵守平台用户公<br>约。此行为一经核实将进行处罚。",
                            "我知道了",
                            "", 5, true,
                            {}
                        )
                    )
                    .show()
            }
        }
    }

    /**
     * Shows a violation message with its own countdown; both branches build the same popup, and
     * closing the call depends only on needEndCall.
     */
    private fun showVideoCheckTipPopup(violationEntity: ViolationEntity) {
        if (AppUtils.isRapidClick()) return
        val activity = ActivityCollector.getLastActivity()
        activity?.let {
            if (loginService.getSex() == 1) {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        TipWithCountdownPopup(
                            it, "温馨提示",
                            violationEntity.message,
                            "我知道了", "", violationEntity.duration, true
                        ) {
                            // needEndCall == 1 posts forcu_hang_up_phone_notify each time the
                            // popup calls back; any other value only closes the tip.
                            if (violationEntity.needEndCall == 1) {
                                LiveEventBus.get<Any>("forcu_hang_up_phone_notify").post(true)
                            }
                        }
                    )
                    .show()
            } else {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        TipWithCountdownPopup(
                            it, "温馨提示",
                            violationEntity.message,
                            "我知道了", "", violationEntity.duration, true
                        ) {
                            if (violationEntity.needEndCall == 1) {
                                LiveEventBus.get<Any>("forcu_hang_up_phone_notify").post(true)
                            }
                        }
                    )
                    .show()
            }
        }
    }

    /**
     * The display arguments are not shown directly: they travel with AwardPopupObserver and are
     * used after getChannelReward answers on the main thread.
     */
    override fun showAwardPopup(
        title: String,
        coverText: String,
        openTitle: String,
        openText: String,
        openTishi: String,
        type: Int
    ) {
        logger.info("showAwardPopup")
        // Written to the preference store before the request, so it is already true even if the
        // request fails or no popup appears.
        SPStaticUtils.put("is_show_coupon_tishi", true)
        // The token is asserted non-null, so a missing token throws here before any request is
        // made.
        webApi.getChannelReward(loginService.getToken()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AwardPopupObserver(
                    title,
                    coverText,
                    openTitle,
                    openText,
                    openTishi,
                    type
                )
            )
    }

    /**
     * Shows the busy notice for targetId together with the offline-message state of that
     * conversation.
     */
    override fun showBusyPopup(targetId: String) {
        // Read from the conversation database before the activity lookup, so the query runs even
        // when no popup can be shown.
        val offlineMessageState = conversationDbService.getOfflineMessageState(targetId)
        ActivityCollector.getLastActivity()?.let { activity ->
             XPopup.Builder(activity)
                .asCustom(
                    BusyTipsPopup(
                        activity,
                        targetId,
                        offlineMessageState
                    )
                )
                .show()
        }
    }

    /**
     * Offers pin or unpin plus delete for a conversation; the first label depends on whether
     * status is 1.
     */
    override fun showConversationListLongClickPopup(bean: ConversationEntity) {
        ActivityCollector.getLastActivity()?.let { activity ->
             XPopup.Builder(activity)
                .asCenterList(
                    "请选择",
                    arrayOf(
                        if (bean.status == 1) "取消置顶" else "置顶该聊天",
                        "删除该聊天"
                    ),
                    { i, string ->
                        when (i) {
                            // Index 0 is the pin toggle: status 1 calls sessionSetTop(targetId,
                            // false, false), any other status calls sessionSetTop(targetId, true,
                            // true).
                            0 -> {
                                if (bean.status == 1) {
                                    imService.sessionSetTop(bean.targetId, false, false)
                                } else {
                                    imService.sessionSetTop(bean.targetId, true, true)
                                }
                            }
                            // Index 1 always means delete, because the array always has exactly
                            // two entries.
                            1 -> {
                                imService.removeConversation(bean.targetId, 0)
                            }
                        }
                    }
                )
                .show()
        }
    }

    /**
     * Shows copy, plus recall when the current user sent the message less than 1800000 ms (30
     * minutes) ago.
     */
    override fun showConversationLongClickPopup(message: Message) {
        ActivityCollector.getLastActivity()?.let { activity ->
             XPopup.Builder(activity)
                .asCenterList(
                    "请选择",
                    if (message.senderUserId == loginService.getUserId() && System.currentTimeMillis() - message.sentTime <= 1800000L
                    ) arrayOf("复制", "撤回") else arrayOf("复制"),
                    { i, string ->
                        when (i) {
                            // Index 0 is always copy; index 1 exists only when the two-item array
                            // was built.
                            0 -> {
                                // Only text message content is copied; other content types are
                                // ignored here.
                                val textMessage = message.content as? TextMessage
                                if (textMessage != null) {
                                    // Null text content is copied as an empty string, and the
                                    // toast still says it worked.
                                    ClipboardUtils.copyText(textMessage.content ?: "")
                                     ToastUtils.showShort("复制成功")
                                }
                            }
                            1 -> {
                                // Checked again when the user taps, because the popup can stay
                                // open; for example, a message 29 minutes old when the list opens
                                // and 31 minutes old at the tap is not recalled.
                                if (System.currentTimeMillis() - message.sentTime <= 1800000L) {
                                    // Passes "已撤回" as the second argument of recallMessage and no
                                    // callback, so a failed recall gives no sign here.
                                    IMCenter.getInstance().recallMessage(message, "已撤回", null)
                                }
                            }
                        }
                    }
                )
                .show()
        }
    }

    /**
     * Waits 2000 ms on the main thread and then asks for the evaluation status of targetUid and
     * rcRoom; EvaluationStatusObserver receives this instance together with isFree, nv and bean
     * and decides what to show.
     */
    override fun showEvaluatePopup(bean: VideoCommentEntity, isFree: Boolean, nv: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
             // The token is passed without a non-null assertion, unlike getChannelReward in
             // showAwardPopup.
             webApi.evaluationStatus(loginService.getToken(), bean.targetUid, bean.rcRoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EvaluationStatusObserver(isFree, this, nv, bean))
        }, 2000)
    }

    /**
     * Confirms leaving the app; both popup kinds run exitAction only when their callback gives
     * false.
     */
    override fun showExitPopup(context: Context) {
        // Built before the branch, and called like a function, so ExitAppAction must declare an
        // invoke operator.
        val exitAction = ExitAppAction(context)
        // When getSex() returns 1 ExitPopup is used; otherwise SimplePopup shows the question with
        // "stay" and "leave" texts.
        if (loginService.getSex() == 1) {
            XPopup.Builder(context)
                .asCustom(
                    ExitPopup(context) { click -> if (!click) exitAction() }
                )
                .show()
        } else {
            XPopup.Builder(context)
                .asCustom(
                    SimplePopup(
                        context, "确定退出APP吗？", "", "我再看看", "残忍离开"
                    ) { click -> if (!click) exitAction() }
                )
                .show()
        }
    }

    /**
     * Uses the same channel-reward request as showAwardPopup but without setting the preference
     * flag, and RegisterAwardObserver handles the response.
     */
    override fun showRegisterAwardPopup() {
        webApi.getChannelReward(loginService.getToken()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegisterAwardObserver())
    }

    /**
     * Fetches the popups to show for the logged-in user; SystemPopupObserver handles the response
     * on the main thread.
     */
    override fun showSystemPopup() {
        webApi.getPopups(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SystemPopupObserver())
    }

    /**
     * Shows the reward popup 1500 ms after the call, on the context passed in rather than on the
     * last activity.
     */
    override fun showTackPopup(
        title: String,
        coverText: String,
        openTitle: String,
        openText: String,
        openTishi: String,
        type: Int,
        context: Context
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            logger.info("调用弹窗")
             XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    RedPacketPopup(
                        context, title, coverText, openTitle, openText, openTishi, type
                    ) {
                         // Clears is_show_award_popup when the popup calls back; note that
                         // showAwardPopup sets is_show_coupon_tishi, a different key.
                         SPStaticUtils.put("is_show_award_popup", false)
                    }
                )
                .show()
        }, 1500)
    }

    /**
     * Shows the visitor profile-completion popup on the last activity, or nothing if the collector
     * returns null.
     */
    override fun showVisitorCompleteInfoPopup() {
        ActivityCollector.getLastActivity()?.let { activity ->
             XPopup.Builder(activity)
                .asCustom(VisitorCompleteInfoPopup(activity))
                .show()
        }
    }

    /**
     * Runs twice before acting: the first run raises the counter to 1 and reposts itself after 500
     * ms, and the second raises it to 2, sets it back to 0 and shows PayPopup, so the popup
     * appears about 500 ms after the first run.
     */
    private var timeTask: Runnable = object : Runnable {
        override fun run() {
            constellation_progressnumber++
            if (constellation_progressnumber <= 1) {
                mHandler.postDelayed(this, 500)
            } else {
                constellation_progressnumber = 0
                 // The image-selector preview is removed first and then the selector itself, so
                 // that a selector sitting under the preview is also skipped and the popup goes to
                 // the activity below both.
                 var activity = ActivityCollector.getLastActivity()
                 if (activity.toString()
                        .contains("PictureSelectorPreviewWeChatStyleActivity")
                ) {
                    ActivityCollector.removeActivity(activity as Activity)
                    activity = ActivityCollector.getLastActivity()
                }
                if (activity.toString().contains("PictureSelectorWeChatStyleActivity")) {
                    ActivityCollector.removeActivity(activity as Activity)
                    activity = ActivityCollector.getLastActivity()
                }
                activity?.let {
                     XPopup.Builder(it)
                        .asCustom(PayPopup("1", it))
                        .show()
                }
                // Removes any posts of timeTask still queued on mHandler, so only one pay popup
                // comes from a single cycle.
                getcheckWallet()
            }
        }
    }

    private fun getcheckWallet() {
        mHandler.removeCallbacks(timeTask)
    }
    /**
     * Long-duration toast, used for gift notifications.
     */
    private fun toast(message: String) {
        ToastUtils.make()
            .setDurationIsLong(true)
            .show(message)
    }

    /**
     * The activity is looked up when the 10000 ms delay ends, not when this method is called, so
     * the popup goes to whatever screen is on top by then.
     */
    override fun showGreetPopup() {
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityCollector.getLastActivity()?.let { activity ->
                 XPopup.Builder(activity)
                    .asCustom(SuggestPopup(activity))
                    .show()
            }
        }, 10000)
    }

    /**
     * Same delayed lookup as showGreetPopup, after 5000 ms; if no activity is recorded by then,
     * nothing is shown.
     */
    override fun showTodayFatePopup() {
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityCollector.getLastActivity()?.let { activity ->
                 XPopup.Builder(activity)
                    .asCustom(TodayFatePopup(activity))
                    .show()
            }
        }, 5000)
    }
}
