/*
 * Shows a feed of moments in a RecyclerView with pull-to-refresh and load-more, plays one moment's
 * video inline at a time, and auto-scrolls a small gift wall list. Row taps in PlazaAdapter are
 * checked here and then handed to IMomentMorePresenter. The presenter answers through the
 * IPlazaFragment callbacks further down, which update the adapter or route onward. momentList is
 * the adapter's backing list, and greetPosition/greetTargetId remember which row and user the last
 * like, comment or greeting was for, so the callbacks can find them again. Setup happens in order:
 * onCreate gets the view model, onCreateView attaches the presenter, initView binds views and
 * observers, and onFragmentFirstVisible wires adapters and the player and loads the first page.
 */
package com.velrilia.ll.view.fragment.moment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import app.callback.ResultCallback

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.GiftWallAdapter
import com.velrilia.ll.adapter.PlazaAdapter
import com.velrilia.ll.target.manager.ARouteManager
import com.velrilia.ll.target.model.GiftWallViewModel
import com.velrilia.ll.view.popup.CommentPopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.ShortVideoController
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FriendCircleEntity
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IMomentMorePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.view.IPlazaFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yc.video.player.SimpleStateListener
import com.yc.video.player.VideoPlayer
import com.yc.video.player.VideoViewManager
import com.yc.video.tool.PlayerUtils
import com.yc.videocache.HttpProxyCacheServer

import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@EFragment
open class MomentFragment : BaseTabFragment(), IPlazaFragment {

    @Inject
    lateinit var plazaPresenter: IMomentMorePresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Set by onComment, onFabulous and onAccost just before the presenter call and read when the
     * result callback arrives. Only the latest action is remembered, so a second action before the
     * first answer replaces both values.
     */
    private var greetTargetId: String = ""
    private var greetPosition: Int = 0

    /**
     * The same list instance is passed to PlazaAdapter, so every change here must be followed by a
     * notify call on the adapter. Refresh replaces its contents and load-more appends to it.
     */
    private val momentList: MutableList<MomentEntity> by lazy {
        arrayListOf()
    }

    private lateinit var rv_moment: RecyclerView

    private lateinit var rv_user: RecyclerView

    private lateinit var srl_moment: SmartRefreshLayout

    private lateinit var tv_post: TextView

    private lateinit var tv_recharge: TextView

    private lateinit var cl_gift_wall: ConstraintLayout

    private lateinit var rv_gift_wall: RecyclerView

    private lateinit var tv_go_tv: TextView

    private lateinit var mGiftWallViewModel: GiftWallViewModel

    /**
     * Converted to pixels once. giftWallRunnable scrolls by this amount, about one gift wall row
     * per tick.
     */
    private val giftWallItemHeight = SizeUtils.dp2px(80f)

    private val giftWallAdapter: GiftWallAdapter by lazy {
        GiftWallAdapter()
    }

