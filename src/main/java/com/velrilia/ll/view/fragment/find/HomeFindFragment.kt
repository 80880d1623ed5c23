/*
 * Builds a home discovery screen: an ad banner carousel, a two-page tab pager of FindUserFragment
 * lists (video type first, audio type second) and a row of shortcut tiles that route through
 * routerService. The injected homePresenter is attached in onCreateView and detached in onDestroy.
 * Banner ads arrive through onBannerChanged, which refills the bannerList that the banner click
 * handler also reads by position. Every onResume fetches the remaining matching count from webApi
 * on an IO thread and shows it in tv_fate_matching on the main thread. initView must have run
 * before onResume or onBannerChanged, because both touch lateinit views that only initView
 * assigns.
 */
package com.velrilia.ll.view.fragment.find

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.HomeBannerAdapter
import com.velrilia.ll.entity.MatchingCountEntity
import com.flyco.tablayout.SlidingTabLayout
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.GiftRollResponse
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.IHomePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IUpdateAppSupport
import com.pridedex.interfaces.view.IHomeFragment
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import io.rong.callkit.R

import java.text.SimpleDateFormat

import javax.inject.Inject

import okhttp3.ResponseBody

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
public open class HomeFindFragment : BaseTabFragment(), IHomeFragment {
    companion object {
        private val logger = Logger.getLogger(HomeFindFragment::class.java)
    }

    private lateinit var ll_top_action: LinearLayout
    /**
     * Nullable, unlike the other views, and used only through a safe call, so a layout without
     * R.id.btn_charge just leaves the charge button unwired.
     */
    private var btn_charge: ImageView? = null
    private lateinit var tv_fate_matching: TextView
    private lateinit var banner: Banner<AdsEntity, HomeBannerAdapter>

    private lateinit var mStl: SlidingTabLayout
    private lateinit var mVpMsg: ViewPager

    /**
     * Tab titles for setViewPager; their order must match getItem, where index 0 is the video page
     * and index 1 the audio page.
     */
    private val mTitles1 = arrayOf("颜控", "声控")

    /**
     * banner 数据
     */
    private val bannerList: MutableList<AdsEntity> by lazy {
        mutableListOf()
    }

    private val sdfDate: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    /**
     * Attached to this fragment in onCreateView and detached in onDestroy; those two calls must
     * stay paired.
     */
    @Inject
    lateinit var homePresenter: IHomePresenter

    @Inject
    lateinit var appVersionService: IUpdateAppSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * Used by getSoulMatchingCount together with loginService.token2.
     */
    @Inject
    lateinit var webApi: WebApi

    /**
     * A null root returns before any view is bound, leaving every lateinit view unassigned.
     */
    override fun initView(root: View?) {
        root?: return
        ll_top_action = root.findViewById<LinearLayout>(R.id.ll_top_action)
        banner = root.findViewById<Banner<AdsEntity, HomeBannerAdapter>>(R.id.banner)
        mStl = root.findViewById<SlidingTabLayout>(R.id.stl)
        mVpMsg = root.findViewById<ViewPager>(R.id.vp_msg)
        btn_charge = root.findViewById(R.id.btn_charge)
        //红娘匹配
        tv_fate_matching = root.findViewById(R.id.tv_fate_matching)
        // With only two pages, a limit of 2 keeps the other page alive while the user switches
        // between the tabs.
        mVpMsg.offscreenPageLimit = 2
        // Uses childFragmentManager so the pages belong to this fragment; getItem builds a new
        // FindUserFragment when the adapter asks for one, TYPE_VIDEO for index 0 and TYPE_AUDIO
        // for any other index.
        mVpMsg.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
             override fun getItem(i: Int): Fragment {
                 val fragment: FindUserFragment
                 if(i == 0){
                     fragment = FindUserFragment.newInstance(FindUserFragment.TYPE_VIDEO)
                }else{
                     fragment = FindUserFragment.newInstance(FindUserFragment.TYPE_AUDIO)
                }
                return fragment
            }

            override fun getCount(): Int {
                return 2
            }
        }

        // Binds the tabs to the pager; the two titles line up with getCount returning 2.
        mStl.setViewPager(mVpMsg, mTitles1)
        btn_charge?.setOnClickListener {
            // Returns without routing when AppUtils.isRapidClick() reports true.
            if (AppUtils.isRapidClick()) {
                return@setOnClickListener
            }
            routerService?.routeToPath(activity, "ui/charge/main")
        }

