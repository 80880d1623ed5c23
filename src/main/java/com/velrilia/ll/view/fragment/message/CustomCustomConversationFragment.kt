/*
 * Customizes the IM kit's private-chat screen for one peer, whose id comes from the "targetId"
 * argument. The layout changes with who that peer is: the system user, the matchmaker, or anyone
 * else. onCreate injects the services and reads the target id. onViewCreated wires the input-bar
 * buttons and builds the header card, and onResume asks the presenter and check service for
 * profile, album, free-video and cost data. Their answers come back through the
 * IConversationFragment callbacks, which fill the card, show cost notes, start paid calls or gift
 * popups, and can lock the chat behind a blocking dialog.
 */
package com.velrilia.ll.view.fragment.message

import app.callback.ResultCallback
import imageloader.ImageLoader2
import com.lxj.xpopup.XPopup

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.AlbumAdapter
import com.velrilia.ll.adapter.RCMessageListAdapter
import com.velrilia.ll.view.fragment.find.FindUserFragment
import com.velrilia.ll.view.popup.ChatGiftPopup
import com.velrilia.ll.view.popup.ConfirmPopup
import com.velrilia.ll.view.popup.GiftDisplayPopup
import com.velrilia.ll.view.popup.GiftPopup
import com.velrilia.ll.view.popup.PayPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.impl.LoadingPopupView
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.IconTextView
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.ChatGiftEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GiftEntity
import com.pridedex.interfaces.presenter.IConverFragmentPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IConversationFragment
import com.sunfusheng.marqueeview.MarqueeView

import io.rong.callkit.util.CallKitUtils
import io.rong.calllib.RongCallCommon
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

import javax.inject.Inject

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

/**
 * The class extends the IM kit's ConversationFragment, so the message list, input panel and view
 * models come from the base class. This class only adds views and behaviour around them.
 */
@EFragment
class CustomCustomConversationFragment : ConversationFragment(), IConversationFragment {

    companion object {
        private val logger = Logger.getLogger(CustomCustomConversationFragment::class.java)
    }

    @Inject
    lateinit var presenter: IConverFragmentPresenter
    /**
     * Holds the emoji button from the base layout so the fragment keeps a reference to it.
     */
    private lateinit var mEmojiToggleBtn: ImageView
    /**
     * Runs on the thread that creates the fragment. It carries the delayed auto-click posted in
     * onViewCreated, and onDestroy clears it.
     */
    private val mHandler = Handler()
    /**
     * The peer of this conversation, read from the arguments. Every router, presenter and IM call
     * below keys on it, so it must be set before onViewCreated runs.
     */
    var targetId = ""
    /**
     * Candidate peer for the next chat, set by onNextImAct and used by onNextImActView. It stays
     * empty until a valid id arrives.
     */
    private var nextTargetId = ""
    /**
     * -1 until a call is requested; 0 means voice and 1 means video. checkConsumption reads it to
     * choose which call to start.
     */
    private var mediaType = -1
    private var isFirst = true

    /**
     * Scrolling tips bar above the conversation. Its items line up by index with
     * advertListInfoList once ad tips arrive.
     */
    private lateinit var mv_tishi: MarqueeView
    /**
     * The ads whose titles the marquee shows. The click handler uses the marquee position as an
     * index into this list.
     */
    private val advertListInfoList: MutableList<AdsEntity> by lazy { mutableListOf() }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var imService: IImSupport

