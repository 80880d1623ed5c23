/*
 * Drives the activity's audio countdown from Long ticks. It stores its subscription on the
 * activity, shows the remaining count and stops playback when the count reaches the duration.
 */
package com.velrilia.ll.view.activity.home

import io.reactivex.disposables.Disposable

import com.pridedex.base.base.CommonObserver

class StartCountingObserver(private val audioDuration: Long, private val activity: PersonalDetailActivity): CommonObserver<Long>() {

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // Kept on the activity so the countdown can be disposed there.
        activity.audioCountDispose = d
    }

    override fun onSuccess(data: Long) {
        // Example: with a duration of 30, a tick of 12 shows 18, and a tick of 30 stops playback.
        if (data == audioDuration) {
            activity.stopPlay()
        } else {
            data.toString()
            activity.tv_duration.text = (audioDuration - data).toString()
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: Long) {}
}