        mVpMsg.currentItem = 0

        root.findViewById<FrameLayout>(R.id.fl_zhenghun).setOnClickListener {
            routerService.routeToPath(activity, "ui/list/zhenghun")
        }

        root.findViewById<FrameLayout>(R.id.fl_free_gold_coins).setOnClickListener {
            routerService.routeToPath(activity, "ui/list/freegoldcoins")
        }

        root.findViewById<FrameLayout>(R.id.fl_delisting).setOnClickListener {
            routerService.routeToPath(activity, "ui/list/delistingstor")
        }

        // This tile and the fate-matching tile act only when loginService.sex equals 1; any other
        // value shows a toast instead.
        root.findViewById<FrameLayout>(R.id.frame_bestpartner).setOnClickListener {
            if(loginService.sex == 1){
                routerService.routeToPath(activity, "ui/list/bestpartner")
            }else{
                ToastUtils.make().show("暂未开放")
            }

        }

        root.findViewById<FrameLayout>(R.id.frame_fate_matching).setOnClickListener {
            if(loginService.sex == 1){
                getFrameFateMatching()
            }else{
                ToastUtils.make().show("暂未开放")
            }
        }

        //取常用语并存入本数据

        val commPhrase = arrayListOf<String>(
            "想脱单上怀怜，我俩要不聊一聊",
            "冬天了，申请陪你过冬",
            "日色还长，你我缓步踱",
            "冬天要温度还是风度",
            "先生我掐指一算，你五行缺我",
            "最美的不是下雨天，是曾与你躲过的屋檐~",
            "我会化作人间的风雨陪在你身边",
            "若你一贫如洗，我愿做你最后的行李",
            "世间所有的相遇，都是久别的重逢",
            "我养你呀",
            "只对你一人撒娇，做你一个人的女孩",
            "在所有的选择里我都选你。",
            "虽然你不能当饭吃，但是没有你我吃不下饭",
            "我想对着你碎碎念，分享我的各种无关紧要的小事",
            "这个冬天，你会来吗？"
        )

        // Joins the phrases with commas and no trailing comma: for ["a","b","c"], index 0 gives
        // "a,", index 1 gives "a,b," and the last index gives "a,b,c". A one-item list would take
        // only the index 0 branch and end with a comma.
        var commPhraseStr = ""

        for(index in commPhrase.indices step 1){
            val item = commPhrase.get(index).toString()
            if(index == 0 ){
                commPhraseStr ="" + item + ","
            }else if(index > 0 && index < commPhrase.size - 1){
                commPhraseStr += item + ","
            }else if(index == commPhrase.size - 1){
                commPhraseStr += item
            }
        }