    /**
     * Lazy because it needs requireContext() and the injected loginService. It is first touched in
     * onFragmentFirstVisible, once the fragment is attached.
     */
    private val momentAdapter: PlazaAdapter by lazy {
        val momentAdapter = PlazaAdapter(requireContext(), momentList, loginService.getSex())
        momentAdapter.setItemClickListener(object : PlazaAdapter.OnItemClickListener {
            override fun onVideoClick(position: Int, videoInfo: MutableList<MomentViewInfo>) {
            }

            override fun onItemClick(position: Int, isVideo: Boolean) {
                // Positions past the last index are dropped. For example, with 3 moments, position
                // 3 is greater than 2 and returns.
                if (position > momentList.size - 1) {
                    return
                }
                routerService.routeToPath(
                    requireContext(),
                    "ui/video/play",
                    mapOf<String, Any>(
                        "url" to momentList[position].video,
                        "targetId" to momentList[position].user_id,
                        "videoId" to momentList[position].id,
                        "hasLiked" to momentList[position].has_liked,
                        "listPositon" to position
                    )
                )
            }

            override fun onComment(position: Int) {
                if (AppUtils.isRapidClick()) {
                    return
                }
                // Called before the popup opens. Its result is not used in this method.
                checkService.getChatConsumption(momentList[position].user_id, "text")
                greetPosition = position
                greetTargetId = momentList[position].user_id
                // The callback reads momentList[position] when the text is submitted, not when the
                // popup opens.
                val commentPopup = CommentPopup(context!!, object : ResultCallback<String> {
                    override fun onCallback(text: String?) {
                        logger.info(text)
                        if (!checkService.checkRealCertify()) {
                            return
                        }
                        // Text over 100 characters is cut to its first 100 characters and sent
                        // as the comment.
                        if (text!!.length > 100) {
                            val finalStr = text.substring(0, 100)
                            plazaPresenter.dynamicComment(
                                momentList[position].id,
                                finalStr,
                                momentList[position].user_id
                            )
                            ToastUtils.make()
                                .show("限制100个字符哦~")
                        }
                        else if (text.isNotEmpty()) {
                            plazaPresenter.dynamicComment(
                                momentList[position].id,
                                text,
                                momentList[position].user_id
                            )
                        } else {
                            // Empty text sends nothing and only shows a prompt toast.
                            ToastUtils.make()
                                .show("请输入要评论的内容")
                        }
                    }
                })
                // Opens the keyboard and focuses the input. moveUpToKeyboard(false) keeps the
                // popup from shifting when the keyboard appears.
                XPopup.Builder(context)
                    .autoOpenSoftInput(true)
                    .autoFocusEditText(true)
                    .moveUpToKeyboard(false)
                    .asCustom(commentPopup)
                    .show()
            }

            override fun onFabulous(position: Int) {
                if (AppUtils.isRapidClick()) {
                    return
                }
                if (!checkService.checkRealCertify()) {
                    return
                }
                // An already liked moment stops here with a toast and no request is made.
                if (momentList[position].has_liked) {
                    ToastUtils.make()
                        .show("该动态已点过赞了")
                    return
                }
                // Remembered so that onDynamicLike marks this row as liked when the answer comes
                // back.
                greetPosition = position
                greetTargetId = momentList[position].user_id
                plazaPresenter.dynamicLike(momentList[position].id)
            }

            override fun onAvatarClick(position: Int, moment: MomentEntity) {
                // 头像点击
                routerService.routeToPath(
                    requireContext(),
                    "ui/personal/detail",
                    mapOf<String, Any>("targetId" to moment.user_id)
                )
                // Reports the view after routing. On a readable response the adapter's view count
                // for this row goes up.
                getCirclesViewNum(position, moment.id)
            }

            override fun onAccost(position: Int) {
                //招呼
                if (AppUtils.isRapidClick()) {
                    return
                }
                if (!checkService.checkRealCertify()) {
                    return
                }
                greetPosition = position
                greetTargetId = momentList[position].user_id
                // Paired with stopLoading() at the start of onStrangerHi.
                startLoading()
                plazaPresenter.strangerHi(momentList[position].user_id)
            }
        })
        momentAdapter
    }

    // 播放器
    private var videoView: VideoPlayer<*>? = null

    // 控制器
    private val mController: ShortVideoController by lazy {
        // One controller is shared by every row. initVideoView attaches it to the single player.
        ShortVideoController(requireContext())
    }

    // 当前播放位置
    private var mCurPos = -1

    // 上次播放位置
    private var mLastPos = mCurPos

    // 视频缓存代理
    private var proxyServer: HttpProxyCacheServer? = null

    /**
     * Kept as a field so startPlay can find a row's view by adapter position through the same
     * manager that rv_moment uses.
     */
    private val linearLayoutManager: TheLinearLayoutManager by lazy {
        val linearLayoutManager = TheLinearLayoutManager(requireContext())
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        linearLayoutManager
    }

