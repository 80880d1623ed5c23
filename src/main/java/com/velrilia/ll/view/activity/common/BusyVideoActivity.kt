/*
 * Shows a timed outgoing video-call screen with a local camera preview, the callee's name and
 * per-minute cost, and, depending on the login's sex, a muted looping short video of the callee.
 * onCreate asks the presenter for charge, name and short video, and the answers come back through
 * the IVideoBusyActivity callbacks below. A one-minute CountDownTimer ends the screen on its own,
 * while the hang-up button ends it early. Both paths record an unanswered call, with code 1 for
 * timeout and 2 for hang-up, send a virtual hang-up and finish. onStop also finishes, and
 * onDestroy releases the timer, player and proxy cache server.
 */
package com.velrilia.ll.view.activity.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.CameraUtils
import com.pridedex.base.widget.CameraSurfaceView
import com.pridedex.base.widget.ShortVideoController
import com.pridedex.biz.R
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.presenter.IVideoBusyPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IVideoBusyActivity
import com.yc.video.player.SimpleStateListener
import com.yc.video.player.VideoPlayer
import com.yc.video.tool.PlayerUtils
import com.yc.videocache.HttpProxyCacheServer

import javax.inject.Inject

import imageloader.ImageLoader2

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_video_busy")
open class BusyVideoActivity : CommonActivity(), IVideoBusyActivity {

    companion object {
        private val logger = Logger.getLogger(BusyVideoActivity::class.java)
        private const val REQUEST_CAMERA = 0x01
    }

    /**
     * Read once from the launching intent on first access, and null when the extra is absent.
     */
    private val targetId: String? by lazy { intent.getStringExtra("targetId") }

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var videoBusyPresenter: IVideoBusyPresenter

    @Inject
    protected lateinit var imService: IImSupport
    // Controller
    private val mController by lazy {
        ShortVideoController(this)
    }
    /**
     * First set from the layout in onCreate, then replaced by a detached player in initVideoView;
     * it only joins the view tree in onShortVideoResponse.
     */
    private var mVideoView: VideoPlayer<*>? = null

    @ViewById(resName = "fl_aspect")
    protected lateinit var mAspectLayout: FrameLayout
    private var mCameraSurfaceView: CameraSurfaceView? = null
    /**
     * True only after the permission dialog grants CAMERA, and onResume resumes the camera only
     * then.
     */
    private var mCameraRequested = false
    private var mOrientation: Int = 0
    private var isHandfreeBtn = false

    @ViewById(resName = "iv_voip_handfree_btn")
    protected lateinit var iv_voip_handfree_btn: ImageView
    @ViewById(resName = "iv_voip_call_mute_btn")
    protected lateinit var iv_voip_call_mute_btn: ImageView
    @ViewById(resName = "iv_voip_call_hang_up")
    protected lateinit var iv_voip_call_hang_up: ImageView
    @ViewById(resName = "tv_busy")
    protected lateinit var tv_busy: TextView
    private var isMuteBtn = false
    @ViewById(resName = "fl_player")
    protected lateinit var fl_player: FrameLayout
    @ViewById(resName = "mask_player")
    protected lateinit var mask_player: View
    private var timer: CountDownTimer? = null
    private var mProxy: HttpProxyCacheServer? = null
    @ViewById(resName = "tv_name")
    protected lateinit var tv_name: TextView
    @ViewById(resName = "tv_female_cost")
    protected lateinit var tv_female_cost: TextView

    @Click(resName = ["iv_voip_handfree_btn"])
    fun onHandFreeBtn() {
        // Each tap flips the flag and mirrors it in the button's selected state.
        isHandfreeBtn = !isHandfreeBtn
        iv_voip_handfree_btn.isSelected = isHandfreeBtn
    }

    @Click(resName = ["iv_voip_call_mute_btn"])
    fun onMuteBtn() {
        isMuteBtn = !isMuteBtn
        iv_voip_call_mute_btn.isSelected = isMuteBtn
    }

    @Click(resName = ["iv_voip_call_hang_up"])
    fun onHangUp() {
        // Code 2 marks a manual hang-up; the timer's onFinish uses 1 for the same record.
        imService.insertVideoNotAnswered(targetId!!, 2)
        videoBusyPresenter.sendVirtualHangUp(targetId)
        finish()
    }

