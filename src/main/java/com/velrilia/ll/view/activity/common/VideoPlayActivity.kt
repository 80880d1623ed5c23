/*
 * Plays one short video passed in through intent extras, looping it through a local caching proxy,
 * and lets the viewer like it, greet or chat with targetId, start a video call or, as the owner on
 * a detail screen, delete it. AndroidAnnotations binds the views and click handlers, and initView
 * runs once they exist: it builds the controller, sets the proxied URL, requests targetId's client
 * data and probes a frame before starting playback. The presenter is attached in onCreate and
 * detached in onDestroy, and it answers through the on... callbacks, which update the bottom bar
 * and post LiveEventBus events. isVideoPlaying is shared by the tap toggle, onResume and the
 * contact and call handlers, so playback restarts when the activity resumes.
 */
package com.velrilia.ll.view.activity.common

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velrilia.ll.view.popup.SimplePopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.ShortVideoController
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IVideoPlayPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IVideoPlayActivity
import com.yc.video.player.VideoPlayer
import com.yc.videocache.HttpProxyCacheServer
import com.lxj.xpopup.XPopup
import io.rong.callkit.R
import imageloader.ImageLoader2

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_video_play")
class VideoPlayActivity : PortalActivity(), IVideoPlayActivity {
    @ViewById(resName = "vp_player")
    lateinit var videoPlayer: VideoPlayer<*>
    @ViewById(resName = "iv_play")
    lateinit var iv_play: ImageView
    @ViewById(resName = "tv_fullscreen")
    lateinit var tv_fullscreen: TextView
    @ViewById(resName = "v_video")
    lateinit var v_video: View

    @ViewById(resName = "rl_video_call")
    lateinit var rl_video_call: RelativeLayout//音视频通话

    @ViewById(resName = "ll_like")
    lateinit var ll_like: LinearLayout//点赞

    @ViewById(resName = "ll_contact")
    lateinit var ll_contact: LinearLayout//私聊/搭讪

    @ViewById(resName = "ll_bottom_view")
    lateinit var ll_bottom_view: LinearLayout

    @ViewById(resName = "iv_sms_chat")
    lateinit var iv_sms_chat: ImageView//私聊/搭讪图标

    @ViewById(resName = "iv_like")
    lateinit var iv_like: ImageView//点赞图标

    @ViewById(resName = "iv_sms_love")
    lateinit var iv_sms_love: ImageView//搭讪图标

    @ViewById(resName = "tv_sms_love")
    lateinit var tv_sms_love: TextView//搭讪文字

    @ViewById(resName = "v_top")
    lateinit var v_top: View

    @ViewById(resName = "v_bottom")
    lateinit var v_bottom: View

    @ViewById(resName = "tv_free_video")
    lateinit var tv_free_video: TextView

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var videoPlayPresenter: IVideoPlayPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager
    /**
     * Set only by onClientResponse, and stays null when the viewer is targetId, because getClient
     * is not requested in that case.
     */
    private var clientEntity: ClientEntity? = null
    /**
     * Created in initView and shut down and cleared in onDestroy.
     */
    private var proxyServer: HttpProxyCacheServer? = null
    /**
     * Starts true so onResume restarts the player, and becomes false only after a tap pauses it.
     */
    private var isVideoPlaying = true //视频是否正在播放
    private var isFullScreen = false

    /**
     * Each extra is read on first use; a missing string becomes "", a missing Int 0 and a missing
     * Boolean false.
     */
    private val mCover: String by lazy { intent.getStringExtra("cover") ?: "" }
    private val mUrl: String by lazy { intent.getStringExtra("url") ?: "" }
    private val videoId: String by lazy { intent.getStringExtra("videoId") ?: "" }
    /**
     * A value of 1 sends a like through videoInteraction, and any other value sends it through
     * dynamicLike.
     */
    private val mLikeType : Int by lazy { intent.getIntExtra("likeType", 0) }
    private val mHasLiked : Boolean by lazy { intent.getBooleanExtra("hasLiked", false) }
    /**
     * Posted on dianzan_refresh_notify after a successful like.
     */
    private val listPositon : Int by lazy {  intent.getIntExtra("listPositon", 0) }
    /**
     * Only the value 1, together with the viewer being targetId, adds the delete menu.
     */
    private val isDetail : Int by lazy {    intent.getIntExtra("isDetail", 0)}
    private val targetId : String by lazy {intent.getStringExtra("targetId") ?: ""  }
    /**
     * Decodes one frame of mUrl and starts playback according to its shape, for example 1280x720
     * gives startVideo(0) and 720x1280 or a square frame gives startVideo(1). A failed load starts
     * with type 0, while a null bitmap or an empty URL never starts playback here.
     */
    private fun getVideoCover() {
        if (TextUtils.isEmpty(mUrl)) return

        //根据视频帧的宽高选择缩放方式
        ImageLoader2.loadVideoFrame(this, mUrl, 200L, object : ImageLoader2.BitmapCallback {
            override fun onResourceReady(bitmap: Bitmap?) {
                if (bitmap != null) {
                    if (bitmap.width > bitmap.height) {
                        startVideo(0)
                    } else {
                        startVideo(1)
                    }
                }
            }

            override fun onLoadFailed() {
                startVideo(0)
            }
        })
    }