        // Stores the defaults only when the key reads back as empty, so a phrase list that is
        // already saved is not overwritten when initView runs again.
        if(SPStaticUtils.getString("common_phrases") == ""){
            SPStaticUtils.put("common_phrases",commPhraseStr)
        }
        // banner
        banner.setAdapter(HomeBannerAdapter(banner.context, bannerList))
            .setIndicator(RectangleIndicator(banner.context)).addBannerLifecycleObserver(this)
           .setOnBannerListener { data, position ->
                if (bannerList[position].link.isNullOrEmpty()) {
                    // A tap on an ad whose link is null or empty does nothing.
                    return@setOnBannerListener
                }
                val navi = if (bannerList[position].link.startsWith("http")) {
                    bannerList[position].link
                } else {
                    "http://${bannerList[position].link}"
                }
                // Opens the webview route with type 0, the ad's title and the normalized url.
                routerService!!.routeToPath(
                    requireContext(), "/ui/webview", mapOf(
                        "type" to 0,
                        "title" to bannerList[position].title,
                        "url" to navi
                    )
                )
            }



    }

    override fun onResume() {
        super.onResume()
        // The count is re-fetched on every resume, not just once when the view is created.
        getSoulMatchingCount()
    }

    /**
     * Builds a new dialog from pop_pipeis_sign on each call; tapping ll_livefloat routes to the
     * fate matching list and then dismisses the dialog.
     */
    fun getFrameFateMatching(){
        val thisDialog: Dialog? = context?.let { Dialog(it, R.style.MyDialog) }
        val dialogAttention =
            LayoutInflater.from(context).inflate(R.layout.pop_pipeis_sign, null)
        thisDialog!!.setContentView(dialogAttention)
        dialogAttention.findViewById<LinearLayout>(R.id.ll_livefloat).setOnClickListener {
            routerService.routeToPath(activity, "ui/list/fate_matching")
            thisDialog.dismiss()
        }

        // Sets translucent status and navigation flags on the dialog window.
        thisDialog!!.getWindow()!!.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        thisDialog!!.getWindow()!!.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        thisDialog!!.setCancelable(true)
        val window: Window? = thisDialog!!.getWindow()
        window?.let {
            window.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置
            // Clears the decor view's padding before the window is sized to 271 by 310 dp,
            // converted to pixels by DensityUtils.
            window.getDecorView().setPadding(0, 0, 0, 0) //消除边距
            val attributes: WindowManager.LayoutParams = window.getAttributes()
            attributes.width = DensityUtils.dp2px(
                    context,
                    271f
            ) // 宽度
            attributes.height = DensityUtils.dp2px(context, 310f) // 高度
            window.setAttributes(attributes)
        }

        thisDialog!!.show()

    }
    /**
     * Subscribes on Schedulers.io and observes on the main thread, so setText and the toasts run
     * on the UI thread. The body is parsed with fastjson into MatchingCountEntity. Code 0 shows
     * entity.data as the remaining count for today; any other code toasts entity.message.
     */
    private fun getSoulMatchingCount(){
        webApi.getSoulMatchingCount(loginService.token2)
            .subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())!!
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    // response.string() consumes the body, so it is read once here.
                    var entity = JSON.parseObject(response.string(), MatchingCountEntity::class.java)

                    if(entity.code == 0){
                        tv_fate_matching.setText("今日剩余 ${entity.data} 次")
                    }else{
                        ToastUtils.make().show(entity.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * This callback and the other empty IHomeFragment overrides below do nothing when the
     * presenter calls them.
     */
    override fun onGiftRoll(giftRoll: GiftRollResponse) {
    }

    override fun onGiftsPopupChanged(success: Boolean, giftsList: List<GiftRollResponse>) {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

    /**
     * 返回当前Fragment界面的布局文件id
     */
    override fun getLayoutId(): Int {
        // This layout must contain every id that initView looks up with findViewById.
        return R.layout.fragment_home_find
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is attached before super inflates and returns the view.
        homePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        homePresenter.onDestroy(this)
        super.onDestroy()
    }

    override fun onSwitchTab() {
    }

    override fun onNewFunctionConfig(flag: Boolean) {
    }

    /**
     * 申请系统权限，目前只用到存储权限申请
     */
    override fun onAppVersionPermission() {
        // Runtime permission checks apply from API 23; on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requiredPermission = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Previously denied leads to a new request with code 4, denied with "don't ask again"
            // calls showAccredit, and granted calls hideAccredit.
            PermissionUtils.checkPermissions(requireContext(), requiredPermission, object : PermissionUtils.PermissionCallback {
                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    PermissionUtils.requestPermissions(this@HomeFindFragment.requireContext(), requiredPermission, 4)
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    appVersionService.showAccredit()
                }

                override fun onHasPermission() {
                    appVersionService.hideAccredit()
                }
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code 4 matches the request in onAppVersionPermission; showAccredit is called for
        // that code whatever grantResults contains.
        if (requestCode == 4) {
            appVersionService.showAccredit()
        }
    }

    override fun onShowMsgNotifyPermission(flag: Boolean) {
    }

    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {
    }

    override fun onShowAwardPopup(name: String) {
    }

    /**
     * Replaces the banner data with advertList; an empty list hides the banner, otherwise it is
     * shown and handed the refilled list.
     */
    override fun onBannerChanged(advertList: List<AdsEntity>) {
        bannerList.clear()
        bannerList.addAll(advertList)

        // The double negation is the same as bannerList.isEmpty().
        val showEmpty = !bannerList.isNotEmpty()
        if (showEmpty) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            banner.setDatas(bannerList)
        }
    }

    override fun customerService() {
    }

    override fun onTaskState(remainTimeStamp: Long) {
    }

    override fun getLogTag(): String {
        // Class.toString() adds a "class " prefix, so the tag is "class
        // com.velrilia.ll.view.fragment.find.HomeFindFragment".
        return HomeFindFragment::class.java.toString()
    }

    override fun registerPortalMenu() {
    }

    override fun onFreeVideoTips(freeVideoTime: Boolean) {
    }

    override fun onValentineEnableResponse(data: Boolean) {
    }
}
