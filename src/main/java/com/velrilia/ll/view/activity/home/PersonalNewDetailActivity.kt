/*
 * Shows a user's profile page with a cover banner, avatar, description line, follower counts,
 * profile fields and a moment feed, plus chat, video call, follow and next-user actions. The
 * activity reads a targetId from the intent, then on every resume asks the injected presenter for
 * album, client, profile, friend-circle and moment data. The presenter answers through the
 * IPersonDetailActivity callbacks below, which fill the views and adapters. A shimmer placeholder
 * covers the content until onClientResponse arrives. Moment click handlers store greetPosition and
 * greetTargetId so that the later comment and like callbacks know which moment and user they
 * concern, and personalDetailPresenter.onCreate and onDestroy bracket the activity's life.
 */
package com.velrilia.ll.view.activity.home

import imageloader.ImageLoader2
import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.lxj.xpopup.XPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velrilia.ll.adapter.BannerSmallAdapter
import com.velrilia.ll.adapter.CoverBannerAdapter
import com.velrilia.ll.adapter.PersonalDetailPlazaAdapter
import com.velrilia.ll.adapter.UserMessageAdapter
import com.velrilia.ll.entity.UserMessageItemEntity
import com.velrilia.ll.view.popup.ExchangeWechatPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AnimateUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GuardResponse
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.presenter.IPersonalDetailPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.view.IPersonDetailActivity
import com.previewlibrary.GPreviewBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_target_personal_detail")
class PersonalNewDetailActivity: CommonActivity(), IPersonDetailActivity {
    /**
     * Horizontal adapter for recycle_banner, created and wired in initView.
     */
    private lateinit var bannerSmallAdapter: BannerSmallAdapter
    @ViewById(resName = "top_bar")
    protected lateinit var top_bar:View
    @ViewById(resName = "iv_back")
    protected lateinit var iv_back:ImageView
    @ViewById(resName = "tv_top_nickname")
    protected lateinit var tv_top_nickname:TextView
    @ViewById(resName = "iv_follow")
    protected lateinit var iv_follow:ImageView
    @ViewById(resName = "nsv")
    protected lateinit var nsv:NestedScrollView
    @Inject
    protected lateinit var iAppConfigSupport: IAppConfigSupport
    @ViewById(resName = "iv_personal_bg")
    protected lateinit var iv_personal_bg:ImageView
    @ViewById(resName = "iv_online")
    protected lateinit var iv_online:ImageView
    @ViewById(resName = "siv_header")
    protected lateinit var siv_header:com.google.android.material.imageview.ShapeableImageView
    @ViewById(resName = "tv_name")
    protected lateinit var tv_name:TextView
    @ViewById(resName = "tv_desc")
    protected lateinit var tv_desc:TextView
    @ViewById(resName = "tv_followers")
    protected lateinit var tv_followers:TextView
    @ViewById(resName = "tv_following")
    protected lateinit var tv_following:TextView
    @ViewById(resName = "ll_followers")
    protected lateinit var ll_followers:LinearLayout
    @ViewById(resName = "ll_following")
    protected lateinit var ll_following:LinearLayout
    @ViewById(resName = "ll_chat")
    protected lateinit var ll_chat:LinearLayout

    @ViewById(resName = "recycle_banner")
    protected lateinit var recycle_banner: RecyclerView
    @ViewById(resName = "ll_online")
    protected lateinit var ll_online:LinearLayout
    @ViewById(resName = "tv_online")
    protected lateinit var tv_online: TextView
    @ViewById(resName = "ll_video")
    protected lateinit var ll_video:LinearLayout
    @ViewById(resName = "ll_audio")
    protected lateinit var ll_audio:LinearLayout
    @ViewById(resName = "ll_auth_message")
    protected lateinit var ll_auth_message:LinearLayout
    @ViewById(resName = "ll_about")
    protected lateinit var ll_about_me:LinearLayout
    @ViewById(resName = "tv_about_me")
    protected lateinit var tv_about_me:TextView
    @ViewById(resName = "iv_play")
    protected lateinit var iv_play:ImageView
    @ViewById(resName = "tv_duration")
    protected lateinit var tv_duration:TextView
    @ViewById(resName = "ll_follow")
    protected lateinit var ll_follow:LinearLayout
    @ViewById(resName = "iv_vieo_call")
    protected lateinit var iv_vieo_call:ImageView
    @ViewById(resName = "iv_next_user")
    protected lateinit var iv_next_user:ImageView
    @ViewById(resName = "ll_personal_information")
    protected lateinit var ll_personal_information:LinearLayout
    @ViewById(resName = "rv_personal_information")
    protected lateinit var rv_personal_information:RecyclerView
    @ViewById(resName = "rv_discover")
    protected lateinit var rv_discover: RecyclerView

