/*
 * Shows the signed-in user's profile tab: avatar, nickname and id, follower, fan, visitor and
 * moment counts, a balance card, banner ads, a penalty marquee, and rows that open other screens.
 * initView binds the views and wires click listeners to routerService paths. minePresenter does
 * the loading and reports back through the IMineFragment callbacks, which fill the views. Two
 * fields shared between callbacks and click handlers decide routing and layout: settings (the
 * withdraw switch) and certifyStatus (real-person check). The presenter is attached in
 * onCreateView and detached in onDestroy. Resume, first-visible, tab-switch and pull-to-refresh
 * each fire presenter requests, and SPStaticUtils keys hold the last-seen fan and visitor counts
 * that drive the red dots.
 */
package com.velrilia.ll.view.fragment.mine

import imageloader.ImageLoader2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.velrilia.ll.adapter.HomeBannerAdapter
import com.velrilia.ll.target.manager.ARouteManager
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AvatarFrameEntity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.presenter.IMinePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.support.IPopSupport
import com.pridedex.interfaces.view.IMineFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
open class MineFragment : BaseTabFragment(), IMineFragment {

    companion object {
        private val logger: Logger = Logger.getLogger(MineFragment::class.java)
    }

    /**
     * Injected collaborators are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException; onCreateView already calls minePresenter, so injection
     * must happen before that.
     */
    @Inject
    lateinit var iPopSupport: IPopSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var notificationService: INotificationSupport

    @Inject
    lateinit var checkService: ICheckSupport

    /**
     * Holds the current client, wallet and signed avatar URL; every request made here answers
     * through one of the IMineFragment callbacks on this fragment.
     */
    @Inject
    lateinit var minePresenter: IMinePresenter
    /**
     * All view fields are bound only in initView; a callback that touches one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var banner: Banner<AdsEntity, HomeBannerAdapter>
    private lateinit var srl_mine: SmartRefreshLayout
    private lateinit var mv_tip: MarqueeView
    private lateinit var iv_avatar: ImageView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_id: TextView
    private lateinit var tv_left_title: TextView
    private lateinit var tv_right_value: TextView
    private lateinit var tv_right_title: TextView
    private lateinit var tv_left_value: TextView
    private lateinit var iv_coin: ImageView
    private lateinit var iv_coin_right: ImageView
    private lateinit var linear_diamonds_female: LinearLayout
    private lateinit var tv_my_diamonds: TextView
    private lateinit var clRight: ConstraintLayout
    private lateinit var ll_followers: LinearLayout
    private lateinit var ll_fans: ConstraintLayout
    private lateinit var ll_dynamic: LinearLayout
    private lateinit var ll_visitor: ConstraintLayout
    private lateinit var tv_followers: TextView
    private lateinit var tv_fans: TextView
    private lateinit var tv_fans_point: TextView
    private lateinit var tv_dynamic: TextView
    private lateinit var tv_visitor: TextView
    private lateinit var tv_visitor_point: TextView
    private lateinit var cl_matchmaker: ConstraintLayout
    private lateinit var iv_matchmaker_margin: View
    private lateinit var dtv_mine_moment: TextView
    private lateinit var dtv_mine_auth: TextView
    private lateinit var dtv_mine_coupon: TextView
    private lateinit var rl_say_hello: RelativeLayout
    private lateinit var rl_invite_friend: RelativeLayout
    private lateinit var rl_mine_wallet: RelativeLayout
    private lateinit var rl_mine_bind_phone: RelativeLayout
    private lateinit var rl_matchmaker: RelativeLayout
    private lateinit var rl_right_center: RelativeLayout
    private lateinit var rl_who_look_me: RelativeLayout
    private lateinit var rl_my_diamonds_female: RelativeLayout
    private lateinit var rl_set: RelativeLayout
    private lateinit var tv_open_vip: TextView
    private lateinit var tv_edit: TextView
    /**
     * The same list instance is given to HomeBannerAdapter and indexed by the banner click
     * listener, so onBannerChanged refills it in place instead of replacing it.
     */
    private val bannerList: MutableList<AdsEntity> by lazy { ArrayList() }
    /**
     * Stays empty until onSettingsResponse supplies a URL with the token appended; the invite row
     * opens whatever value it holds at click time.
     */
    private var invitationUrl = ""
    private val list: ArrayList<CharSequence> by lazy { ArrayList() }
    private val dayList: ArrayList<String> by lazy { ArrayList() }
    /**
     * Null until onStatusChanged runs; a null status fails the real_people == 1 checks, so the
     * user is treated as not certified.
     */
    private var certifyStatus: CertifyStatusEntity? = null
    private var wallet = 0f
    var goumai =0
    /**
     * Once posted on mHandler, it counts runs: the first run sets goumai to 1 and reposts itself
     * after 1000 ms, the second sets it to 2, resets it to 0 and removes any pending post.
     */
    private var timeTask: Runnable = object: Runnable {
        override fun run() {
            goumai+=1
            if (goumai <=1){
                mHandler.postDelayed(this,1000)
            }else{
                goumai =0
                stopPlay()
            }
        }
    }

