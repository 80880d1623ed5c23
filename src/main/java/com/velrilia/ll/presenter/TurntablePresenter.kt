/*
 * Presenter for a popup view whose lifecycle hooks call its observer setup and teardown methods
 * after the base presenter's own handling. It holds injected login and web API services but makes
 * no request.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.presenter.ITurntablePresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ITurntablePopup
import javax.inject.Inject
import org.apache.log4j.Logger

open class TurntablePresenter : BasePresenter<ITurntablePopup>(),
    ITurntablePresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger: Logger =
            Logger.getLogger(
                TurntablePresenter::class.java
            )
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
        removeObservers()
    }

    /**
     * Needs the view's activity to be a non-null LifecycleOwner when onCreate runs, or the cast
     * throws.
     */
    private fun initObservers() {
        val owner = getView().getActivity() as LifecycleOwner
    }

    private fun removeObservers() {

    }
}
