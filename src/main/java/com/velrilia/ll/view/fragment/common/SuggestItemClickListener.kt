/*
 * Routes taps on recommendation grid items to actions on the owning QualityFragment: open a detail
 * page, toggle voice playback, greet, or start a chat. The listener keeps no state of its own and
 * reads and writes the fragment's fields directly, such as suggestList, the playback fields and
 * the greet target. Each handler returns early before indexing the list when the position is out
 * of range, and some also stop on rapid clicks or a failed checkRealCertify.
 */
package com.velrilia.ll.view.fragment.common

import audio.AudioPlayer
import android.net.Uri
import android.view.View
import com.velrilia.ll.adapter.RecommendGridAdapter
import com.pridedex.base.utils.AppUtils

class SuggestItemClickListener(private val fragment: QualityFragment) : RecommendGridAdapter.ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        // The list being non-empty does not guarantee the position is in range, so both are
        // checked.
        if (fragment.suggestList.isEmpty()) return
        if (position < 0 || position >= fragment.suggestList.size) return
        fragment.routerService.routeToPath(
            fragment.activity,
            "ui/personal/detail",
            mapOf("targetId" to fragment.suggestList[position].id)
        )
    }

    /**
     * Long presses are ignored.
     */
    override fun onItemLongClick(position: Int, v: View) {}

    override fun onItemAudio(position: Int, v: View) {
        // Uses the default rapid-click throttle, while greeting uses an explicit 1000 ms window.
        if (AppUtils.isRapidClick()) return
        if (fragment.suggestList.isEmpty()) return
        if (position < 0 || position >= fragment.suggestList.size) return
        val voice = fragment.suggestList[position]?.voice
        if (voice.isNullOrBlank()) return
        // A tap while audio is playing first stops it; tapping the same item only stops, while
        // tapping another item switches playback to it.
        if (fragment.isPlaying) {
            fragment.clearPlay()
            if (fragment.mPosition == position) return
        }
        fragment.isPlaying = true
        fragment.mPosition = position
        // voice_duration must be non-null for an item with a voice, or the !! throws.
        fragment.mDuration = fragment.suggestList[position]?.voice_duration!!
        // The timer task starts at once, but the audio itself starts 1000 ms later.
        fragment.handler.post(fragment.timeTask)
        fragment.handler.postDelayed({
            AudioPlayer.getInstance().play(fragment.requireContext(), Uri.parse(voice), null)
        }, 1000)
    }

    override fun onItemGreet(position: Int, v: View) {
        if (AppUtils.isFastClickWithin(1000)) return
        if (!fragment.checkService.checkRealCertify()) return
        if (fragment.suggestList.isEmpty()) return
        // The position is range-checked before any of the lines below index the list.
        if (position < 0 || position >= fragment.suggestList.size) return
        fragment.loginService.setTargetUser(fragment.suggestList[position])
        // The greeted position and id are stored on the fragment before the strangerHi request is
        // sent.
        fragment.greetPosition = position
        fragment.greetTargetId = fragment.suggestList[position].id
        fragment.recommendPresenter.strangerHi(fragment.suggestList[position].id)
    }

    override fun onItemChat(position: Int, v: View) {
        if (AppUtils.isRapidClick()) return
        if (!fragment.checkService.checkRealCertify()) return
        if (fragment.suggestList.isEmpty()) return
        if (position < 0 || position >= fragment.suggestList.size) return
        fragment.loginService.setTargetUser(fragment.suggestList[position])
        fragment.recommendPresenter.smsContact(fragment.requireContext(), fragment.suggestList[position].id)
    }
}
