/*
 * Presenter that only relays posts on the cut_msg_tab event to the view's onCutMsgTab. It observes
 * with the view cast to LifecycleOwner, so onCreate throws if the view does not implement it.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.ICallRecordNewPresenter
import com.pridedex.interfaces.view.IMessageRecordLogFragment
import org.apache.log4j.Logger

open class CallRecordNewPresenter : BasePresenter<IMessageRecordLogFragment>(), ICallRecordNewPresenter {

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        com.jeremyliao.liveeventbus.LiveEventBus
            .get("cut_msg_tab", Boolean::class.java)
            .observe(view.get() as LifecycleOwner) {
                // The Boolean payload is ignored; any post triggers the call.
                view.get()?.onCutMsgTab()
            }
    }

    companion object {
        private val logger: Logger = Logger.getLogger(CallRecordNewPresenter::class.java)
    }
}
