/*
 * Presenter for the audio popup that only joins BasePresenter's lifecycle; its observer hooks run
 * on create and destroy and currently do nothing.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.IAudioPopupPresenter
import com.pridedex.interfaces.view.IAudioPopup

import org.apache.log4j.Logger

open class AudioPopupPresenter : BasePresenter<IAudioPopup>(), IAudioPopupPresenter {

    companion object {
        private val logger = Logger.getLogger(AudioPopupPresenter::class.java)
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)

        initObservers()
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)

        // Runs after the base class has processed onDestroy.
        removeObservers()
    }

    private fun initObservers() {

    }

    private fun removeObservers() {

    }


}
