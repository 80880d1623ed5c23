package com.velrilia.ll.view.activity.moment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.velrilia.ll.adapter.MomentAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.ShortVideoController
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IMomentPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IMomentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yc.video.player.SimpleStateListener
import com.yc.video.player.VideoPlayer
import com.yc.video.player.VideoViewManager
import com.yc.video.tool.PlayerUtils
import com.yc.videocache.HttpProxyCacheServer

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_moment")
open class MomentActivity : PortalActivity(), IMomentActivity {

    /**
     * Lifecycle calls and refresh, load-more and delete requests go to this presenter, and it
     * reports back through onRefreshComplete, onLoadMoreComplete and onDeleteComplete.
     */
    @Inject
    protected lateinit var momentPresenter: IMomentPresenter

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var checkService: ICheckSupport

    @Inject
    protected lateinit var routerService: IRouterManager

    @ViewById(resName = "rv_moment")
    protected lateinit var rv_moment: RecyclerView

    @ViewById(resName = "srl_moment")
    protected lateinit var srl_moment: SmartRefreshLayout

    @ViewById(resName = "tv_title_content")
    protected lateinit var mTvTitleContent: TextView

    @ViewById(resName = "ll_back")
    protected lateinit var ll_back: LinearLayout

    @ViewById(resName = "ll_nothing")
    protected lateinit var ll_nothing: LinearLayout

    /**
     * One player shared by all rows: startPlay moves it into the container of the row being
     * played, so at most one row holds it at a time.
     */
    private var videoView: VideoPlayer<*>? = null// 播放器
    private val mController: ShortVideoController by lazy {
        ShortVideoController(
            this
        )
    }// 控制器
    /**
     * -1 means no row is playing. startPlay returns early when asked for the position already held
     * here.
     */
    private var mCurPos: Int = -1 // 当前播放的位置
    /**
     * Written only by the state listener, when the player reports state 0.
     */
    private var mLastPos: Int = -1 // 上一次播放的位置
    /**
     * Created on the first startPlay and shut down in onDestroy.
     */
    private var cacheServer: HttpProxyCacheServer? = null // 视频缓存代理

    // 初始化播放器
    private fun initVideoView() {
        // Must run before releaseVideoView or startPlay, because both dereference videoView with
        // !!.
        videoView = VideoPlayer<Any>(this)
        videoView!!.setOnStateChangeListener(object : SimpleStateListener() {
            override fun onPlayStateChanged(playState: Int) {
                // On state 0 the player leaves its row and mCurPos drops to -1. A later startPlay
                // for the same row is then not skipped by the equality check.
                if (playState == 0) {
                    PlayerUtils.removeViewFormParent(videoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }

        })
        videoView!!.setScreenScaleType(0)
        // This first access to the lazy controller builds it with this activity.
        videoView!!.setController(mController)
        videoView!!.setLooping(true)
    }

    /**
     * 释放播放器
     */
    private fun releaseVideoView() {
        // Besides releasing, this leaves fullscreen and forces portrait. Resetting mCurPos lets
        // the same row start again, while mLastPos is left unchanged.
        videoView!!.release()
        if (videoView!!.isFullScreen()) {
            videoView!!.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mCurPos = -1
    }


    /**
     * Read on first use. The !! and the cast throw if the extras are missing or the value is not a
     * String.
     */
    private val targetId by lazy {
        intent.extras!!["targetId"] as String
    }

    /**
     * Shown as the title only when userType is 0.
     */
    private val centerTitle:String? by lazy {
        intent.extras?.get("title") as String?
    }

    /**
     * Defaults to 0. A value of 1 selects the "我的动态" title and the add menu, and the value is also
     * passed to the adapter.
     */
    private val userType by lazy {
        intent.getIntExtra("userType", 0)
    }

    /**
     * The adapter is given this same list instance. Refresh clears it before handing over new
     * items, and load-more sends its size as the offset.
     */
    internal val momentList: MutableList<MomentEntity> by lazy {
        mutableListOf<MomentEntity>()
    }

    private val momentAdapter by lazy {
        MomentAdapter(this, userType, momentList).apply {
            setItemClickListener(object : MomentAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, isVideo: Boolean) {
                    // Ignores stale positions. With 5 items, valid indices are 0 to 4, so a click
                    // at position 5 returns here.
                    if (position > momentList.size - 1) return

                    val video = momentList[position].video

                    // Opens the playback screen with this row's video, id and like state. The
                    // isVideo flag is not used.
                    routerService.routeToPath(
                        this@MomentActivity, "ui/video/play", mapOf(
                            "url" to video,
                            "targetId" to targetId,
                            "videoId" to momentList[position].id,
                            "hasLiked" to momentList[position].has_liked,
                        )
                    )
                }

                override fun onItemDelete(friendCircleId: String) {
                    // Only the confirm action shows loading and asks the presenter to delete.
                    // Cancel does nothing, and the result arrives in onDeleteComplete.
                    XPopup.Builder(this@MomentActivity).createConfirmDialog("温馨提示",
                        "删除该动态？",
                        "取消",
                        "删除",
                        {
                            startLoading("正在删除..")
                            momentPresenter.deleteMoment(friendCircleId)
                        },
                        {

                        },
                        false).show()
                }

                override fun onMoreMoment() {

                }

            })
        }
    }

    private val linearLayoutManager: TheLinearLayoutManager by lazy {
        TheLinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Only when userType is 1, this registers one always-shown icon item with menuId 3, the id
     * that onPortletMenuItemClick matches.
     */
    override fun createPortalMenu() {
        if(userType == 1) {
            val list = arrayListOf<PortalMenuItem>()
            val menuItem = PortalMenuItem()
            menuItem.title = null
            menuItem.menuId = 3
            menuItem.isAlwaysShow = true
            menuItem.isAutoHide = false
            menuItem.isCheckable = false
            menuItem.isChecked = false
            menuItem.iconRes = R.drawable.ic_black_add
            menuItem.showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
            menuItem.isVisible = true
            list.add(menuItem)
            registerPortletMenus(this.javaClass.name, list, false)
        }
    }

    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        if(userType == 0) {
            mTvTitleContent.text = centerTitle
        } else {
            mTvTitleContent.text = "我的动态"
        }
        // The player is built before the adapter is attached, so rows can be played as soon as
        // they appear.
        initVideoView()
        rv_moment.layoutManager = linearLayoutManager
        rv_moment.adapter = momentAdapter

        //监听RecyclerView的子控件被Detach的事件
        rv_moment!!.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // When a row scrolls out of view, the shared player is released if it is the first
            // child of that row's player_container and is not fullscreen.
            override fun onChildViewDetachedFromWindow(view: View) {
                val player_container =
                    view.findViewById<FrameLayout>(R.id.player_container)
                val childAt = player_container.getChildAt(0)
                logger.info(videoView)
                // Because of the fullscreen check, a fullscreen player keeps playing even after
                // its row is detached.
                if (childAt != null && childAt == videoView && !videoView!!.isFullScreen()) {
                    releaseVideoView()
                }
            }
        })