    /**
     * mHandler comes from the base fragment; removing timeTask drops only its pending posts, not
     * other queued work.
     */
    fun stopPlay() {
        mHandler.removeCallbacks(timeTask)

    }

    /**
     * Reads the wallet from the presenter and formats it to two decimals, e.g. 12.5 gives "12.50",
     * while -3.456 is shown as a fixed text prefix followed by "3.46".
     */
    private fun onWalletUpdate() {
        wallet = minePresenter.loadWallet()
        val yue: String = if (wallet >= 0) {
            String.format("%.2f", wallet)
        } else {
            "已欠费" + String.format("%.2f", -wallet)
        }
        tv_left_value.text = yue
        // Keeps the raw float on the view next to its formatted text.
        tv_left_value.tag = wallet
    }

    /**
     * Null until a successful settings response; while null, the isWithdrawSwitch == true checks
     * fail, so the withdraw switch counts as off.
     */
    private var settings: SettingsResponse? = null
    private var isVideo = false

    /**
     * Sets visibility and labels from the current mode, visitor state, sex and withdraw switch. It
     * runs at the end of initView and again whenever settings arrive, so parts that depend on the
     * withdraw switch update only then.
     */
    private fun setupMessage() {
        if (loginService.isTCMode()) {
            cl_matchmaker.visibility = View.VISIBLE
            iv_matchmaker_margin.visibility = View.VISIBLE
            rl_matchmaker.visibility = View.VISIBLE
            rl_right_center.visibility = View.VISIBLE
        } else {
            cl_matchmaker.visibility = View.GONE
            iv_matchmaker_margin.visibility = View.GONE
            rl_matchmaker.visibility = View.GONE
            rl_right_center.visibility = View.GONE
        }
        // The bind-phone row appears only in visitor mode; onBindPhotoSuccess hides it again.
        if (loginService.isVisitorMode) {
            rl_mine_bind_phone.visibility = View.VISIBLE
        } else {
            rl_mine_bind_phone.visibility = View.GONE
        }
        // sex 2 gets a wallet or coin card on the left, chosen by the withdraw switch, and moments
        // on the right; any other value takes the else branch with a balance card and coupons.
        if (loginService.sex == 2) {
            if (settings?.isWithdrawSwitch == true) {
                tv_left_title.text = "我的钱包"
                iv_coin.isSelected = true
            } else {
                tv_left_title.text = "我的金币"
                iv_coin.isSelected = false
            }
            iv_coin_right.isSelected = true
            tv_right_title.text = "我的动态"
            linear_diamonds_female.visibility = View.VISIBLE
            rl_say_hello.visibility = View.VISIBLE
            rl_mine_wallet.visibility = View.GONE
            rl_who_look_me.visibility = View.VISIBLE
            rl_my_diamonds_female.visibility = View.VISIBLE
            rl_set.visibility = View.VISIBLE
        } else {
            tv_left_title.text = "我的余额"
            iv_coin.isSelected = false
            iv_coin_right.isSelected = false
            tv_right_title.text = "我的卡券"
            linear_diamonds_female.visibility = View.GONE
            rl_say_hello.visibility = View.GONE
            rl_who_look_me.visibility = View.VISIBLE
            rl_my_diamonds_female.visibility = View.GONE
            rl_set.visibility = View.VISIBLE
            // For non-2 users the wallet row follows the withdraw switch, so it stays hidden until
            // settings with the switch on have arrived.
            if (settings?.isWithdrawSwitch == true) rl_mine_wallet.visibility = View.VISIBLE else rl_mine_wallet.visibility = View.GONE
        }
    }