    private lateinit var ll_footer: LinearLayout
    private lateinit var ll_data_card: LinearLayout
    private lateinit var tv_nickname: TextView
    private lateinit var iv_avatar: ImageView
    private lateinit var iv_avatar_frame: ImageView
    private lateinit var itv_auth: IconTextView
    private lateinit var rl_image: RelativeLayout
    private lateinit var rl_gift: RelativeLayout
    private lateinit var rl_voice: RelativeLayout
    private lateinit var iv_video: ImageView
    private lateinit var tvFreeVideo: TextView
    private var ext_common_phrases: View? = null
    private var footerView: View? = null
    private var iv_image_service: ImageView? = null
    private lateinit var rl_video: RelativeLayout
    private var iv_quick_replay: View? = null
    private var input_panel_voice_toggle: ImageView? = null
    private var loading: LoadingPopupView? = null
    private lateinit var tv_description: TextView
    private lateinit var tv_cost_tishi: TextView
    private lateinit var rv_album: RecyclerView
    private lateinit var ll_bottom_v: LinearLayout

    /**
     * Peer profile from onClientResponse. checkConsumption needs it to be non-null before a call
     * can start.
     */
    private var client: ClientEntity? = null
    /**
     * Last cost rules from onCheckCost, kept for the life of the fragment.
     */
    private var cost: FemaleCostEntity? = null

    private val albumBean: MutableList<CoverEntity> by lazy { mutableListOf() }

