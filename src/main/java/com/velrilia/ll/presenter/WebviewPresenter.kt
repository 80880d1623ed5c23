/*
 * Relays "off_loading" events from LiveEventBus to the view: each posted event calls onOffLoading,
 * whatever its Boolean value.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.interfaces.presenter.IWebviewPresenter
import com.pridedex.interfaces.view.IWebviewActivity
import com.pridedex.base.mvp.BasePresenter
import org.apache.log4j.Logger

open class WebviewPresenter : BasePresenter<IWebviewActivity>(), IWebviewPresenter {

    private fun initObservers() {
        val owner = getView().get() as LifecycleOwner
        // The observation is bound to the view's lifecycle through owner, and the cast requires
        // the view to be a LifecycleOwner.
        LiveEventBus
            .get("off_loading", Boolean::class.java)
            .observe(owner, {
                getView().get()?.onOffLoading()
            })
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    companion object {
        private val logger: Logger = Logger.getLogger(WebviewPresenter::class.java)
    }

}