    @AfterViews
    fun initView() {
        mCameraSurfaceView = CameraSurfaceView(this)
        mAspectLayout.addView(mCameraSurfaceView)
        mOrientation = CameraUtils.getOrientation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before the presenter requests below so their callbacks reach this activity;
        // onDestroy makes the matching onDestroy(this) call.
        videoBusyPresenter.onCreate(this)
        mVideoView = findViewById<VideoPlayer<*>>(com.pridedex.biz.R.id.player)

        //init FullScreen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)


        // Requests CAMERA and WRITE_EXTERNAL_STORAGE together, only when CAMERA is not yet
        // granted; grantResults[0] therefore refers to CAMERA.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CAMERA)
        }


        videoBusyPresenter.getCharge(targetId)
        videoBusyPresenter.getName(targetId)
        videoBusyPresenter.getShortVideo(targetId)


        // Runs 60 000 ms with a tick each 1000 ms; at the end it records the call as unanswered
        // and closes the screen like a hang-up.
        timer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onFinish() {
                imService.insertVideoNotAnswered(targetId!!, 1)
                videoBusyPresenter.sendVirtualHangUp(targetId)
                finish()
            }


            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds left, e.g. 50 400 ms becomes 50, so tv_busy
                // appears about ten seconds in.
                val time = millisUntilFinished / 1000
                if (time == 50L) {
                    tv_busy.visibility = View.VISIBLE
                }
                logger.info(time.toString())
            }
        }.start()



        initVideoView()
    }




    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from inserting a record and calling finish after
        // destruction.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (mVideoView != null) {
            mVideoView!!.release()
        }
        // The proxy exists only if a short video arrived, so the safe call skips it otherwise.
        mProxy?.shutdown()
        mProxy = null
        videoBusyPresenter.onDestroy(this)
    }

    override fun onPause() {
        super.onPause()
        // The camera and player are paused here and resumed in onResume.
        CameraUtils.pauseCamera()
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mCameraRequested = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mCameraRequested) {
            CameraUtils.resumeCamera()
        }
        if (mVideoView != null) {
            mVideoView!!.resume()
        }
    }

    override fun onShortVideoResponse(shortVideo: ShortVideoEntity.ShortVideo) {
        // Logins with sex 2 get no short video, and the player stays detached.
        if (loginService.sex == 2) {
            return
        }
        fl_player?.visibility = View.VISIBLE
        // A view can have only one parent, so the player is detached first; addView would throw
        // IllegalStateException otherwise.
        PlayerUtils.removeViewFormParent(mVideoView)
        fl_player.addView(mVideoView)
        mask_player.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent_60))
        // A new controller for each response carries the cover image as its thumbnail.
        val thumb = ShortVideoController(this)
        ImageLoader2
                .getInstance()
                .loadImage(this@BusyVideoActivity,
                        shortVideo.cover,
                        thumb.thumb)
        mVideoView!!.setController(thumb)
        // Creates the cache server on first use and reuses it after that; onDestroy shuts it down.
        val proxy = mProxy ?: HttpProxyCacheServer(this@BusyVideoActivity).also { mProxy = it }
        // The player streams through the local proxy URL, so the video is cached while it plays.
        val cacheUrl = proxy.getProxyUrl(shortVideo.url)
        mVideoView!!.setUrl(cacheUrl) // 设置视频地址
        mVideoView!!.setLooping(true)
        mVideoView!!.setMute(true)
        mVideoView!!.setScreenScaleType(5)
        mVideoView!!.start()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen always ends it, which triggers the cleanup in onDestroy.
        finish()
    }

    private fun initVideoView() {
        // Overwrites the player taken from the layout with a fresh one that has no parent.
        mVideoView = VideoPlayer<ViewGroup>(this)
        mVideoView!!.setOnStateChangeListener(object : SimpleStateListener() {
            override fun onPlayStateChanged(playState: Int) {
                // idle state
                if (playState == 0) {
                    // When play state 0 is reported, the player removes itself from its container.
                    PlayerUtils.removeViewFormParent(mVideoView)
                }
            }
        })
    }

    override fun onCloseCall() {
        finish()
    }

    override fun onFemaleCost(cost: FemaleCostEntity?) {
        // Builds the per-minute cost label from minVideoCost.
        tv_female_cost.text = "视频通话" + cost!!.minVideoCost + "金币/分钟"
    }

    override fun onResponseName(nickname: String?) {
        // A null nickname shows as empty text.
        tv_name.text = nickname ?: ""
    }


}