    /**
     * Type 1 switches to scale type 5 before starting, and any other type keeps the player's
     * current scaling.
     */
    private fun startVideo(videoType: Int) {
        if (videoType == 1) {
            videoPlayer.setScreenScaleType(5)
        }
        videoPlayer.start()
    }

    /**
     * Registers one icon-only item with menuId 8, always shown, only when the viewer owns the
     * video and isDetail is 1; taps on it reach onPortletMenuItemClick.
     */
    override fun createPortalMenu() {
        if (loginService.userId == targetId && isDetail == 1) {
            val items = ArrayList<PortalMenuItem>()
            val item = PortalMenuItem()
            item.title = null
            item.menuId = 8
            item.alwaysShow = true
            item.autoHide = false
            item.checkable = false
            item.isChecked = false
            item.iconRes = R.mipmap.icon_audio_delete
            item.showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
            item.visible = true
            items.add(item)
            registerPortletMenus(javaClass.name, items, false)
        }
    }

    @AfterViews
    fun initView() {
        setTitleBarColor(ContextCompat.getColor(this, R.color.transparent)) // 设置toolbar颜色
        createCenterTitle("")
        val controller = ShortVideoController(this)
        // The owner gets bottom view type 1 and any other viewer gets type 2.
        if (loginService.userId == targetId) {
            controller.setBottomViewType(1)
        } else {
            controller.setBottomViewType(2)
        }
        ImageLoader2.getInstance().loadImage(this, mCover, controller.thumb)
        videoPlayer.setController(controller)
        // The player reads through the cache server's URL instead of mUrl, and the server is kept
        // so onDestroy can shut it down.
        val server = HttpProxyCacheServer(this)
        proxyServer = server
        val proxyUrl = server.getProxyUrl(mUrl)
        videoPlayer.setUrl(proxyUrl)
        videoPlayer.setLooping(true)
        if (mHasLiked) {
            iv_like.setImageResource(R.drawable.ic_zang_sel)
        }
        // Client data, and with it the bottom bar, is only requested for someone else's video.
        if (loginService.userId != targetId) {
            videoPlayPresenter.getClient(targetId)
        }
        // Runs last, so the controller and URL are already set when startVideo is called.
        getVideoCover()
    }

