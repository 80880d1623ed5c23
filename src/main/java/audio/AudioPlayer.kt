/*
 * One shared player that plays one clip at a time. play stops the current clip, builds a fresh
 * MediaPlayer for the new uri and prepares it asynchronously; the prepared, completion and error
 * callbacks drive what follows. player, playingUri and listener are set together in play and
 * cleared together in release, so stop reports the clip and listener that were active.
 */
package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

/**
 * Plays one voice clip at a time with MediaPlayer. Starting a clip stops the one playing
 * (its listener gets onStop); the new listener gets onStart once playback begins and onComplete
 * at the end, or onStop when it is stopped or fails.
 */
class AudioPlayer private constructor() {

    private var player: MediaPlayer? = null
    private var playingUri: Uri? = null
    private var listener: PlaybackListener? = null

    fun play(context: Context, uri: Uri?, listener: PlaybackListener?) {
        // Stopping first lets the previous listener get onStop before its fields are replaced;
        // with a null uri, play does nothing more than stop.
        stop()
        if (uri == null) return
        playingUri = uri
        this.listener = listener
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        mediaPlayer.setOnPreparedListener {
            it.start()
            listener?.onStart(uri)
        }
        mediaPlayer.setOnCompletionListener {
            // release clears player before onComplete, so a later stop returns early and no onStop
            // follows a finished clip.
            release()
            listener?.onComplete(uri)
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stop()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        try {
            mediaPlayer.setDataSource(context.applicationContext, uri)
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            stop()
        }
    }

    fun startPlay(context: Context, uri: Uri?, listener: PlaybackListener?) = play(context, uri, listener)

    fun stop() {
        val mediaPlayer = player ?: return
        val uri = playingUri
        val stoppedListener = listener
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        release()
        stoppedListener?.onStop(uri)
    }

    fun stopPlay() = stop()

    private fun release() {
        player?.release()
        player = null
        playingUri = null
        listener = null
    }

    companion object {
        /**
         * Built on first use; getInstance and instance both return this same object.
         */
        private val player by lazy { AudioPlayer() }

        @JvmStatic
        fun getInstance(): AudioPlayer = player

        @JvmStatic
        fun instance(): AudioPlayer = player
    }
}
