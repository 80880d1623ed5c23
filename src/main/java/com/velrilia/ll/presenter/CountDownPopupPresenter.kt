/*
 * Presenter for a countdown popup view: on creation it subscribes to the LiveEventBus event
 * "cancel_popup_notify" and calls onHangUp on the view each time that event arrives, for as long
 * as the view's lifecycle lets the subscription run.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.ICountDownPopupPresenter
import com.pridedex.interfaces.view.ICountDownPopup
import org.apache.log4j.Logger

open class CountDownPopupPresenter: BasePresenter<ICountDownPopup>(), ICountDownPopupPresenter{


    companion object{
        private val logger = Logger.getLogger(CountDownPopupPresenter::class.java)
    }
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
        removeObservers()
    }

    private fun initObservers() {
        // The cast needs the attached view to be a LifecycleOwner, and the observer is tied to
        // that lifecycle.
        com.jeremyliao.liveeventbus.LiveEventBus.get("cancel_popup_notify", Boolean::class.java).observe(view.get() as LifecycleOwner) {

            view.get()?.onHangUp()
        }
    }

    private fun removeObservers() {

    }
}
