/*
 * Plays one video in a loop full screen and lets the user pause it, leave, or open the author's
 * profile. The views are bound and the click methods wired by VideoPlaysActivity_, which then
 * calls initView. initView routes the url through an HttpProxyCacheServer, sets looping, decides
 * whether the profile button shows, and starts playback. isVideoPlaying is shared by the tap
 * handler and onResume, so a pause the user chose survives going to the background. onDestroy
 * releases the player and shuts down the proxy.
 */
package com.velrilia.ll.view.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.yc.video.player.VideoPlayer
import com.yc.videocache.HttpProxyCacheServer
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * Plays a story's video ("url") full screen in a loop; a tap pauses or resumes. For someone else's
 * story ("targetId") a button leads to the author's profile.
 */
@EActivity(resName = "activity_video_plays")
open class VideoPlaysActivity : CommonActivity() {

    /**
     * The view fields are non-private lateinit so that VideoPlaysActivity_ can assign them in
     * onViewChanged. Reading them before that happens throws.
     */
    @ViewById(resName = "vp_player")
    lateinit var videoPlayer: VideoPlayer<*>

    @ViewById(resName = "iv_play")
    lateinit var iv_play: ImageView

    @ViewById(resName = "tv_home")
    lateinit var tv_home: TextView

    /**
     * The services are assigned by VideoPlaysActivity_MembersInjector.
     */
    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    /**
     * Both extras are read lazily on first use, and a missing extra becomes "".
     */
    private val mUrl: String by lazy { intent.getStringExtra("url") ?: "" }
    private val targetId: String by lazy { intent.getStringExtra("targetId") ?: "" }

    // False once the user has paused with a tap, so onResume leaves it paused.
    private var isVideoPlaying = true

    /**
     * The proxy server is created in initView and shut down and cleared in onDestroy.
     */
    private var proxyServer: HttpProxyCacheServer? = null

    /**
     * An existing proxy server is reused if initView runs more than once, so only one server is
     * ever created per activity.
     */
    @AfterViews
    fun initView() {
        // Played through the local caching proxy, as the other video screens do.
        val server = proxyServer ?: HttpProxyCacheServer(this).also { proxyServer = it }
        // The player gets the proxy's local URL for mUrl instead of mUrl itself.
        videoPlayer.setUrl(server.getProxyUrl(mUrl))
        videoPlayer.setLooping(true)
        // The button shows only when targetId is non-empty and is not the signed-in user's own id.
        tv_home.visibility =
            if (targetId.isNotEmpty() && targetId != loginService.userId) View.VISIBLE else View.GONE
        videoPlayer.start()
    }

    @Click(resName = ["v_video"])
    fun onViewClick() {
        // A tap that comes too soon after the previous one is ignored.
        if (AppUtils.isRapidClick()) return
        // For example, the first tap pauses playback and shows iv_play, and the next tap resumes
        // it and hides iv_play.
        if (isVideoPlaying) {
            isVideoPlaying = false
            iv_play.visibility = View.VISIBLE
            videoPlayer.pause()
        } else {
            isVideoPlaying = true
            iv_play.visibility = View.GONE
            videoPlayer.resume()
        }
    }

    @Click(resName = ["iv_back"])
    fun onBack() {
        finish()
    }

    @Click(resName = ["tv_home"])
    fun onHome() {
        if (AppUtils.isRapidClick()) return
        routerService.routeToPath(this, "ui/personal/detail", mapOf("targetId" to targetId))
    }

    /**
     * Playback always pauses when the screen leaves the foreground, whatever the user had chosen.
     */
    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // For example, if the user paused with a tap and then the app went to the background,
        // isVideoPlaying is false, so on return the video stays paused with iv_play still shown.
        if (isVideoPlaying) videoPlayer.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released first and then the proxy is stopped. Clearing the field means a
        // later initView would create a new proxy.
        videoPlayer.release()
        proxyServer?.shutdown()
        proxyServer = null
    }
}