    override fun onBackPressed() {
        // The player gets the first chance to consume back, and the activity only closes when the
        // player does not.
        if (videoPlayer == null || !videoPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Reveals the bottom bar and top view and hides v_bottom; hasChat picks the "私聊" label with
     * the chat icon, or "搭讪" without it.
     */
    override fun onClientResponse(client: ClientEntity) {
        clientEntity = client
        ll_bottom_view.visibility = View.VISIBLE
        v_top.visibility = View.VISIBLE
        v_bottom.visibility = View.GONE

        //没有会话就是搭讪，有就是私聊
        if (client.hasChat) {
            iv_sms_chat.visibility = View.VISIBLE
            tv_sms_love.text = "私聊"
        } else {
            iv_sms_chat.visibility = View.GONE
            tv_sms_love.text = "搭讪"
        }
    }


    /**
     * Clears the paused state before greeting, so onResume restarts playback after the user
     * returns from any screen this opens.
     */
    @Click(resName = ["ll_contact"])
    fun onContact() {
        if (AppUtils.isRapidClick()) {
            return
        }
        if (checkService.checkRealCertify()) {
            iv_play.visibility = View.GONE
            isVideoPlaying = true
            videoPlayPresenter.strangerHi(clientEntity!!.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoPlayPresenter.onCreate(this)
    }

    /**
     * The presenter is detached first, then the player is released and the proxy server stopped
     * and dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayPresenter.onDestroy(this)
        if (videoPlayer != null) {
            videoPlayer.release()
        }
        proxyServer?.shutdown()
        proxyServer = null
    }

    /**
     * Only acts when sex is 1; INVISIBLE keeps the label's space in the layout when there is no
     * free video.
     */
    override fun onFreeVideoTips(hasVideo: Boolean) {
        val isOtherMan = loginService != null && loginService.sex == 1
        if (isOtherMan) {
            tv_free_video.visibility = if (hasVideo) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Fullscreen only rotates the player view by 90 degrees rather than changing screen
     * orientation, and the label text tracks the state.
     */
    @Click(resName = ["tv_fullscreen"])
    fun onFullScreen() {
        if (AppUtils.isRapidClick()) {
            return
        }
        if (!isFullScreen) {
            isFullScreen = true
            videoPlayer.rotation = 90f
            tv_fullscreen.text = "退出全屏"
        }else{
            isFullScreen = false
            videoPlayer.rotation = 0f
            tv_fullscreen.text = "全屏"
        }
    }

    @Click(resName = ["ll_like"])
    fun onLike() {
        if (AppUtils.isRapidClick()) {
            return
        }
        if (checkService.checkRealCertify()) {
            // An empty videoId, the value given for a missing extra, sends no like.
            if (TextUtils.isEmpty(videoId)) {
                return
            }
            if (mLikeType == 1){
                videoPlayPresenter.videoInteraction(videoId, 1, "")
            }else{
                videoPlayPresenter.dynamicLike(videoId)
            }

        }
    }

    /**
     * isVideoPlaying is left unchanged so onResume can resume playback that was running.
     */
    override fun onPause() {
        super.onPause()
        if (videoPlayer != null) {
            videoPlayer.pause()
        }
    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {
        // Deletion needs the owner and a confirm tap, and its result arrives in
        // onVideoDeleteResponse.
        if (loginService.userId == targetId) {
            val popupWindow =
                XPopup.Builder(this)
                    .withPopup(
                        SimplePopup(this, "视频删除", "你的视频一旦删除，无法找回。",
                            "确定", "取消") { isConfirm ->
                            if (isConfirm) videoPlayPresenter.deleteShortVideo(videoId)
                        })
            popupWindow.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (videoPlayer != null && isVideoPlaying) {
            videoPlayer.start()
        }
        // Consumption and card status are requested again on every resume, not only once.
        checkService.getConsumption(targetId, "videoCall")
        videoPlayPresenter.videoCardStatus(targetId)
    }

    /**
     * 0 means the greeting was sent, so the bar switches to chat and refresh_button is notified; 1
     * asks for the pay popup, 2 only shows the message, 3 opens greeting setup, 4 opens the chat
     * when client data exists, and other codes are ignored.
     */
    override fun onStrangerHi(result: Int, message: String) {
        when (result) {
            0 -> {
                showToastLong(message)
                iv_sms_love.visibility = View.GONE
                iv_sms_chat.visibility = View.VISIBLE
                tv_sms_love.text = "私聊"
                tv_sms_love.setTextColor(ContextCompat.getColor(this, R.color.text_black))
                LiveEventBus.get<Any>("refresh_button").post(true)
            }
            1 -> {
                LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
            }
            2 -> {
                showToastLong(message)
            }
            3 -> {
                showToast("请设置招呼语")
                routerService.routeToPath(this, "ui/greeting/record")
            }
            4 -> if (clientEntity != null) {
                videoPlayPresenter.smsContact(this, clientEntity!!)
            }
            else -> {
            }
        }
    }

    @Click(resName = ["rl_video_call"])
    fun onVideoCall() {
        // This check runs before the rapid-click guard, so the toast appears even on quick repeat
        // taps.
        if (clientEntity == null) {
            showToast("目标用户为空")
            return
        }
        if (AppUtils.isRapidClick()) {
            return
        }
        if (checkService.checkRealCertify()) {
            iv_play.visibility = View.GONE
            isVideoPlaying = true
            // The call only starts when checkConsumption returns true for videoCall.
            if (checkService.checkConsumption(targetId, "videoCall"))
                videoPlayPresenter.videoContact(this, clientEntity!!)
        }
    }

    override fun onVideoDeleteResponse(isSuccess: Boolean, msg: String) {
        // Closes the screen whatever isSuccess and msg are.
        finish()
    }

    override fun onVideoInteraction(success: Boolean?, message: String?) {
        // A null message is shown as the text "null"; only a true success marks the icon as liked
        // and posts listPositon.
        showToast(message.toString())
        if (success == true) {
            iv_like.setImageResource(R.drawable.ic_zang_sel)
            LiveEventBus.get<Any>("dianzan_refresh_notify").post(listPositon)
        }
    }

    @Click(resName = ["v_video"])
    fun onViewClick() {
        if (AppUtils.isRapidClick()) {
            return
        }
        if (isVideoPlaying) {
            iv_play.visibility = View.VISIBLE
            isVideoPlaying = false
            if (videoPlayer != null) {
                videoPlayer.pause()
            }
        } else {
            iv_play.visibility = View.GONE
            isVideoPlaying = true
            if (videoPlayer != null) {
                videoPlayer.start()
            }
        }
    }

    override fun showTitle(name: String) {}
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {}
    override fun isShowNetWorkAppMsg(isShow: Boolean) {}
    /**
     * A null result is treated like true and reported with the fixed success message.
     */
    override fun onDynamicLike(success: Boolean?) {
        // A like the server answers with false is not reported as a success.
        if (success == false) return
        onVideoInteraction(true, "点赞成功")
    }

}
