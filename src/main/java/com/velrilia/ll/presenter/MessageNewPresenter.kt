/*
 * Relays one event bus signal to the message view. Once created, the presenter listens on
 * "cut_msg_tab" for the view's lifecycle and calls onCutMsgTab on each post, ignoring the Boolean
 * value.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.IMessageNewPresenter
import com.pridedex.interfaces.view.IMessageNewFragment
import org.apache.log4j.Logger

open class MessageNewPresenter: BasePresenter<IMessageNewFragment>(), IMessageNewPresenter  {
    companion object {
        private val logger = Logger.getLogger(MessageNewPresenter::class.java)
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        // The cast throws if the view is null or not a LifecycleOwner. Binding to that owner ends
        // the listener with the view.
        val lifecycleOwner = view.get() as LifecycleOwner
        LiveEventBus.get("cut_msg_tab", Boolean::class.java)
            .observe(lifecycleOwner, Observer {
                view.get()?.onCutMsgTab()
            })
    }

}
