/*
 * Ties observer setup and teardown for the fate matching popup to the presenter lifecycle.
 * initObservers runs after BasePresenter's onCreate, and removeObservers runs after its onDestroy,
 * for a view of type IFateMatchingPopup.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.IFateMatchingPresenter
import com.pridedex.interfaces.view.IFateMatchingPopup
import org.apache.log4j.Logger

open class FateMatchingPopupPresenter : BasePresenter<IFateMatchingPopup> (), IFateMatchingPresenter {
    companion object {
        private val logger: Logger = Logger.getLogger(FateMatchingPopupPresenter::class.java)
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

    }

    private fun removeObservers() {

    }
}
