/*
 * Binds the rule-like screen and does no further work. onCreate lets the base class attach the
 * view, then initObservers casts it to LifecycleOwner and registers nothing.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.IRuleLikePresenter
import com.pridedex.interfaces.view.IRuleLikeActivity
import org.apache.log4j.Logger

open class RuleLikePresenter : BasePresenter<IRuleLikeActivity>(), IRuleLikePresenter {
    companion object {
        private val logger = Logger.getLogger(RuleLikePresenter::class.java)
    }


    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }



    /**
     * 初始化监听者
     */
    private fun initObservers() {
        // This cast throws if the view is missing or is not a LifecycleOwner.
        val owner = view.get() as LifecycleOwner
    }
}