    @ViewById(resName = "tv_edit")
    protected lateinit var tv_edit:TextView
    @ViewById(resName = "cl_container")
    protected lateinit var cl_container:ConstraintLayout
    @ViewById(resName = "sfl_container")
    protected lateinit var sfl_container: ShimmerFrameLayout
    @ViewById(resName = "banner_cover")
    protected lateinit var banner_cover: com.youth.banner.Banner<CoverEntity, CoverBannerAdapter>
    /**
     * Lazy so it wraps bannerLists, the same list that onCoverUpdate and
     * resetUserAndUpdateUserInfo mutate; those methods call notifyDataSetChanged after changing
     * it.
     */
    private val coverAdapter by lazy { CoverBannerAdapter(this, bannerLists) }
    /**
     * Id of the profile being shown. It is filled from the "targetId" intent extra (empty when
     * absent), replaced when the next-user button switches profiles, and used as the key for every
     * presenter request.
     */
    private var targetId = ""
    private val bannerLists by lazy { mutableListOf<CoverEntity>() }
    /**
     * Main-thread coroutine scope, used by onStrangerHi to delay opening the chat.
     */
    private val mainScope = MainScope()
    private lateinit var userMessageAdapter: UserMessageAdapter
    @Inject
    protected lateinit var personalDetailPresenter: IPersonalDetailPresenter

    @Inject
    protected lateinit var checkService: ICheckSupport
    @Inject
    protected lateinit var loginService: ILoginSupport

    // 发现页面
    @ViewById(resName = "srl_moment")
    protected lateinit var srl_moment: SmartRefreshLayout
    /**
     * Set by onClientResponse. The chat, video and comment paths dereference it with !!, so they
     * rely on a client response having arrived first.
     */
    private var clientEntity: ClientEntity? = null
    /**
     * Latest answer from onFemaleCost, read by checkVideoCost.
     */
    private var cost: FemaleCostEntity? = null

    @Inject
    protected lateinit var imService: IImSupport

    @Inject
    protected lateinit var routerService: IRouterManager

    /**
     * True when the shown profile belongs to the logged-in user. It is computed once in initView
     * and decides which action buttons onClientResponse shows.
     */
    private var isSelf=false
    /**
     * Held so that a running shake on the video-call icon can be cancelled before a new one starts
     * and when the activity is destroyed.
     */
    private var shakeAnimator: Animator? = null
    private var audioDuration=0
    private var audioUrl=""