        srl_moment.setOnRefreshListener {
            momentPresenter.refreshMoment(targetId)
        }
        srl_moment.setOnLoadMoreListener {
            // The offset is the number already loaded: with 20 items, the call is
            // loadMoreMoment(20, targetId).
            momentPresenter.loadMoreMoment(momentList.size, targetId)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound to this view here and unbound in onDestroy.
        momentPresenter.onCreate(this)
    }

    override fun onDeleteComplete(success: Boolean, message: String) {
        stopLoading()
        showToast(message)
        // After a successful delete the whole list is reloaded rather than edited locally. The
        // loading dialog from onItemDelete is dismissed either way.
        if (success) {
            momentPresenter.refreshMoment(targetId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        momentPresenter.onDestroy(this)
        // If startPlay runs after this, a new proxy is created.
        cacheServer?.shutdown()
        cacheServer = null
    }

    override fun onLoadMoreComplete(
        moments: List<MomentEntity>?,
        success: Boolean,
        message: String
    ) {
        // The footer is finished on every outcome. This method can hide ll_nothing but never shows
        // it.
        srl_moment.finishLoadMore()
        if (success && moments != null) {
            if (moments.isNotEmpty() && moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            momentAdapter.addData(moments)
        } else {
            showToast(message)
        }
    }

    override fun onPause() {
        super.onPause()

        // Pausing releases the player entirely, so playback needs a new startPlay after resuming.
        pause()
    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletItem: PortalMenuItem
    ) {
        if (portletItem.menuId == 3) {
            // Posting is allowed only when the certification check passes.
            if (!checkService.checkRealCertify()) {
                return
            }
            routerService.routeToPath(this, "ui/post/moment")
        }
    }

    override fun onRefreshComplete(
        moments: List<MomentEntity>?,
        success: Boolean,
        message: String
    ) {
        // The refresh indicator stops on both outcomes. Only a non-null result with success
        // replaces the list.
        srl_moment.finishRefresh()

        if (success && moments != null) {
            if (moments.isNotEmpty() && moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }

            // Clearing first makes a refresh replace the list, where load-more appends to it.
            momentList.clear()
            momentAdapter.addData(moments)
        } else {
            showToast(message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the list, including a return from posting or from the video screen.
        momentPresenter.refreshMoment(targetId)

        resume()
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun showTitle(name: String) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    /**
     * Example: row 2 is playing and startPlay(4, true) is called. Since 2 is not 4, the player is
     * released and mCurPos becomes -1. After the bounds check, the URL is routed through the cache
     * proxy and the player moves into row 4. Non-video rows only release the player.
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
        if (position > momentList.size - 1) return

        val moment = momentList[position]

        val server = cacheServer ?: HttpProxyCacheServer(this).also { cacheServer = it } //创建视频缓存代理
        val url = server.getProxyUrl(moment.video)
        videoView?.setUrl(url)
        // If row 4 is not laid out, this returns after setUrl without starting, and mCurPos stays
        // -1.
        val itemView = linearLayoutManager.findViewByPosition(position) ?: return
        // Each row's item view carries its ViewHolder as its tag, which gives access to
        // prepareView and playerContainer.
        val viewHolder: MomentAdapter.ViewHolder =
            itemView.tag as MomentAdapter.ViewHolder
        //把列表中预置的PrepareView添加到控制器中，注意isPrivate此处只能为true。
        mController!!.addControlComponent(viewHolder.prepareView, true)
        //播放之前将VideoView从原父布局中移除
        PlayerUtils.removeViewFormParent(videoView)
        // Inserted at index 0, the same index the detach listener inspects.
        viewHolder.playerContainer.addView(videoView, 0)
        //将播放器登记到VideoViewManager的list分组
        VideoViewManager.instance()
            .add(videoView, "list")
        videoView?.start()
        mCurPos = position
    }

    open fun pause() {
        releaseVideoView()
    }

    open fun resume() {

    }
    companion object {
        /**
         * Used by the detach listener to log the player.
         */
        private val logger = Logger.getLogger(MomentActivity::class.java)
    }
}