    /**
     * Called from onFragmentPause, so leaving the tab always stops and detaches the player.
     */
    open fun pause() {
        releaseVideoView()
    }

    open fun resume() {
    }

    private fun initVideoView() {
        // A single player serves the whole list and is moved into whichever row is playing.
        videoView = VideoPlayer<VideoPlayer<*>?>(requireContext())
        videoView!!.setOnStateChangeListener(object : SimpleStateListener() {
            override fun onPlayStateChanged(playState: Int) {
                //监听VideoViewManager释放，重置状态
                if (playState == 0) {
                    // On state 0 the player is taken out of its row, and mCurPos is reset so the
                    // same row can be started again later.
                    PlayerUtils.removeViewFormParent(videoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        videoView!!.setController(mController)
        videoView!!.setLooping(true)
    }

    private fun releaseVideoView() {
        // Requires initVideoView to have run, which happens in onFragmentFirstVisible.
        videoView!!.release()
        if (videoView!!.isFullScreen()) {
            videoView!!.stopFullScreen()
        }
        // Full screen may have rotated the activity, so portrait is forced back here.
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Reset so the mCurPos == position check in startPlay does not skip the next start.
        mCurPos = -1
    }

    /**
     * A non-video row releases the player, the row already playing is left alone, and any other
     * row first releases the old one. For example, with mCurPos 2 and position 5: release, set the
     * cached URL, attach to row 5's container, start, and set mCurPos to 5. If row 5 has no
     * laid-out view, the URL is set but nothing starts and mCurPos stays -1.
     */
    open fun startPlay(position: Int, isVideo: Boolean) {
        if (!isVideo) {
            releaseVideoView()
            return
        }
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideoView()
        }
        val momentEntity: MomentEntity = momentList[position]
        // 开启代理服务
        val proxy = proxyServer ?: HttpProxyCacheServer(requireContext()).also { proxyServer = it }
        // 获取缓存地址
        val proxyUrl = proxy.getProxyUrl(momentEntity.video)
        videoView?.setUrl(proxyUrl)
        // A row that is not currently laid out cannot host the player.
        val itemView: View? = linearLayoutManager.findViewByPosition(position)
        if (itemView == null) return
        // PlazaAdapter must store its ViewHolder in the row's tag, or this cast throws.
        val viewHolder = itemView.tag as PlazaAdapter.ViewHolder
        mController.addControlComponent(viewHolder.prepareView, true)
        // An Android view can have only one parent, so the player is taken out of its previous row
        // before it is added to this one.
        PlayerUtils.removeViewFormParent(videoView)
        // Index 0 puts the player below the container's other children, such as the prepare view.
        viewHolder.playerContainer.addView(videoView, 0)
        VideoViewManager.instance()
            .add(videoView, "list")
        videoView?.start()
        mCurPos = position
    }

    companion object {
        /**
         * One logger is shared by all instances.
         */
        val logger: Logger = Logger.getLogger(MomentFragment::class.java)
    }

    /**
     * Fire-and-forget request for the given moment. Only a non-null body changes the UI, through
     * momentAdapter.setViewsNumber(position).
     */
    private fun getCirclesViewNum(position: Int, circledId: String) {
        webApi.getCirclesViewNum(loginService.getToken(), circledId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    try {
                        // The body is read only to consume it. The count is incremented locally
                        // and not taken from the response. body() is null for non-2xx responses,
                        // and then the response is ignored.
                        response.body()?.string() ?: return
                        momentAdapter.setViewsNumber(position)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // Network failures are ignored and the shown count stays as it was.
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {}
            })
    }

    private fun initObserver() {
        // A null or empty list hides the panel. Otherwise the pending scroll is cancelled, the
        // data is replaced, the list jumps to the top and the loop restarts after 2000 ms.
        // Removing the callback first keeps two scroll loops from running at once.
        mGiftWallViewModel.onGetGiftWallListSuccessEvent.observe(this) {
            cl_gift_wall.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.isNullOrEmpty()) {
                mHandler.removeCallbacks(giftWallRunnable)
                giftWallAdapter.updateData(it)
                rv_gift_wall.scrollToPosition(0)
                mHandler.postDelayed(giftWallRunnable, 2000)
            }
        }

        // A failed load hides the panel only when nothing is shown yet, so an earlier list stays
        // visible.
        mGiftWallViewModel.onGetGiftWallListFailedEvent.observe(this) {
            if (giftWallAdapter.data.isNullOrEmpty()) {
                cl_gift_wall.visibility = View.GONE
            }
        }
    }

    override fun getLogTag(): String {
        return MomentFragment::class.java.toString()
    }

    override fun registerPortalMenu() {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moment
    }

    override fun initView(root: View) {
        // Observers are registered before getGiftWallList() at the end of this method. The views
        // they touch are assigned in between, before any result can arrive.
        initObserver()
        rv_moment = root.findViewById(R.id.rv_moment)
        rv_user = root.findViewById(R.id.rv_user)
        tv_go_tv = root.findViewById(R.id.tv_go_tv)

        cl_gift_wall = root.findViewById(R.id.cl_gift_wall)
        rv_gift_wall = root.findViewById(R.id.rv_gift_wall)

        srl_moment = root.findViewById(R.id.srl_moment)

        tv_post = root.findViewById(R.id.tv_post)
        tv_recharge = root.findViewById(R.id.tv_recharge)
        // Posting is blocked unless checkRealCertify() passes.
        tv_post.setOnClickListener {
            if (!checkService.checkRealCertify()) {
                return@setOnClickListener
            }
            routerService.routeToPath(
                context,
                "ui/post/moment"
            )
        }
        tv_recharge.setOnClickListener {
            if (AppUtils.isRapidClick()) {
                return@setOnClickListener
            }
            routerService.routeToPath(
                activity,
                "ui/charge/main",
            )
        }
        tv_go_tv.setOnClickListener {
            ARouteManager.gotoGiftWall()
        }
        // First gift wall load. The refresh listener in onFragmentFirstVisible repeats it on each
        // pull-to-refresh.
        mGiftWallViewModel.getGiftWallList()
    }

    // 礼物墙自动滚动
    val giftWallRunnable = object : Runnable {
        override fun run() {
            if (giftWallAdapter.data.isNullOrEmpty()) {
                return
            }
            rv_gift_wall.smoothScrollBy(0, giftWallItemHeight)

            // 循环执行
            mHandler.postDelayed(this, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment and created here, before initView calls initObserver and
        // getGiftWallList.
        mGiftWallViewModel =
            ViewModelProvider(this).get(GiftWallViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before the view is built so its callbacks can reach this
        // fragment. It is detached again in onDestroy.
        plazaPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scroll loop so it does not touch rv_gift_wall after destruction. The proxy is
        // then shut down and cleared, so startPlay would create a new one.
        mHandler.removeCallbacks(giftWallRunnable)
        proxyServer?.shutdown()
        proxyServer = null

        plazaPresenter.onDestroy(this)
    }

    /**
     * Result 0 shows msg if present, sends the comment text as an IM message to greetTargetId and
     * calls smsContact. Result 1 asks for the pay popup over the event bus. Result 2 shows msg and
     * calls smsContact without sending a message. Any other value does nothing.
     */
    override fun onDynamicComment(result: Int, msg: String, text: String) {
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                imService.sendMessage(greetTargetId, text, MessageResourceType.TYPE_FROM_COMMENT)
                plazaPresenter.smsContact(requireContext(), greetTargetId)
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }
            2 -> {
                showToastLong(msg)
                plazaPresenter.smsContact(requireContext(), greetTargetId)
            }
        }
    }

    /**
     * A like the server answers with false leaves the row as it is, so it can be liked again.
     */
    override fun onDynamicLike(success: Boolean?) {
        if (success == false) return
        ToastUtils.make()
            .show("点赞成功")
        momentAdapter.setFabulousStatus(greetPosition, true)
    }

    /**
     * Marks the given row as liked without a toast, unlike onDynamicLike, which uses
     * greetPosition.
     */
    override fun onDianZanRefreshList(position: Int) {
        momentAdapter.setFabulousStatus(position, true)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initVideoView()
        // The layout manager and adapter are attached only on first visibility, not in initView.
        rv_moment.layoutManager = linearLayoutManager
        rv_moment.adapter = momentAdapter
        rv_moment.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // When a row leaves the screen while holding the shared player, and the player is not
            // full screen, playback is released. The player stays in the row's container until the
            // state listener removes it.
            override fun onChildViewDetachedFromWindow(view: View) {
                val playerContainer = view.findViewById<FrameLayout>(io.rong.callkit.R.id.player_container)
                val v = playerContainer.getChildAt(0)
                logger.info(videoView)
                if (v != null && v == videoView && !videoView!!.isFullScreen()) {
                    releaseVideoView()
                }
            }
        })

        rv_gift_wall.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        rv_gift_wall.adapter = giftWallAdapter

        rv_user.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )

        // The refresh and load-more listeners are registered after this call. refreshMoment("") at
        // the end requests the first page directly.
        srl_moment.autoRefresh()
        srl_moment.setOnRefreshListener {
            plazaPresenter.refreshMoment("")
            mGiftWallViewModel.getGiftWallList()
        }
        srl_moment.setOnLoadMoreListener {
            // The current list size is used as the offset. For example, with 20 moments loaded the
            // next page starts at 20.
            plazaPresenter.loadMoreMoment("", momentList.size)
        }
        plazaPresenter.refreshMoment("")
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        pause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Does nothing here. resume() is open, so subclasses can add behavior.
        resume()
    }

    override fun onLoadMoreComplete(
        moments: List<MomentEntity>?,
        success: Boolean,
        message: String
    ) {
        // Finished before the result is checked, so the load-more indicator stops on success and
        // on failure.
        srl_moment.finishLoadMore()
        if (success && moments != null) {
            momentList.addAll(moments)
            momentAdapter.notifyDataSetChanged()
            momentAdapter.setSEX(loginService.getSex())
        } else {
            showToast(message)
        }
    }

    override fun onRefreshComplete(
        moments: List<MomentEntity>?,
        success: Boolean,
        message: String
    ) {
        srl_moment.finishRefresh()
        if (success && moments != null) {
            // A successful refresh replaces the whole list. A failure keeps the old list and only
            // shows the message.
            momentList.clear()
            momentList.addAll(moments)
            momentAdapter.notifyDataSetChanged()
            momentAdapter.setSEX(loginService.getSex())
        } else {
            showToast(message)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSendFriendCircle(bean: FriendCircleEntity) {
        // Sent to greetTargetId, the user of the last like, comment or greeting.
        imService.sendImageText(greetTargetId, bean.imgUri, bean.text)
    }

    /**
     * stopLoading() first, whatever the result. 0 shows msg if present, marks the row as greeted
     * and calls smsContact. 1 asks for the pay popup, 2 only shows msg, 3 sends the user to the
     * greeting record screen, and 4 only calls smsContact. Other values do nothing.
     */
    override fun onStrangerHi(result: Int, msg: String) {
        stopLoading()
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                momentAdapter.setChatStatus(greetPosition, true)
                plazaPresenter.smsContact(requireContext(), greetTargetId)
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }
            2 -> {
                showToastLong(msg)
            }
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(
                    context,
                    "ui/greeting/record"
                )
            }
            4 -> {
                plazaPresenter.smsContact(requireContext(), greetTargetId)
            }
        }
    }

    override fun onSuggestListChanged(
        success: Boolean,
        message: String,
        suggestList: List<ClientEntity>?
    ) {
    }

    override fun onSwitchTab() {

    }

    override fun onDeleteComplete(success: Boolean, message: String) {

    }
}