    private val momentList by lazy { mutableListOf<MomentEntity>() }
    /**
     * Built on first access, which happens in initView after targetId is set. Its owner flag
     * compares targetId with the logged-in id at that moment and is not recomputed later.
     */
    private val momentAdapter by lazy {
        PersonalDetailPlazaAdapter(this, momentList, targetId == loginService.getUserId()).apply {
            setItemClickListener(momentItemClickListener())
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @AfterViews
    fun initView(){
        targetId = intent.getStringExtra("targetId") ?: ""
        isSelf=targetId==loginService.getUserId()
        sfl_container.startShimmer()
        userMessageAdapter = UserMessageAdapter()
        // Profile fields are shown in a two-column grid.
        rv_personal_information.layoutManager = GridLayoutManager(this, 2)
        rv_personal_information.adapter = userMessageAdapter

        bannerSmallAdapter= BannerSmallAdapter()
        bannerSmallAdapter.setOnBannerSmallClickListener(object :
            BannerSmallAdapter.OnBannerSmallClickListener {
            override fun onItemClick(pos: Int, item: String) {
                bannerLists.size
            }
        })
        recycle_banner.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycle_banner.adapter = bannerSmallAdapter


        // 发现页面
        rv_discover.layoutManager = LinearLayoutManager(this)
        rv_discover.adapter = momentAdapter
        // Pull-to-refresh re-requests four of the five data sets, without refreshMoment; the
        // refresh indicator is finished in onClientResponse.
        srl_moment.setOnRefreshListener {
            personalDetailPresenter.getAlbum(targetId)
            personalDetailPresenter.getClient(targetId)
            personalDetailPresenter.getProfile(targetId)
            personalDetailPresenter.getFriendCircle(targetId)
        }
        // The cover adapter is attached 500 ms later through mHandler, while the indicator and
        // listeners below are configured at once.
        mHandler.postDelayed({
            // 设置数据适配器
            banner_cover.setAdapter(coverAdapter)
        }, 500)
        banner_cover.setCurrentItem(banner_cover.startPosition)
        // 设置指示器
        banner_cover.setIndicator(CircleIndicator(this))
        banner_cover.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        banner_cover.setIndicator(banner_cover.indicator, true)
        // Clicking a cover opens a full-screen preview of every cover's signed URL, starting at
        // the clicked index. The loop's own i shadows the lambda's i only inside the loop, so
        // setCurrentIndex receives the clicked position.
        banner_cover.setOnBannerListener { entity, i ->
            val list = mutableListOf<MomentViewInfo>()
            for (i in 0 until bannerLists.size) {
               val entity = bannerLists[i]
               list.add(MomentViewInfo(entity.getSignUrl()))
            }
            GPreviewBuilder.from(this@PersonalNewDetailActivity)
                .setData(list)
                .setCurrentIndex(i)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start()
        }
        banner_cover.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Asks the config support for the recommended user after the current target. When one
        // exists, the page switches to it in place without starting a new activity; a null result
        // leaves the page unchanged.
        iv_next_user.setOnClickListener {
            val next: ClientEntity? = iAppConfigSupport.getTargetRecommendNextOne(targetId)
            next?.apply {
                targetId= this.id
                resetUserAndUpdateUserInfo()
            }
        }
        nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _: View?,
                                        _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            // 隐藏的模糊图像头图的高度
            val hideBlurImageHeight: Int = iv_personal_bg.height - top_bar.getHeight()
            try {
                // At the top, the bar and its nickname are fully transparent. When
                // hideBlurImageHeight is 1 or less, the middle branch cannot match, and any
                // positive scroll jumps straight to alpha 1.
                if (scrollY <= 0) {
                    // 图文全透明
                    top_bar.alpha=0f
                    tv_top_nickname.alpha=0f
                } else if (1 <= scrollY && scrollY < hideBlurImageHeight) {
                    top_bar.visibility=View.VISIBLE
                    tv_top_nickname.visibility=View.VISIBLE
                    // 导航栏背景图渐变过程
                    val alpha = 1.0f * scrollY / hideBlurImageHeight
                    top_bar.alpha=alpha
                    tv_top_nickname.alpha=alpha
                } else {
                    top_bar.alpha=1f
                    tv_top_nickname.alpha=1f
                }
            } catch (e: Exception) {
            }
        })




        ll_followers.setOnClickListener {
        }
        ll_following.setOnClickListener {
        }
        // isFastClick drops double taps. smsContact needs clientEntity, so this button depends on
        // onClientResponse having run.
        ll_chat.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            personalDetailPresenter.smsContact(this, clientEntity!!, MessageResourceType.TYPE_FROM_DETAIL)
        }
        // The video call first asks the presenter for a consumption check. The loading indicator
        // started here is stopped in onFemaleCost or onFemaleCostError.
        ll_video.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            startLoading()
            personalDetailPresenter.checkConsumption(targetId, "videoCall")
        }
        tv_edit.setOnClickListener {
            routerService.routeToPath(this, "ui/info/edit")
        }
        // Following requires checkRealCertify to pass and a client to be loaded; the result comes
        // back in onLikeResponse.
        iv_follow.setOnClickListener {
            if (!checkService.checkRealCertify()){
                return@setOnClickListener
            }
            clientEntity?.apply {
                personalDetailPresenter.like(this)
            }

        }
        iv_back.setOnClickListener {
            finish()
        }
    }

    /**
     * Switches the page to the current targetId. It shows the shimmer and hides the content,
     * empties covers and moments so the previous user's data disappears, then issues the same
     * requests as onResume. The content becomes visible again when onClientResponse arrives.
     */
    private fun resetUserAndUpdateUserInfo() {
        sfl_container.visibility=View.VISIBLE
        cl_container.visibility=View.GONE
        sfl_container.startShimmer()
        bannerLists.clear()
        momentList.clear()
        momentAdapter.notifyDataSetChanged()
        coverAdapter.notifyDataSetChanged()
        personalDetailPresenter.getAlbum(targetId)
        personalDetailPresenter.getClient(targetId)
        personalDetailPresenter.getProfile(targetId)
        personalDetailPresenter.getFriendCircle(targetId)
        personalDetailPresenter.refreshMoment(targetId)
        // lookClient is gated per target by the key attention_look_<targetId> and an interval of
        // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
        if (AppUtils.isIntervalTime("attention_look_${targetId}", 30 * 60 * 1000L)) {
            personalDetailPresenter.lookClient(targetId)
        }
    }

    /**
     * Reloads all five data sets each time the activity resumes, so returning from another screen
     * fetches fresh data.
     */
    override fun onResume() {
        super.onResume()
        personalDetailPresenter.getAlbum(targetId)
        personalDetailPresenter.getClient(targetId)
        personalDetailPresenter.getProfile(targetId)
        personalDetailPresenter.getFriendCircle(targetId)
        personalDetailPresenter.refreshMoment(targetId)
        if (AppUtils.isIntervalTime("attention_look_${targetId}", 30 * 60 * 1000L)) {
            personalDetailPresenter.lookClient(targetId)
        }
    }

    /**
     * Main client callback. It hides the shimmer, stores the client, and chooses own-profile or
     * other-profile controls. It then fills the name, description line, follow state, avatar and
     * counts, and decides the audio and auth rows.
     */
    override fun onClientResponse(client: ClientEntity) {
        sfl_container.stopShimmer()
        sfl_container.visibility=View.GONE
        cl_container.visibility=View.VISIBLE
        srl_moment.finishRefresh()
        clientEntity=client
        clientEntity?:return
        // A different user whose getSex() equals the logged-in user's value gets a toast, and the
        // activity is finished.
        if (!isSelf &&loginService.getSex()==clientEntity!!.getSex()){
            showToast("违规用户")
            finish()
        }
        if (isSelf){
            // 自己的用户信息
            ll_online.visibility=View.GONE
            ll_chat.visibility=View.GONE
            ll_video.visibility=View.GONE
            tv_edit.visibility=View.VISIBLE
            iv_follow.visibility=View.GONE
            ll_chat.visibility=View.GONE
            ll_video.visibility=View.GONE
            iv_next_user.visibility=View.GONE
        }else{
            ll_chat.visibility=View.VISIBLE
            ll_video.visibility=View.VISIBLE
            tv_edit.visibility=View.GONE
            iv_follow.visibility=View.VISIBLE
            ll_chat.visibility=View.VISIBLE
            ll_video.visibility=View.VISIBLE
            iv_next_user.visibility=View.VISIBLE
            // Cancels before creating a new shake, so repeated client responses keep a single
            // animator on iv_vieo_call.
            shakeAnimator?.cancel()
            shakeAnimator=AnimateUtils.circulateShakeAnimate(iv_vieo_call,200,8f,12f)
            shakeAnimator?.start()
        }
        tv_top_nickname.text=clientEntity!!.getNickname()
        tv_name.text=clientEntity!!.getNickname()
        // The description is the age plus 岁, followed by each non-empty city, height and
        // occupation joined with ｜. For example, age 25, city "A", height "170" and no occupation
        // give "25岁｜A｜170".
        var descStr=clientEntity!!.getAge().toString()+"岁"
        if (clientEntity!!.getCurrent_city()!=null &&clientEntity!!.getCurrent_city()!!.isNotEmpty()){
            descStr+="｜${clientEntity!!.getCurrent_city()}"
        }
        if (clientEntity!!.getHeight()!=null&&clientEntity!!.getHeight()!!.isNotEmpty()){
            descStr+="｜${clientEntity!!.getHeight()}"
        }
        if (clientEntity!!.getOccupation()!=null&&clientEntity!!.getOccupation()!!.isNotEmpty()){
            descStr+="｜${clientEntity!!.getOccupation()}"
        }
        tv_desc.text=descStr
        iv_follow.setSelected(clientEntity!!.is_my_like())
        ImageLoader2.getInstance().loadImage(this, clientEntity?.getAvatar()!!, siv_header)
        tv_followers.text=clientEntity!!.getBeLiked_amount().toString()
        tv_following.text=clientEntity!!.getLike_amount().toString()
        // getSex() equal to 1 hides the audio and auth rows. Any other value shows the auth row
        // and decides the audio row from audioUrl and audioDuration.
        if (clientEntity?.getSex() == 1){
            ll_audio.visibility=View.GONE
            ll_auth_message.visibility=View.GONE
        }else{
            ll_auth_message.visibility= View.VISIBLE
            // For another user with no audio URL, the audio row is hidden and the method returns
            // here. Otherwise the row shows only when audioDuration is positive, with the duration
            // as its text.
            if (!isSelf &&audioUrl.isNullOrEmpty()){
                ll_audio.visibility=View.GONE
                return
            }
            if (audioDuration>0){
                ll_audio.visibility=View.VISIBLE
                tv_duration.text=audioDuration.toString()
            }else{
                ll_audio.visibility=View.GONE
            }
        }
    }
    /**
     * A null profile leaves the view unchanged, and an empty description hides the about-me block.
     * The field grid is rebuilt from the profile on each call.
     */
    override fun onProfileResponse(profile: ProfileEntity?) {
        if (profile==null) return
        if (profile.getDescription().isNullOrEmpty()){
            ll_about_me.visibility=View.GONE
            tv_about_me.text=""
        }else{
            ll_about_me.visibility=View.VISIBLE
            tv_about_me.text=profile.getDescription()
        }
        userMessageAdapter.setNewData(UserMessageItemEntity.createList(profile))
    }
    /**
     * Click callbacks for the moment feed. Each records greetPosition, and where needed
     * greetTargetId, before calling the presenter, so the async answer in onDynamicComment or
     * onDynamicLike acts on the right moment and user.
     */
    private fun momentItemClickListener(): PersonalDetailPlazaAdapter.OnItemClickListener =
        object : PersonalDetailPlazaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, isVideo: Boolean) {

            }

            // 打招呼
            override fun onAccost(position: Int) {
                // The greet and reply buttons both send the same "打招呼" comment on the moment. They
                // set greetTargetId to the moment's author, so onDynamicComment sends its message there.
                greetPosition = position
                greetTargetId = momentList.get(position).user_id
                personalDetailPresenter.dynamicComment(momentList.get(position).id, "打招呼")
            }
            // 回复
            override fun onComment(position: Int) {
                greetPosition = position
                greetTargetId = momentList.get(position).user_id
                personalDetailPresenter.dynamicComment(momentList.get(position).id, "打招呼")
            }


            // 点赞
            override fun onFabulous(position: Int) {
                // Only the position is recorded; greetTargetId keeps whatever value the previous
                // click left.
                greetPosition = position
                personalDetailPresenter.dynamicLike(momentList[position].id)
            }

            // 点击评论项
            override fun onDelete(position: Int) = onOtherClick(position, 4, 0)

            // type selects the case. 1 records the position and clears the target; 2 and 3 target
            // the author of comment index comment in that moment; 4 deletes the moment only when
            // its user_id equals the logged-in id. Only type 4 is reached from the handlers here,
            // via onDelete.
            fun onOtherClick(position: Int, type: Int, comment: Int) {
                // 点击了评论
                if(type==1)  {
                    // 回复
                    greetPosition = position;
                    greetTargetId = "";
                    return;
                }
                // 回复评论
                if(type==2)  {
                    // 回复
                    greetPosition = position;
                    greetTargetId = momentList[position].commentList.get(comment).user_id;
                    return;
                }
                // 回复评论详情
                if(type==3)  {
                    // 回复
                    greetPosition = position;
                    greetTargetId = momentList[position].commentList.get(comment).user_id;
                    return;
                }
                // 删除自己的朋友圈
                if(type==4)  {
                    // The ownership check means other users' moments are never deleted from here;
                    // the deletion reports back through onDeleteComplete.
                    val entity: MomentEntity = momentList[position]
                    if (entity.user_id == loginService.getUserId()) {
                        personalDetailPresenter.deleteCircle(entity.id)
                    }
                }
            }

            // 点击视频
            override fun onVideoClick(position: Int, videoInfo: List<MomentViewInfo>) {
            }

            override fun onAvatarClick(position: Int, moment: MomentEntity) {
            }
        }


    /**
     * Replaces the cover list with the new one. An empty list hides the background image;
     * otherwise the image is shown and the avatar is reloaded, falling back to an empty URL if the
     * client has not loaded yet.
     */
    override fun onCoverUpdate(coverList: MutableList<CoverEntity>) {
        bannerLists.clear()
        bannerLists.addAll(coverList)
        coverAdapter.notifyDataSetChanged()
        if (bannerLists.isEmpty()){
            // 没有封面图
            iv_personal_bg.visibility=View.GONE
        }else{
            // 有封面图
            iv_personal_bg.visibility=View.VISIBLE
            ImageLoader2.getInstance().loadImage(this, clientEntity?.getAvatar()?:"", siv_header)
        }
    }

    /**
     * Answer to the video-call consumption check. It stores the cost, then either asks for payment
     * through the event bus or starts the video contact.
     */
    override fun onFemaleCost(cost: FemaleCostEntity) {
        stopLoading()
        this.cost=cost
        if (checkVideoCost()){
            LiveEventBus.get<Any>("key_show_pay_popup").post("videoCall")
            return
        }else{
            personalDetailPresenter.videoContact(this, clientEntity!!)
        }
    }
    private fun checkVideoCost():Boolean{
        // True only when the logged-in getSex() is 1 and the balance is below the minimum video
        // cost. For example, remainDiamonds 5 with minVideoCost 10 gives true and shows the pay
        // popup, while 10 with 10 gives false and starts the call. Other sex values always pass.
        // cost must be set, which onFemaleCost does just before calling this.
        if (loginService.getSex()==1  &&cost!!.remainDiamonds < cost!!.minVideoCost){
            return true
        }
        return false
    }
    override fun onFemaleCostError(success: Boolean, message: String) {
        stopLoading()
    }
    /**
     * Stops the shake animation and tells the presenter the activity is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        shakeAnimator?.cancel()
        personalDetailPresenter.onDestroy(this)
    }
    /**
     * Hands the activity to the presenter right after super.onCreate, before onResume issues the
     * first requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personalDetailPresenter.onCreate(this)
    }

    override fun onShortVideoResponse(list: MutableList<CoverEntity>) {
    }

    override fun onAddFriendResponse(addFriend: Boolean) {
    }

    override fun onFriendCircle(imgs: ArrayList<String>) {
    }

    /**
     * result 0 means the comment went through: it shows msgStr if non-empty, sends the same
     * comment text as an IM message to greetTargetId, then opens a chat with the shown client. 1
     * posts the pay popup event with "text", and 2 only shows msgStr. Any other value is ignored.
     */
    override fun onDynamicComment(result: Int, msgStr: String, comment: String) {
        when (result) {
            0 -> {
                if (msgStr.isNotEmpty()) {
                    showToastLong(msgStr)
                }
                imService.sendMessage(greetTargetId, comment, MessageResourceType.TYPE_FROM_COMMENT)
                personalDetailPresenter?.smsContact(
                    this,
                    clientEntity!!,
                    MessageResourceType.TYPE_FROM_DETAIL
                )
            }
            1 ->  // 显示支付弹窗
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            2 -> {
                showToastLong(msgStr)
            }
        }
    }

    override fun onRelationResponse(intimacy: Float) {
    }

    override fun onGuardResponse(guardResponse: GuardResponse) {
    }

    override fun onVideoInteraction(interaction: Boolean?, msgStr: String?) {
    }

    /**
     * Shared between the moment click handlers and the async comment and like callbacks. Each new
     * click overwrites them, so a callback uses the values from the most recent click.
     */
    private var greetTargetId = ""
    private var greetPosition = 0
    /**
     * Failed refreshes and null lists leave the feed untouched.
     */
    override fun onRefreshComplete(list: MutableList<MomentEntity>?, success: Boolean, message: String) {
        if (success) {
            list?.apply {
                // The result always replaces the current moments, so an empty result empties the feed.
                momentList.clear()
                momentList.addAll(list)
                momentAdapter.notifyDataSetChanged()
                // The adapter receives the viewer's getSex() after each successful refresh.
                momentAdapter.setSEX(loginService.getSex())
            }
        }
    }
    override fun onRefreshCompletes(list: MutableList<MomentEntity>?, success: Boolean, message: String) {
    }

    override fun onLoadMoreComplete(list: MutableList<MomentEntity>?, success: Boolean, message: String) {
    }

    override fun onDynamicLike(unlook: Boolean?) {
        // A null value counts as success here; only an explicit false skips the toast and the like
        // mark.
        if (unlook == false) return
        ToastUtils.make().show("点赞成功")
        // The like is marked at greetPosition, which the like, greet, reply and comment clicks set.
        // The like button sets it to the liked moment.
        momentAdapter.setFabulousStatus(greetPosition, true)
    }

    /**
     * A successful delete refreshes the moment list, whose result lands in onRefreshComplete.
     */
    override fun onDeleteComplete(success: Boolean, message: String) {
        stopLoading()
        showToast(message)
        if (success) {
            personalDetailPresenter!!.refreshMoment(targetId)
        }
    }

    override fun onStatusChanged(data: CertifyStatusEntity) {
    }

    override fun onRemarksNameResponse(data: String?) {
    }

    override fun onIsFriendResponse(data: Boolean) {
    }

    override fun onRemarksName(data: Boolean) {
    }

    override fun onReportResponse() {
    }

    /**
     * Updates the cached client's like flag, then mirrors it on the follow icon's selected state.
     * The toast shows only when the new state is liked.
     */
    override fun onLikeResponse(data: Boolean) {
        if (clientEntity != null) {
            clientEntity!!.set_my_like(data)
        }
        if (data) {
            showToast("您已关注对方，快去聊天吧")
        }
        iv_follow.setSelected(clientEntity!!.is_my_like())
    }

    override fun onClose(data: Boolean?) {
    }

    override fun onJoinBlacklist(data: Boolean) {
    }

    override fun onRemoveBlacklist(data: Boolean) {
    }

    /**
     * Handles the greeting result by code. 0 shows the message, posts refresh_button and opens the
     * chat after 400 ms; 1 posts the pay popup event with "videoCall"; 2 shows the message; 3
     * routes to the greeting setup path; 4 opens the chat at once.
     */
    override fun onStrangerHi(data: Int, message: String) {
        stopLoading()
        when (data) {
            0 -> {
                showToastLong(message)
                LiveEventBus.get<Any>("refresh_button").post(true)
                mainScope.launch {
                    delay(400)
                    personalDetailPresenter!!.smsContact(
                        this@PersonalNewDetailActivity, clientEntity!!,
                        MessageResourceType.TYPE_FROM_DETAIL
                    )
                }
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("videoCall")
            }
            2 -> {
                showToastLong(message)
            }
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(
                    this@PersonalNewDetailActivity,
                    "ui/greeting/record"
                )
            }
            4 -> {
                personalDetailPresenter!!.smsContact(
                    this@PersonalNewDetailActivity, clientEntity!!,
                    MessageResourceType.TYPE_FROM_DETAIL
                )
            }
        }
    }
    override fun onViewWechat(data: Boolean) {
    }

    override fun onWechatStatus(data: WechatStatusEntity?) {
        // The cast to Int? means a null entity yields a null status, which matches no branch.
        // Status 0 to 2 shows a toast. Status 3 opens the exchange popup in mode 0, whose callback
        // opens the chat. Status 4 opens it in mode 1 with an empty callback.
        val status: Int? = data?.getStatus() as Int?
        if (status == 0 || status == 1 || status == 2) {
            showToast("对方尚未设置微信")
        } else if (status == 3) {
            XPopup.Builder(this)
                .asCustom(
                    ExchangeWechatPopup(
                        this,
                        0,
                        data
                    ) { wechat: Boolean? ->
                        personalDetailPresenter!!.smsContact(
                            this@PersonalNewDetailActivity,
                            clientEntity!!
                        )
                    }).show()
        } else if (status == 4) {
            XPopup.Builder(this)
                .asCustom(ExchangeWechatPopup(this, 1, data) { wechat: Boolean? -> })
                .show()
        }
    }

    override fun onFreeVideoTips(data: Boolean) {
    }

}
