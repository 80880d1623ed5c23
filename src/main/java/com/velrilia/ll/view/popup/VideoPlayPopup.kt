/*
 * Full-screen popup that plays url in a loop through a local caching proxy. initView creates the
 * proxy and sets the player's source, onShow starts playback, onDismiss releases the player and
 * onDestroy shuts the proxy down. A tap on the video toggles between pause and resume and shows or
 * hides the play icon.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.velrilia.ll.R
import com.yc.video.player.VideoPlayer
import com.yc.videocache.HttpProxyCacheServer

/**
 * Plays the video at url full screen and in a loop; a tap pauses or resumes, closing releases the
 * player.
 */
class VideoPlayPopup(context: Context, val url: String) : FullScreenPopupView(context) {

    private lateinit var vp_player: VideoPlayer<*>
    private lateinit var v_video: View
    private lateinit var iv_play: ImageView
    private lateinit var iv_close: ImageView
    /**
     * Created in initView and cleared in onDestroy; null means no proxy is running.
     */
    private var proxyServer: HttpProxyCacheServer? = null

    private fun initView() {
        vp_player = findViewById(R.id.vp_player)
        v_video = findViewById(R.id.v_video)
        iv_play = findViewById(R.id.iv_play)
        iv_close = findViewById(R.id.iv_close)

        // Played through the local caching proxy, as the other video screens do.
        val server = proxyServer ?: HttpProxyCacheServer(context).also { proxyServer = it }
        // The player gets the proxy's local address for url rather than url itself.
        vp_player.setUrl(server.getProxyUrl(url))
        vp_player.setLooping(true)

        v_video.setOnClickListener {
            // The play icon shows while paused and hides on resume.
            if (vp_player.isPlaying()) {
                vp_player.pause()
                iv_play.visibility = View.VISIBLE
            } else {
                vp_player.resume()
                iv_play.visibility = View.GONE
            }
        }
        iv_close.setOnClickListener { dismiss() }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onShow() {
        super.onShow()
        vp_player.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        vp_player.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled after shutdown, so a later initView on this instance would create a fresh proxy.
        proxyServer?.shutdown()
        proxyServer = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_video_play
    }
}