    /**
     * Class.toString prefixes the name with "class ", so the tag is "class " plus the fully
     * qualified name.
     */
    override fun getLogTag(): String {
        return MineFragment::class.java.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * With a null root nothing is bound and no listener is set. Otherwise it binds views, wires
     * clicks, sets up the banner, starts the banner and moment-count loads, and applies
     * setupMessage last, once every view it touches is bound.
     */
    override fun initView(root: View?) {
        if (root == null) {
            return
        }
        banner = root.findViewById(R.id.banner)
        srl_mine = root.findViewById(R.id.srl_mine)
        mv_tip = root.findViewById(R.id.mv_tip)
        iv_avatar = root.findViewById(R.id.iv_avatar)
        tv_edit = root.findViewById(R.id.tv_edit)
        tv_edit.setOnClickListener { v -> routerService.routeToPath(activity, "ui/info/edit") }
        tv_nickname = root.findViewById(R.id.tv_nickname)
        tv_id = root.findViewById(R.id.tv_id)
        tv_left_title = root.findViewById(R.id.tv_left_title)
        tv_right_value = root.findViewById(R.id.tv_right_value)
        tv_right_title = root.findViewById(R.id.tv_right_title)
        tv_left_value = root.findViewById(R.id.tv_left_value)
        iv_coin = root.findViewById(R.id.iv_coin)
        iv_coin_right = root.findViewById(R.id.iv_coin_right)
        linear_diamonds_female = root.findViewById(R.id.linear_diamonds_female)
        tv_my_diamonds = root.findViewById(R.id.tv_my_diamonds)
        clRight = root.findViewById(R.id.cl_right)
        ll_followers = root.findViewById(R.id.ll_followers)
        ll_fans = root.findViewById(R.id.ll_fans)
        ll_dynamic = root.findViewById(R.id.ll_dynamic)
        ll_visitor = root.findViewById(R.id.ll_visitor)
        tv_fans_point = root.findViewById(R.id.tv_fans_point)
        tv_visitor_point = root.findViewById(R.id.tv_visitor_point)
        ll_followers.setOnClickListener(View.OnClickListener { routerService.routeToPath(context, "ui/list/mine_follower") })
        // Saves the current fan count as seen so the fan dot clears; calling onInfoUpdated right
        // away recomputes the dot. getClient()!! throws if no client is loaded.
        ll_fans.setOnClickListener(View.OnClickListener {
            routerService.routeToPath(context, "ui/list/mine_fabs")
            SPStaticUtils.put("like_me_number", loginService.getClient()!!.beLiked_amount)
            onInfoUpdated()
        })
        ll_dynamic.setOnClickListener(View.OnClickListener {
            routerService.routeToPath(requireContext(), "ui/mine/target_plaza", mapOf("targetId" to loginService.userId))
        })
        // Same pattern as the fans row, using the visitor count under the belooked_amount key.
        ll_visitor.setOnClickListener(View.OnClickListener {
            routerService.routeToPath(context, "ui/list/checked_me")
            SPStaticUtils.put("belooked_amount", loginService.getClient()!!.beLooked_amount)
            onInfoUpdated()
        })
        tv_followers = root.findViewById(R.id.tv_followers)
        tv_fans = root.findViewById(R.id.tv_fans)
        tv_dynamic = root.findViewById(R.id.tv_dynamic)
        tv_visitor = root.findViewById(R.id.tv_visitor)
        cl_matchmaker = root.findViewById(R.id.cl_matchmaker)
        iv_matchmaker_margin = root.findViewById(R.id.iv_matchmaker_margin)
        dtv_mine_moment = root.findViewById(R.id.dtv_mine_moment)
        dtv_mine_auth = root.findViewById(R.id.dtv_mine_auth)
        dtv_mine_coupon = root.findViewById(R.id.dtv_mine_coupon)
        rl_say_hello = root.findViewById(R.id.rl_say_hello)
        rl_invite_friend = root.findViewById(R.id.rl_invite_friend)
        rl_mine_wallet = root.findViewById(R.id.rl_mine_wallet)
        rl_mine_bind_phone = root.findViewById(R.id.rl_mine_bind_phone)
        rl_matchmaker = root.findViewById(R.id.rl_matchmaker)
        rl_right_center = root.findViewById(R.id.rl_right_center)
        rl_who_look_me = root.findViewById(R.id.rl_who_look_me)
        rl_my_diamonds_female = root.findViewById(R.id.rl_my_diamonds_female)
        rl_set = root.findViewById(R.id.rl_set)
        tv_open_vip = root.findViewById(R.id.tv_open_vip)
        tv_open_vip.setOnClickListener(View.OnClickListener {
            ARouteManager.gotoTcVipCenter() })
        // Users flagged as real female go to the greeting record; everyone else is sent to
        // certification with logout hidden.
        rl_say_hello.setOnClickListener(View.OnClickListener {
            if (loginService.isRealFemalePeople) {
                routerService.routeToPath(context, "ui/greeting/record")
            } else {
                routerService.routeToPath(context, "ui/info/certify",
                        mapOf("hideLogout" to true))
            }
        })
        // Returns early when AppUtils.isFastClickWithin(1000) reports a fast click, so a double
        // tap opens one page. The invitation_profit flag is set after navigating.
        rl_invite_friend.setOnClickListener(View.OnClickListener {
            if (AppUtils.isFastClickWithin(1000)) {
                return@OnClickListener
            }
            routerService.routeToPath(context, "/ui/webview",
                    mapOf("type" to 1, "title" to "", "url" to invitationUrl))
            SPStaticUtils.put("invitation_profit", "1")
        })
        dtv_mine_auth.setOnClickListener {
            routerService.routeToPath(context, "ui/info/certify",
                    mapOf("hideLogout" to true))
        }
        dtv_mine_coupon.setOnClickListener(View.OnClickListener {
            // Clears the coupon hint flag before opening the coupon list.
            SPStaticUtils.put("is_show_coupon_tishi", false)
            routerService.routeToPath(context, "ui/coupon")
        })
        dtv_mine_moment.setOnClickListener(View.OnClickListener {
            routerService.routeToPath(requireContext(), "ui/mine/target_plaza", mapOf("targetId" to loginService.userId))
        })
        // Income is opened only when the last certify status has real_people == 1; otherwise it
        // shows a toast and opens certification.
        rl_mine_wallet.setOnClickListener(View.OnClickListener {
            if (certifyStatus?.real_people == 1) {
                routerService.routeToPath(context, "ui/income/list")
            } else {
                showToast("请进行真人认证")
                routerService.routeToPath(context, "ui/info/certify",
                        mapOf("hideLogout" to true))
            }
        })
        // Stores the visitor count as seen but does not call onInfoUpdated, so the visitor dot
        // stays until the next info update.
        rl_who_look_me.setOnClickListener(View.OnClickListener {
            routerService.routeToPath(activity, "ui/mine/who_look_me")
            SPStaticUtils.put("belooked_amount", loginService.getClient()!!.beLooked_amount)
        })
        rl_mine_bind_phone.setOnClickListener(View.OnClickListener { ARouteManager.gotoVisitorBindAccount() })
        rl_matchmaker.setOnClickListener(View.OnClickListener { ARouteManager.gotoTcMatchmaker() })
        rl_right_center.setOnClickListener(View.OnClickListener { ARouteManager.gotoTcRightsCenter() })
        rl_my_diamonds_female.setOnClickListener(View.OnClickListener { routerService.routeToPath(context, "ui/charge/main") })
        rl_set.setOnClickListener(View.OnClickListener { routerService.routeToPath(requireContext(), "/ui/common/setting") })
        // Each pull fires four presenter requests; the spinner is stopped in onInfoUpdated through
        // finishRefresh.
        srl_mine.setOnRefreshListener { refreshLayout ->
            minePresenter.refreshClient()
            minePresenter.requestWithdraw()
            minePresenter.getCertifyStatus()
            minePresenter.getMomentNumber()
        }

        root.findViewById<TextView>(R.id.tv_msg_notify_p_title).text = "谁一直在关注你"
        banner.setAdapter(HomeBannerAdapter(banner.context, bannerList))
        banner.setIndicator(RectangleIndicator(banner.context))
        banner.addBannerLifecycleObserver(this)
        banner.setOnBannerListener { data, position ->
            if (bannerList[position].link == null || bannerList[position].link
                            .length == 0) {
                return@setOnBannerListener
            }
            var url: String = bannerList[position].link
            if (!url.startsWith("http")) {
                url = "http://$url"
            }
            routerService.routeToPath(requireContext(), "/ui/webview", mapOf("type" to 0, "title" to bannerList[position].title, "url" to url))
        }
        // The selected state lets the nickname's selector style it differently for sex 2.
        tv_nickname.setSelected(loginService.sex == 2)
        minePresenter.loadBanner(1)
        minePresenter.getMomentNumber()


        setupMessage()
    }

    /**
     * AndroidAnnotations binds this to the view named rl_moment_female in the generated subclass.
     */
    @Click(resName = ["rl_moment_female"])
    fun onFemaleMoment() {
        routerService.routeToPath(requireContext(), "ui/mine/target_plaza", mapOf("targetId" to loginService.userId))
    }

    /**
     * userType 1 is passed along with the user's own id to the personal detail page.
     */
    @Click(resName = ["iv_avatar"])
    fun onAvatar() {
        routerService.routeToPath(activity, "ui/personal/detail", mapOf("targetId" to loginService.userId, "userType" to 1))
    }

    override fun onAvatarFrameResponse(data: List<AvatarFrameEntity>) {
        if (data.isNotEmpty()) {
            val avatarFrame = data[0]
            avatarFrame.frame
        }
    }

    /**
     * Refills the shared list in place; an empty result hides the banner, otherwise the new data
     * is pushed with setDatas.
     */
    override fun onBannerChanged(advertList: List<AdsEntity>) {
        bannerList.clear()
        bannerList.addAll(advertList)
        if (bannerList.isEmpty()) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            banner.setDatas(bannerList)
        }
    }