    /**
     * Created lazily, so requireContext is only called when the album is first attached or
     * updated. Tapping any cover opens the peer's profile page, not the cover itself.
     */
    private val albumAdapter: AlbumAdapter by lazy {
        val adapter = AlbumAdapter(requireContext(), 1, albumBean)
        adapter.setItemClickListener(object : AlbumAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, cover: CoverEntity) {
                routerService.routeToPath(
                    requireContext(),
                    "ui/personal/detail",
                    mapOf("targetId" to targetId)
                )
            }
        })
        adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.info("onViewCreated")
        // These three layouts are inflated with no parent. The header is only attached later
        // through addHeaderView, and only for ordinary peers.
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_conversation_tips, null)
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.view_data_card, null)
        footerView = LayoutInflater.from(context)
            .inflate(io.rong.callkit.R.layout.view_footer, null)

        mv_tishi = contentView.findViewById(R.id.mv_tishi)
        ll_footer = footerView!!.findViewById(R.id.ll_footer)
        tv_nickname = headerView.findViewById(io.rong.callkit.R.id.tv_nickname)
        ll_data_card = headerView.findViewById(R.id.ll_data_card)
        itv_auth = headerView.findViewById(R.id.itv_auth)
        iv_avatar = headerView.findViewById(io.rong.callkit.R.id.iv_avatar)
        tv_cost_tishi = headerView.findViewById(R.id.tv_cost_tishi)
        rv_album = headerView.findViewById(R.id.rv_album)
        tv_description = headerView.findViewById(io.rong.callkit.R.id.tv_description)
        rl_image = view.findViewById(R.id.rl_image)
        rl_gift = view.findViewById(R.id.rl_gift)
        rl_voice = view.findViewById(R.id.rl_voice)
        rl_video = view.findViewById(io.rong.callkit.R.id.rl_video)
        mEmojiToggleBtn = view.findViewById(io.rong.callkit.R.id.input_panel_emoji_btn)
        iv_video = view.findViewById(io.rong.callkit.R.id.iv_video)
        tvFreeVideo = view.findViewById(R.id.tv_free_video)
        input_panel_voice_toggle = view.findViewById(io.rong.callkit.R.id.input_panel_voice_toggle)

        iv_image_service = view.findViewById(R.id.iv_image_service)

        ll_bottom_v = view.findViewById(R.id.ll_bottom_v)

        iv_quick_replay = view.findViewById(R.id.iv_quick_replay)
        ext_common_phrases = view.findViewById(io.rong.callkit.R.id.ext_common_phrases)

        // The quick-reply button is hidden in both branches below. This listener only fires if
        // something else makes the button visible again.
        iv_quick_replay?.setOnClickListener {
            routerService.routeToPath(
                activity,
                "ui/list/common_phrases",
                mapOf("targetId" to targetId)
            )
        }

        ll_data_card.setOnClickListener {
            routerService.routeToPath(
                requireContext(),
                "ui/personal/detail",
                mapOf("targetId" to targetId)
            )
        }

        // Until onTipsResponse fills advertListInfoList, the marquee shows the built-in warning
        // lines. The size check then makes clicks do nothing. A blank link is also ignored.
        mv_tishi.setOnItemClickListener { position, _ ->
            if (!AppUtils.isRapidClick()) {
                if (advertListInfoList.size > 0) {
                    val link = advertListInfoList[position].link
                    if (!link.isNullOrBlank()) {
                        routerService.routeToPath(
                            requireContext(), "/ui/webview", mapOf(
                                Pair("type", 0),
                                Pair("title", ""),
                                Pair("url", advertListInfoList[position].link)
                            )
                        )
                    }
                }
            }
        }

        iv_image_service?.setOnClickListener {
            selectImage()
        }

        // The gallery button has a rapid-click guard, but the service image button above does not.
        // Both open the same picker.
        rl_image.setOnClickListener {
            if (AppUtils.isRapidClick()) return@setOnClickListener
            selectImage()
        }

        rl_gift.setOnClickListener {
            if (!AppUtils.isRapidClick()) {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .asCustom(
                        GiftPopup(
                            requireContext(), 1, targetId
                        )
                    )
                    .show()
            }
        }

        // For the system user, voice means a phone call to the support number after confirmation.
        // For anyone else, it asks the check service about voice-call cost and marks the pending
        // media as voice.
        rl_voice.setOnClickListener {
            if (targetId == AppUtils.getSystemUserId()) {
                XPopup.Builder(requireActivity())
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmPopup(
                            requireActivity(),
                            "提示",
                            "电话客服服务时间：\n工作日10：00-12:00 14:00-19:00",
                            "取消",
                            "确认",
                            true,
                            false,
                            ResultCallback<Boolean> {
                                if (it) {
                                    AppUtils.dialPhone(
                                        requireContext(),
                                        AppUtils.getSystemUserPhone()
                                    )
                                }
                            }
                        )
                    )
                    .show()
            } else {
                checkService.getChatConsumption(targetId, "voiceCall")
                mediaType = 0
            }
        }

        // Video only sets the pending media type and asks for video-call cost. It starts no call
        // itself.
        rl_video.setOnClickListener {
            checkService.getChatConsumption(targetId, "videoCall")
            mediaType = 1
        }

        // A local greeting is inserted for the matchmaker once per local user, tracked by a
        // stored flag.
        val greetingKey = "matchmaker_greeting_" + loginService.getUserId() + targetId
        // The stored flag is only set in onSuccess. If the insert fails, the greeting is tried
        // again the next time the view is created.
        if (targetId == TheConstants.AppKey.MATCHMAKER_ID && !SPStaticUtils.getBoolean(greetingKey)) {
            val content = "欢迎咨询专属红娘"
            val textMessage = TextMessage.obtain(content)
            IMCenter.getInstance()
                .insertIncomingMessage(
                    Conversation.ConversationType.PRIVATE,
                    targetId,
                    TheConstants.AppKey.MATCHMAKER_ID,
                    CallKitUtils.getReceivedStatus(RongCallCommon.CallDisconnectedReason.NO_RESPONSE),
                    textMessage,
                    System.currentTimeMillis(),
                    object : RongIMClient.ResultCallback<Message?>() {
                        override fun onSuccess(message: Message?) {
                            SPStaticUtils.put(greetingKey, true)
                        }
                        override fun onError(e: RongIMClient.ErrorCode?) {
                        }
                    })
        }

        // The system user and the matchmaker get a reduced input bar: no quick reply, voice
        // toggle, gift or video. Only the system user keeps the service image button.
        if (targetId == AppUtils.getSystemUserId() || targetId == TheConstants.AppKey.MATCHMAKER_ID) {
            iv_quick_replay?.visibility = View.GONE
            input_panel_voice_toggle?.visibility = View.GONE

            rl_gift.visibility = View.GONE
            rl_video.visibility = View.GONE

            if (targetId == TheConstants.AppKey.MATCHMAKER_ID) {
                iv_image_service?.visibility = View.GONE
                rl_image.visibility = View.GONE
            } else if (targetId == AppUtils.getSystemUserId()) {
                iv_image_service?.visibility = View.VISIBLE
                rl_image.visibility = View.GONE
            }

            // The voice button and its row appear only when a support phone number exists. For the
            // matchmaker, this same check decides whether the voice button shows.
            if (AppUtils.getSystemUserPhone().isNullOrEmpty()) {
                ll_bottom_v.visibility = View.GONE
                rl_voice.visibility = View.GONE
            } else {
                ll_bottom_v.visibility = View.VISIBLE
                rl_voice.visibility = View.VISIBLE
            }
        } else {
            iv_quick_replay?.visibility = View.GONE
            ll_bottom_v.visibility = View.VISIBLE
            rl_gift.visibility = View.VISIBLE
            iv_image_service?.visibility = View.GONE
            input_panel_voice_toggle?.visibility = View.VISIBLE

            ll_bottom_v.visibility = View.VISIBLE

            addHeaderView(headerView)

            val mvParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val footerParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The tips bar gets 16 dp side margins and 10 dp top and bottom margins. The footer
            // and card share one plain full-width params object.
            mvParams.setMargins(
                DensityUtils.dpToPx(16f), DensityUtils.dpToPx(10f),
                DensityUtils.dpToPx(16f), DensityUtils.dpToPx(10f)
            )

            mv_tishi.layoutParams = mvParams
            ll_footer.layoutParams = footerParams
            ll_data_card.layoutParams = footerParams
            val list = arrayListOf(
                "禁止色情，谨防诈骗，如有违规可举报封号",
                "禁止色情，谨防诈骗，如有违规可举报封号"
            )
            // Starts the marquee with two fixed warning lines. onTipsResponse replaces them when
            // server tips arrive.
            mv_tishi.startWithList(list)

            // A horizontal layout manager makes the album a single scrolling row inside the header
            // card.
            val layoutParams = TheLinearLayoutManager(requireContext())
            layoutParams.orientation = LinearLayoutManager.HORIZONTAL
            rv_album.layoutManager = layoutParams
            rv_album.adapter = albumAdapter
        }

        // Waits 500 ms so the screen is laid out before it acts. Then it auto-clicks video or
        // voice when the opener asked for that action type. The delay is cleared in onDestroy, so
        // it never fires on a destroyed fragment.
        mHandler.postDelayed({
            if (actionType == FindUserFragment.TYPE_VIDEO) {
                rl_video.performClick()
            }
            if (actionType == FindUserFragment.TYPE_AUDIO) {
                rl_voice.performClick()
            }
        }, 500)

    }

    /**
     * Reads the optional "actionType" argument. Missing arguments or a missing key both give 0,
     * which triggers neither auto-click.
     */
    val actionType: Int
        get() = arguments?.getInt("actionType", 0) ?: 0

    /**
     * Becomes 1 after the blocking dialog is first shown, so later onCheckCost calls do not open
     * it again.
     */
    private var block = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter and services are touched. Setting targetId here
        // makes it ready for onViewCreated.
        ComponentUtils.inject(this, context)
        presenter.onCreate(this)
        targetId = arguments?.getString("targetId") ?: ""
        // The loading popup is built once and kept with destroyOnDismiss(false). hideLoading can
        // then dismiss it, and it can be shown again.
        loading = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .destroyOnDismiss(false)
            .asLoading("加载中..")
        logger.info("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logger.info("onCreateView")
        val view = super.onCreateView(inflater, container, savedInstanceState)
        targetId = arguments?.getString("targetId").toString()
        return view
    }

    /**
     * Runs on every resume, so the data is refreshed each time the screen returns. The system user
     * gets no requests. The matchmaker gets only the text-cost checks. Other peers also get
     * profile, free-video state and, when getSex() is 1, the album.
     */
    override fun onResume() {
        super.onResume()
        logger.info("onResume")
        if (targetId != AppUtils.getSystemUserId()) {
            if (targetId != TheConstants.AppKey.MATCHMAKER_ID) {
                presenter.getClient(targetId)
                if (loginService.getSex() == 1) {
                    presenter.getAlbum(targetId)
                }
                presenter.freeVideo(targetId)
            }

            presenter.checkConsumption(targetId, "text")
            checkService.getConsumption(targetId, "text")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending auto-click so it cannot call performClick after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null)
        presenter.onDestroy(this)
    }

    override fun onTipsResponse(data: List<AdsEntity>) {
        // An empty answer keeps whatever the marquee shows now. It does not clear it.
        if (data.isEmpty()) return
        advertListInfoList.clear()
        advertListInfoList.addAll(data)

        val showList = data.map { it.title }
        mv_tishi.startWithList(showList)
    }

    override fun onClientResponse(
        isSuccess: Boolean, message: String, client: ClientEntity?
    ) {
        // The loading popup is dismissed even when no client came back. Only a non-null client
        // updates the card.
        hideLoading()
        if (client == null) return
        this.client = client

        // chat top view
        tv_nickname.text = client.nickname

        // Builds the subtitle from the age and appends each non-empty field after " | ". For
        // example, age 25, occupation "Teacher" and no city give "25岁 | Teacher".
        var desc = "${client.age}岁"
        if (!client.occupation.isNullOrEmpty()) {
            desc += " | ${client.occupation}"
        }
        if (!client.current_city.isNullOrEmpty()) {
            desc += " | ${client.current_city}"
        }
        if (desc.isNotEmpty()) {
            tv_description.text = desc
        }

        ImageLoader2.getInstance()
            .loadImage(requireActivity(), client.avatar ?: "", iv_avatar)

        itv_auth.visibility = View.GONE

        // Requests history for this peer. Its answer drives onHistoryMessagesResponse, which needs
        // the client stored just above.
        imService.getHistoryMessages(targetId, 1)

    }

    override fun onHistoryMessagesResponse() {
        // insert the empty authentication message only once per conversation and client
        client?.apply {
            // The flag key is the target id followed by the client id. For example, targetId "123"
            // with id 45 gives "12345". Nothing happens if no client has been stored yet.
            if (!SPStaticUtils.getBoolean(targetId + id)) {
                imService.insertNullAuthenticationMessages(targetId)
                SPStaticUtils.put(targetId + id, true)
            }
        }
    }

    override fun onCheckCost(isSuccess: Boolean, message: String, cost: FemaleCostEntity?) {
        if (cost == null) return
        this.cost = cost

        // A positive minimum intimacy picks the longer note with the intimacy threshold. Otherwise
        // only the per-message coin cost is shown. In both cases the note appears only when
        // getSex() is 1, the peer is not the system user, and the logged-in client is high
        // quality.
        val minIntimacy = cost.getMinIntimacy()
        if (minIntimacy > 0) {
            if (loginService.getSex() == 1 && targetId != AppUtils.getSystemUserId() && loginService.getClient()!!.is_high_quality()) {
                tv_cost_tishi.visibility = View.VISIBLE
                tv_cost_tishi.text = "对方设置了每条消息花费${cost.getMinChatCost()}金币，\n亲密度满${cost.getMinIntimacy()}后，互相关注免费。"
            }
        } else {
            if (loginService.getSex() == 1 && targetId != AppUtils.getSystemUserId() && loginService.getClient()!!.is_high_quality()) {
                tv_cost_tishi.visibility = View.VISIBLE
                tv_cost_tishi.text = "对方设置了每条消息花费${cost.getMinChatCost()}金币"
            }
        }
        // When the cost says the chat is blocked, the lock dialog opens. This happens once per
        // fragment instance, and only under the same sex and system-user conditions.
        if (block == 0 && loginService.getSex() == 1 && targetId != AppUtils.getSystemUserId() && cost.getIsblock()){
            getDoubledata()
            block = 1
        }
    }

    override fun onCoverUpdate(coverList: List<CoverEntity>) {
        // An empty list leaves the album hidden and its old contents untouched.
        if (coverList.isNotEmpty()) {
            rv_album.visibility = View.VISIBLE
            albumBean.clear()
            albumBean.addAll(coverList)
            albumAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks video as pending, asks the check service about video-call cost, then tries to start
     * the call.
     */
    override fun onVideoCall() {
        mediaType = 1
        checkService.getConsumption(targetId, "videoCall")
        checkConsumption()
    }

    /**
     * Closes the extension panel's more-input mode so it does not stay open behind the pay popup.
     */
    override fun onPayPopupShown(type: String) {
        mRongExtensionViewModel.exitMoreInputMode(context)
    }

    override fun onVoiceCall() {
        mediaType = 0
        checkService.getConsumption(targetId, "voiceCall")
        checkConsumption()
    }

    /**
     * The pay popup goes on the most recent activity from ActivityCollector. If there is none,
     * only the toast appears.
     */
    override fun onBalanceNotEnough(message: String) {
        toast(message)
        val lastActivity = ActivityCollector.getLastActivity()
        if (lastActivity != null) {
            XPopup.Builder(lastActivity).asCustom(PayPopup("", lastActivity)).show()
        }
    }

    // non-cancelable dialog; tapping it closes the conversation screen
    fun getDoubledata(){
        val dialog = context?.let { Dialog(it, io.rong.callkit.R.style.MyDialog) }
        val contentView = LayoutInflater.from(context).inflate(R.layout.feng_jin_feng, null)
        dialog!!.setContentView(contentView)
        contentView.findViewById<LinearLayout>(R.id.ll_bg).setOnClickListener {
            dialog.dismiss()
            requireActivity().onBackPressed()
        }
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        dialog.setCancelable(false)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes: WindowManager.LayoutParams = window.getAttributes()
            attributes.width = DensityUtils.dp2px(context, 288f)
            attributes.height = DensityUtils.dp2px(context, 317f)
            window.setAttributes(attributes)
            window.setWindowAnimations(io.rong.callkit.R.style.popwin_anim_style)
        }
        dialog.show()
    }

    /**
     * Stops when real-name certification fails. Otherwise it asks the check service whether the
     * pending media type is affordable and starts that call. The client must already be loaded, or
     * the !! throws.
     */
    private fun checkConsumption() {
        if (!checkService.checkRealCertify()) {
            return
        }
        if (mediaType == 0) {
            if (checkService.checkConsumption(targetId, "voiceCall"))
                presenter.audioContact(requireContext(), client!!)
        } else {
            if (checkService.checkConsumption(targetId, "videoCall"))
                presenter.videoContact(requireContext(), client!!)
        }
    }

    /**
     * Replaces the count choices that the next gift popup will offer.
     */
    override fun onGiftListNumber(list: List<String>) {
        giftListNumber.clear()
        giftListNumber.addAll(list)
    }

    /**
     * The popup reports the chosen count as a string. toInt() turns it into the amount sent, and a
     * non-numeric value would throw.
     */
    override fun onGiftCall(bean: ChatGiftEntity) {
        XPopup.Builder(context)
            .asCustom(
                ChatGiftPopup(
                    requireContext(),
                    bean.getGiftImage(),
                    bean.getGiftName(),
                    bean.getDiamondCount(),
                    giftListNumber,
                    ResultCallback<String> {
                        presenter.sendGift(targetId, it.toInt(), bean)
                    }
                )
            )
            .show()
    }

    override fun onGiftSendResponse(isOk: Boolean, number: Int, bean: ChatGiftEntity) {
        // Only a successful send shows the gift animation. It is built from the chat gift's id,
        // name, image and effect, with the count that was sent.
        if (isOk) {
            XPopup.Builder(context)
                .asCustom(
                    GiftDisplayPopup(
                        requireContext(),
                        GiftEntity(
                            bean.getGiftId(),
                            0,
                            bean.getGiftName(),
                            bean.getGiftImage(),
                            bean.getGiftAe(),
                            number,
                            "",
                            false,
                            "",
                            "",
                            0
                        ),
                        ResultCallback<Boolean> { })
                )
                .show()
        }
    }

    override fun onHarass(data: Boolean?) {
    }

    private val giftListNumber: MutableList<String> by lazy { mutableListOf() }

    /**
     * Opens a gallery for up to 9 images, with preview and 80% compression. Each pick sends its
     * compressed path when there is one, else its real path. Three picks with one uncompressed
     * give two compressed paths and one real path, in pick order. An empty result or a cancel
     * sends nothing.
     */
    fun selectImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()) //PictureMimeType.ofImage() 全部图片
            .imageEngine(ImageLoader2.getInstance()).isWeChatStyle(true) // 设置成微信样式
            .maxSelectNum(9) // 可选择图片数量
            .selectionMode(PictureConfig.MULTIPLE).isMultipleSkipCrop(true) // 多图是否跳过裁剪
            .isPreviewImage(true) // 是否可预览图片
            .compressQuality(80) // 图片压缩后输出质量 0~ 100
            .isCompress(true) //是否压缩
            .renameCropFileName(System.currentTimeMillis().toString() + ".jpg")
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    logger.info(GsonUtils.toJson(result))
                    if (result.isNotEmpty()) {
                        val list = mutableListOf<String>()
                        result.forEach {
                            if (it.compressPath.isNullOrEmpty()){
                                list.add(it.realPath)
                            }else{
                                list.add(it.compressPath)
                            }
                        }
                        imService.startSendImage(list, targetId)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Clears the list held in the message view model's live data in place. No new value is posted.
     */
    private fun resumeIntent() {
        if (mMessageViewModel.uiMessageLiveData.value != null) {
            mMessageViewModel.uiMessageLiveData.value!!.clear()
        }
    }

    /**
     * Inserts the authentication messages, then records "Y" under the user id joined with the
     * target id.
     */
    private fun saveFirstState() {
        imService.insertAuthenticationMessages(targetId)
        SPStaticUtils.put(loginService.getUserId() + targetId, "Y")
    }

    /**
     * Relies on onCreate having built the loading popup; the !! throws if it has not.
     */
    private fun hideLoading() {
        loading!!.dismiss()
    }

    private fun showLoading() {
        loading!!.show()
    }

    override fun toast(message: String) {
        ToastUtils.make().setDurationIsLong(true).show(message)
    }

    /**
     * Keeps the id only when it is non-empty and not the system user. Otherwise the earlier
     * candidate stays.
     */
    override fun onNextImAct(targetId: String) {
        if (targetId != AppUtils.getSystemUserId() &&
            targetId.isNotEmpty()
        ) {
            nextTargetId = targetId
        }
    }

    /**
     * Opens a chat with the stored candidate, if any. Without one, nothing happens.
     */
    override fun onNextImActView() {
        if (nextTargetId.isNotEmpty()) {
            imService.startConversation(requireActivity(), nextTargetId)
        }
    }

    override fun notificationRefreshFragment() {
        resumeIntent()
    }

    override fun onFreeVideoTips(b: Boolean) {
        tvFreeVideo.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * Hands the base fragment this module's own message list adapter in place of the default one.
     */
    override fun onResolveAdapter(): MessageListAdapter {
        return RCMessageListAdapter(this)
    }

}
