package audio

import android.net.Uri

/** Playback events of [AudioPlayer] for the clip at the given uri. */
interface PlaybackListener {
    fun onStart(uri: Uri?)

    /**
     * Also sent when playback fails or a newer clip replaces this one.
     */
    fun onStop(uri: Uri?)

    fun onComplete(uri: Uri?)
}