    /**
     * Copies the mj_code value that onInfoUpdated stores in preferences. Casting the service to
     * ClipboardManager throws when the fragment has no context, so this requires an attached
     * fragment.
     */
    @Click(resName = ["tv_id"])
    fun onCopy() {
        val mj_code = SPStaticUtils.getString("mj_code")
        val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clip = ClipData.newPlainText("Label", mj_code)
        // 把剪贴数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clip)
        ToastUtils.make().show("已复制到剪切板")
    }

    /**
     * Only sex 1 shows the coupon count on the right card; for sex 2 that slot holds the moment
     * count from onMomentNumberResponse.
     */
    override fun onCouponNumberResponse(number: Int) {
        if (loginService.sex == 1) {
            tv_right_value.text = number.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Attaches the presenter before super inflates the layout, so callbacks fired during setup
     * already have a view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        minePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Detaches the presenter before super tears the fragment down.
     */
    override fun onDestroy() {
        minePresenter.onDestroy(this)
        super.onDestroy()
    }

    override fun onDetailResponse(total: Int, rate: Float, totalIncome: Float, todayIncome: Float) {
    }

    /**
     * For sex 2 with withdraw on, a certified user opens income and an uncertified one gets a
     * toast and certification. For sex 2 with withdraw off, and for every other sex, it opens the
     * charge page.
     */
    @Click(resName = ["cl_left"])
    fun onDiamondBalance() {
        if (loginService.sex == 2) {
            if (settings?.isWithdrawSwitch == true) {
                if (certifyStatus?.real_people == 1) {
                    routerService.routeToPath(context, "ui/income/list")
                } else {
                    showToast("请进行真人认证")
                    routerService.routeToPath(context, "ui/info/certify",
                            mapOf("hideLogout" to true))
                }
            } else {
                routerService.routeToPath(context, "ui/charge/main")
            }
        } else {
            routerService.routeToPath(context, "ui/charge/main")
        }
    }

    /**
     * Real female users open the charge page and set the female_my_coins flag. Otherwise a
     * certified status opens income, and anything else toasts and opens certification.
     */
    @Click(resName = ["rl_my_diamonds_female"])
    fun onDiamondFemale() {
        if (loginService.isRealFemalePeople) {
            routerService.routeToPath(context, "ui/charge/main")
            SPStaticUtils.put("female_my_coins", "1")
        } else {
            if (certifyStatus?.real_people == 1) {
                routerService.routeToPath(context, "ui/income/list")
            } else {
                showToast("请进行真人认证")
                routerService.routeToPath(context, "ui/info/certify",
                        mapOf("hideLogout" to true))
            }
        }
    }

    /**
     * In TC mode it shows the visitor info popup. The client refresh is posted with a 1000 ms
     * delay instead of being run at once.
     */
    override fun onFragmentFirstVisible() {
        if (loginService.isTCMode()) {
            iPopSupport.showVisitorCompleteInfoPopup()
        }
        mHandler.postDelayed({ minePresenter.refreshClient() }, 1000L)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    /**
     * Refreshes the client after 1000 ms and requests withdraw, invite list and certify status. It
     * then fetches the avatar frame for sex 1 and the task list for everyone else.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        mHandler.postDelayed({ minePresenter.refreshClient() }, 1000L)
        minePresenter.requestWithdraw()
        minePresenter.requestInviteList()
        minePresenter.getCertifyStatus()
        if (loginService.sex == 1) minePresenter.getAvatarFrame() else
            minePresenter.getTaskList()
    }

    @Click(resName = ["tv_msg_notify_p_btn"])
    fun onMsgNotify() {
        routerService.routeToPath(requireContext(), "ui/set/background_run")
    }

    @Click(resName = ["iv_msg_notify_close"])
    fun onMsgNotifyClose() {}

    /**
     * The marquee is shown only for a successful, non-null, non-empty list; any other result hides
     * it.
     */
    override fun onGetPenalizeListResponse(success: Boolean, list1: List<String>?) {
        if (success && list1 != null && list1.isNotEmpty()) {
            mv_tip.visibility = View.VISIBLE
            mv_tip.startWithList(list1)
        } else {
            mv_tip.visibility = View.GONE
        }
    }

    /**
     * Ends any pull-to-refresh and fills the profile texts. minePresenter.client!! throws when no
     * client is loaded. The red dots compare loginService's client counts with the last-seen
     * values in preferences.
     */
    override fun onInfoUpdated() {
        srl_mine.finishRefresh()
        val client = minePresenter.client

        tv_nickname.setText(client!!.nickname)
        tv_id.setText(client.appcode)
        ImageLoader2.getInstance()
                .load(requireActivity(), minePresenter.loadSignedAvatar(), CircleCrop(), iv_avatar)
        SPStaticUtils.put("mj_code", client.appcode)
        tv_followers.text = client.like_amount.toString()
        tv_fans.text = client.beLiked_amount.toString()
        tv_visitor.text = client.beLooked_amount.toString()
        val belooked_amount = SPStaticUtils.getInt("belooked_amount", 0)
        // Worked case: the server reports 5 visitors and the stored value is 3, so the dot shows;
        // after a click stores 5 it hides. A count of 0 hides it whatever is stored.
        if (loginService.getClient()!!.beLooked_amount > 0 && loginService.getClient()!!.beLooked_amount != belooked_amount) {
            tv_visitor_point.visibility = View.VISIBLE
        } else {
            tv_visitor_point.visibility = View.GONE
        }
        val like_me_number = SPStaticUtils.getInt("like_me_number", 0)
        if (loginService.getClient()!!.beLiked_amount > 0 && loginService.getClient()!!.beLiked_amount != like_me_number) {
            tv_fans_point.visibility = View.VISIBLE
        } else {
            tv_fans_point.visibility = View.GONE
        }
    }

    /**
     * Despite the method name, sex 2 opens the user's own moments page, and any other sex clears
     * the coupon hint and opens the coupon list.
     */
    @Click(resName = ["cl_right"])
    fun onInvite() {
        if (loginService.sex == 2) {
            routerService.routeToPath(requireContext(), "ui/mine/target_plaza", mapOf("targetId" to loginService.userId))
        } else {
            SPStaticUtils.put("is_show_coupon_tishi", false)
            routerService.routeToPath(context, "ui/coupon")
        }
    }

    /**
     * The moments tab count always updates, and for sex 2 the right card mirrors it.
     */
    override fun onMomentNumberResponse(number: Int) {
        tv_dynamic.text = number.toString()
        if (loginService.sex == 2) {
            tv_right_value.text = number.toString()
        }
    }

    /**
     * Ignores the tap when AppUtils.isRapidClick reports a repeat.
     */
    @Click(resName = ["tv_recharge"])
    fun onRecharge() {
        if (AppUtils.isRapidClick()) {
            return
        }
        routerService.routeToPath(activity, "ui/charge/main")
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {}

    override fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?,
                                    message: String) {
    }

    /**
     * Refreshes the wallet text from the presenter's cached value, requests the penalty marquee,
     * and shows the invite row only in promotion mode.
     */
    override fun onResume() {
        super.onResume()
        onWalletUpdate()
        minePresenter.getPenalizeList()
        if (loginService.isPromotion()) {

            rl_invite_friend.visibility = View.VISIBLE
        } else {
            rl_invite_friend.visibility = View.GONE
        }
    }

    /**
     * A failure only shows the message. A success stores non-null settings and reapplies
     * setupMessage, then builds invitationUrl by appending "?token=" and the login token to the
     * settings URL.
     */
    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {
        if (!success) {
            showToast(message)
        } else {
            if (settings != null) {
                this.settings = settings
                setupMessage()
            }
            if (settings?.invitationUrl != null) {
                invitationUrl = settings.invitationUrl + "?token=" + loginService.token
            }
        }
    }

    override fun onShowMsgNotifyPermission(show: Boolean) {}
    /**
     * Later wallet and balance clicks read this stored status to decide between income and
     * certification.
     */
    override fun onStatusChanged(data: CertifyStatusEntity) {
        certifyStatus = data
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Same wallet and invite-row updates as onResume, but it requests settings instead of the
     * penalty list, so the withdraw-dependent layout refreshes on each tab switch.
     */
    override fun onSwitchTab() {
        onWalletUpdate()
        minePresenter.getSettings()
        if (loginService.isPromotion()) {
            rl_invite_friend.visibility = View.VISIBLE
        } else {
            rl_invite_friend.visibility = View.GONE
        }
    }

    override fun onTaskState(data: TaskResponse?) {}

    /**
     * Hides the bind-phone row once binding succeeds; setupMessage shows it again if visitor mode
     * is still reported.
     */
    override fun onBindPhotoSuccess() {
        rl_mine_bind_phone.visibility = View.GONE
    }

    override fun registerPortalMenu() {}
}
