/*
 * Shows one target user's moments in a vertical list and handles the actions on each row: play
 * video, open profile, comment, delete, like and greet. Data comes from the injected presenter,
 * which calls back into the on...Complete, onStrangerHi, onDynamicLike and onDynamicComment
 * methods. Row clicks store greetPosition and greetTargetId before calling the presenter, and
 * those callbacks read the stored pair to update that row or message that user. The presenter is
 * attached in onCreateView and detached in onDestroy. initView must read targetId before
 * onFragmentFirstVisible builds the adapter, creates the single shared VideoPlayer and starts
 * loading.
 */
package com.velrilia.ll.view.fragment.moment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import app.callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.TargetPlazaAdapter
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

import com.lxj.xpopup.XPopup

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@EFragment
open class TheMomentFragment : BaseTabFragment(), IPlazaFragment {

    companion object {
        private val logger = Logger.getLogger(TheMomentFragment::class.java)

        /**
         * Stores targetId under the "targetId" key that initView reads back. A fragment created
         * without arguments ends up with an empty targetId, and isSelf then returns false.
         */
        fun newInstance(targetId: String) = TheMomentFragment().apply {
            val bundle = Bundle()
            bundle.putString("targetId", targetId)
            arguments = bundle
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_the_moment
    }

    override fun getLogTag(): String = TheMomentFragment::class.java.toString()

    private lateinit var rv_moment: RecyclerView
    private lateinit var srl_moment: SmartRefreshLayout
    private lateinit var ll_nothing: LinearLayout
    private lateinit var iv_post: ImageView
    /**
     * Stays empty until initView runs. Every refresh and load-more request is sent with this
     * value.
     */
    private var targetId: String = ""

    /**
     * The adapter is given this same list object, which is cleared and refilled in place, so
     * changes reach the screen once notifyDataSetChanged is called.
     */
    val momentList: MutableList<MomentEntity> by lazy { ArrayList<MomentEntity>() }
    /**
     * Built on first access, which happens in onFragmentFirstVisible after initView has set
     * targetId, so isSelf() is evaluated with the real target. requireContext() means the fragment
     * must be attached by then.
     */
    private val momentAdapter: TargetPlazaAdapter by lazy {
        val fragment = this@TheMomentFragment
        TargetPlazaAdapter(requireContext(), momentList, isSelf()).also {
            it.setItemClickListener(object : TargetPlazaAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, isVideo: Boolean) {
                    // Positions past the end are ignored; for example, position 3 in a list of
                    // size 3 returns here.
                    if (position > momentList.size - 1) return

                    val video = momentList[position].video
                    // The row's video address, owner, id, like state and list position are passed
                    // to the player screen under these exact keys.
                    routerService.routeToPath(
                        requireContext(), "ui/video/play", mapOf(
                            "url" to video,
                            "targetId" to momentList[position].user_id,
                            "videoId" to momentList[position].id,
                            "hasLiked" to momentList[position].has_liked,
                            "listPositon" to position
                        )
                    )
                }

                // 头像
                override fun onAvatarClick(position: Int, moment: MomentEntity) {
                    routerService.routeToPath(
                        fragment.requireContext(),
                        "ui/personal/detail",
                        mapOf("targetId" to moment.user_id)
                    )

                    // The view-count request goes out after routing. Only its arrival, not the
                    // response body, bumps the adapter's count for this position.
                    getCirclesViewNum(position, moment.id)
                }

                override fun onComment(position: Int) {
                    if (AppUtils.isRapidClick()) {
                        return
                    }
                    fragment.checkService.getChatConsumption(
                        fragment.momentList[position].user_id,
                        "text"
                    )
                    // The row and its owner are recorded before the popup opens, because
                    // onDynamicComment later sends the comment text to greetTargetId.
                    fragment.greetPosition = position
                    fragment.greetTargetId = fragment.momentList[position].user_id
                    XPopup.Builder(fragment.context)
                        .shadowBackground(true)
                        .destroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            CommentPopup(
                                fragment.context!!,
                                object : ResultCallback<String> {
                                    override fun onCallback(data: String?) {
                                        logger.info(data)
                                        // Certification is checked only after the user has typed,
                                        // and if the check fails the text is dropped.
                                        if (!fragment.checkService.checkRealCertify()) {
                                            return
                                        }
                                        // Text over 100 characters is cut to its first 100
                                        // characters and sent as the comment.
                                        if (data!!.length > 100) {
                                            fragment.plazaPresenter.dynamicComment(
                                                fragment.momentList[position].id,
                                                data.substring(0, 100),
                                                fragment.momentList[position].user_id
                                            )
                                            // The notice appears after the shortened text has
                                            // already been sent, so a 130-character entry posts
                                            // its first 100 characters and then shows the limit
                                            // toast.
                                            ToastUtils.make()
                                                .show("限制100个字符哦~")
                                        }

                                        else if (data.isNotEmpty()) {
                                            fragment.plazaPresenter.dynamicComment(
                                                fragment.momentList[position].id,
                                                data,
                                                fragment.momentList[position].user_id
                                            )
                                        } else {
                                            // Empty input sends nothing and only shows a prompt.
                                            ToastUtils.make()
                                                .show("请输入要评论的内容")
                                        }
                                    }
                                })
                        ).show()
                }

                override fun onDelete(position: Int) {
                    // Confirming deletes the moment; cancelling runs an empty lambda. The loading
                    // indicator started here is stopped in onDeleteComplete.
                    XPopup.Builder(fragment.requireContext()).asConfirm(
                        "温馨提示",
                        "删除该动态？",
                        "取消",
                        "删除",
                        {
                            fragment.startLoading("正在删除..")
                            fragment.plazaPresenter.deleteMoment(fragment.momentList[position].id)
                        },
                        {},
                        false
                    ).show();
                }

                override fun onFabulous(position: Int) {
                    if (AppUtils.isRapidClick()) {
                        return
                    }
                    if (fragment.checkService.checkRealCertify()) {
                        // The like state is read from the list entry, so the row must be refreshed
                        // or updated through setFabulousStatus to stay in step.
                        if (fragment.momentList[position].has_liked) {
                            //点过赞了
                            ToastUtils.make().show("该动态已点过赞了")
                        } else {
                            //没有点赞
                            fragment.greetPosition = position
                            fragment.greetTargetId = fragment.momentList[position].user_id
                            // greetPosition has just been set, and onDynamicLike uses it to mark
                            // this row as liked.
                            fragment.plazaPresenter.dynamicLike(fragment.momentList[position].id)
                        }
                    }
                }

                override fun onAccost(position: Int) {
                    if (AppUtils.isRapidClick()) {
                        return
                    }
                    if (fragment.checkService.checkRealCertify()) {
                        fragment.greetPosition = position
                        fragment.greetTargetId = fragment.momentList[position].user_id
                        // The result arrives in onStrangerHi, which uses greetPosition and
                        // greetTargetId from this click.
                        fragment.plazaPresenter.strangerHi(fragment.momentList[position].user_id)
                    }
                }

                override fun onVideoClick(position: Int, videoInfo: MutableList<MomentViewInfo>) {
                }
            })
        }
    }

    /**
     * The one player shared by all rows; it stays null until initVideoView runs in
     * onFragmentFirstVisible.
     */
    private var videoView: VideoPlayer<*>? = null

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var plazaPresenter: IMomentMorePresenter

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var checkService: ICheckSupport

    /**
     * Shared between the click handlers and the presenter callbacks. Only the last clicked row is
     * kept, so when requests overlap, their callbacks act on whichever row was clicked last.
     */
    var greetPosition: Int = 0
    var greetTargetId: String = ""

    fun getCirclesViewNum(position: Int, circledId: String) {
        // Sends the login token and the moment id. Retrofit calls onResponse for any HTTP reply,
        // including error codes, so the count is bumped whenever the server answers; network
        // failures are ignored.
        webApi.getCirclesViewNum(loginService.getToken(), circledId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: Response<ResponseBody>
                ) {
                    try {
                        momentAdapter.setViewsNumber(position)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {}
            })
    }

    override fun registerPortalMenu() {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun initView(root: View) {
        // orEmpty() yields an empty string when there are no arguments or no such key.
        targetId = arguments?.getString("targetId").orEmpty()

        rv_moment = root.findViewById(R.id.rv_moment)
        srl_moment = root.findViewById(R.id.srl_moment)
        // The empty-state view and, later, the player container are looked up with ids from
        // io.rong.callkit.R, not from this module's R.
        ll_nothing = root.findViewById(io.rong.callkit.R.id.ll_nothing)
        iv_post = root.findViewById(R.id.iv_post)

        iv_post.setOnClickListener {
            // Posting a moment is only routed when the real-name check passes.
            if (!checkService.checkRealCertify()) {
                return@setOnClickListener
            }

            routerService.routeToPath(context, "ui/post/moment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before super inflates the view, so any callback it makes
        // already has this fragment as its view.
        plazaPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field lets a later startPlay create a new proxy server instead of reusing
        // the shut-down one.
        proxyServer?.shutdown()
        proxyServer = null
        plazaPresenter.onDestroy(this)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Must run before the detach listener and startPlay, because both compare against or move
        // videoView.
        initVideoView()
        rv_moment.layoutManager = linearLayoutManager
        rv_moment.adapter = momentAdapter
        rv_moment.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // When a row leaves the window, the first child of its player container is compared
            // with the shared player. Playback is released only when that child is the player and
            // it is not fullscreen, so entering fullscreen does not stop the video.
            override fun onChildViewDetachedFromWindow(view: View) {
                val playerContainer: FrameLayout =
                    view.findViewById(io.rong.callkit.R.id.player_container) //获取内部布局
                val v: View? = playerContainer.getChildAt(0) // 获取VideoView
                logger.info(videoView)
                if (v != null && v == videoView && !videoView!!.isFullScreen() // 没有全屏
                ) {
                    releaseVideoView()
                }
            }
        })
        srl_moment.autoRefresh()
        srl_moment.setOnRefreshListener {
            plazaPresenter.refreshMoment(targetId)
        }
        srl_moment.setOnLoadMoreListener {
            // The offset is the number of moments already held; with 20 loaded, the next page is
            // requested from 20.
            plazaPresenter.loadMoreMoment(targetId, momentList.size)
        }
        plazaPresenter.refreshMoment(targetId)
    }

    override fun onRefreshComplete(
        moments: List<MomentEntity>?,
        success: Boolean,
        message: String
    ) {
        // The refresh spinner is stopped before the outcome is checked, so it also ends on
        // failure.
        srl_moment.finishRefresh()
        if (success && moments != null) {
            if (moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            // The list is replaced in place so the adapter's reference stays valid.
            momentList.clear()
            momentList.addAll(moments)
            momentAdapter.notifyDataSetChanged()
            momentAdapter.setSEX(loginService.getSex())
        } else {
            showToast(message)
        }
    }

    override fun onLoadMoreComplete(
        moments: List<MomentEntity>?,
        success: Boolean,
        message: String
    ) {
        srl_moment.finishLoadMore()
        if (success && moments != null) {
            if (moments.isNotEmpty()) {
                ll_nothing.visibility = View.GONE
            }
            // Load-more appends to the existing rows; only refresh clears them.
            momentList.addAll(moments)
            momentAdapter.notifyDataSetChanged()
            momentAdapter.setSEX(loginService.getSex())
        } else {
            showToast(message)
        }
    }


    override fun onDeleteComplete(success: Boolean, message: String) {
        // Stops the indicator started in onDelete. A successful delete reloads from the first
        // page, so any pages loaded later are dropped.
        stopLoading()
        showToast(message)
        if (success) {
            plazaPresenter.refreshMoment(targetId)
        }
    }

    override fun onStrangerHi(result: Int, msg: String) {
        // Results 0 to 4 each have a branch, and any other value is ignored. 0 marks
        // greetPosition's row as greeted, 1 posts "text" on the key_show_pay_popup event, 3 routes
        // to the greeting setup and 4 hands greetTargetId to smsContact.
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                momentAdapter.setChatStatus(greetPosition, true)
            }
            1 -> {
                //跳转入账充值界面
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }
            2 -> {
                showToastLong(msg)
            }
            3 -> {
                //未设置招呼语
                showToast("请设置招呼语")
                routerService.routeToPath(context, "ui/greeting/record")
            }
            4 -> {
                plazaPresenter.smsContact(requireContext(), greetTargetId)
            }
        }
    }

    override fun onSendFriendCircle(bean: FriendCircleEntity) {
        // Goes to the owner of the last clicked row, not to anyone named in bean.
        imService.sendImageText(greetTargetId, bean.imgUri, bean.text)
    }

    override fun onSuggestListChanged(success: Boolean, message: String, suggestList: List<ClientEntity>?) {
    }

    override fun onDynamicLike(b: Boolean?) {
        // Only an explicit false stops here; both true and null count as a successful like.
        if (b == false) return
        ToastUtils.make().show("点赞成功")
        momentAdapter.setFabulousStatus(greetPosition, true)
    }

    override fun onDianZanRefreshList(position: Int) {
        // Uses the position supplied by the presenter rather than greetPosition.
        momentAdapter.setFabulousStatus(position, true)
    }

    override fun onDynamicComment(result: Int, msg: String, text: String) {
        when (result) {
            0 -> {
                if (msg.isNotEmpty()) {
                    showToastLong(msg)
                }
                // On success, the comment text is also sent as a chat message to the moment's
                // owner, tagged as coming from a comment, before smsContact runs for the same
                // user.
                imService.sendMessage(
                    greetTargetId,
                    text,
                    MessageResourceType.TYPE_FROM_COMMENT
                )
                plazaPresenter.smsContact(requireContext(), greetTargetId)
            }
            1 -> {
                //跳转入账充值界面
                LiveEventBus.get<Any>("key_show_pay_popup").post("text")
            }
            2 -> {
                showToastLong(msg)
            }
        }
    }

    /**
     * Created on first use, when onFragmentFirstVisible sets it on the list. startPlay also uses
     * it to find row views.
     */
    private val linearLayoutManager by lazy {
        TheLinearLayoutManager(requireContext()).also {
            it.orientation = RecyclerView.VERTICAL
        }
    }

    private val mController by lazy { ShortVideoController(requireContext()) }
    /**
     * -1 means no row is playing. mLastPos keeps the row that was playing when the player reported
     * state 0.
     */
    private var mCurPos = -1
    private var mLastPos = mCurPos
    private var proxyServer: HttpProxyCacheServer? = null
    /**
     * A non-video row stops playback. Repeating the current position does nothing. Otherwise, any
     * previous playback is released, the shared player is moved into the row's container and
     * playback starts. mCurPos is recorded only once playback has started.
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

        val entity = momentList[position]
        // One HttpProxyCacheServer is kept for the fragment, and the player is given the proxied
        // address rather than entity.video directly.
        val server = proxyServer ?: HttpProxyCacheServer(requireContext()).also { proxyServer = it }
        val proxyUrl = server.getProxyUrl(entity.video)
        videoView?.setUrl(proxyUrl)
        // If the row is not laid out, this returns with the URL set but mCurPos unchanged, so a
        // later call for the same position tries again.
        val itemView = linearLayoutManager.findViewByPosition(position) ?: return

        // Relies on the adapter storing its ViewHolder in each item view's tag; any other tag
        // makes this cast throw.
        val viewHolder = itemView.tag as TargetPlazaAdapter.ViewHolder
        mController.addControlComponent(viewHolder.prepareView, true)
        // A View can have only one parent, so the player is detached from its previous row before
        // addView; adding it while still attached would throw IllegalStateException.
        PlayerUtils.removeViewFormParent(videoView)
        viewHolder.playerContainer.addView(videoView, 0)

        VideoViewManager.instance().add(videoView, "list")

        videoView?.start()

        mCurPos = position
    }

    open fun pause() {
        // Leaving the fragment always stops playback. resume() does nothing, so playback is not
        // restarted on return.
        releaseVideoView()
    }

    open fun resume() {
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        resume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        pause()
    }

    override fun onSwitchTab() {

    }

    /**
     * 释放当前播放实例
     */
    private fun releaseVideoView() {
        // Requires initVideoView to have run, since videoView is dereferenced with !!.
        videoView!!.release()
        if (videoView!!.isFullScreen()) {
            videoView!!.stopFullScreen()
        }
        // Restores portrait in case fullscreen playback changed the activity's orientation.
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Resetting to -1 lets the next startPlay, even for the same row, start playback again.
        mCurPos = -1
    }

    private fun initVideoView() {
        videoView = VideoPlayer<Any>(requireContext())
        videoView?.setOnStateChangeListener(object : SimpleStateListener() {
            override fun onPlayStateChanged(playState: Int) {
                // On state 0, the player is detached from its row and the playing position moves
                // to mLastPos. mCurPos is then cleared, so the same row can be started again.
                if (playState == 0) {
                    PlayerUtils.removeViewFormParent(videoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        videoView?.setController(mController)
        videoView?.setLooping(true)
    }

    private fun isSelf(): Boolean {
        // True only when a target is set and it matches the logged-in user's id, so two empty ids
        // never count as self.
        return targetId.isNotEmpty() && targetId == loginService.getUserId()
    }
}
