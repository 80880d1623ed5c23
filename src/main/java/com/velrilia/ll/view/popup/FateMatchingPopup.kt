/*
 * Shows a full-width centered matching popup that acts as the view for an injected
 * IFateMatchingPresenter. onCreate injects dependencies first, then attaches the presenter, then
 * binds views. onDestroy detaches the presenter, and toast shows messages for the
 * IFateMatchingPopup contract.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.presenter.IFateMatchingPresenter
import com.pridedex.interfaces.view.IFateMatchingPopup
import com.velrilia.ll.R
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * 缘分匹配弹窗
 */
open class FateMatchingPopup(context: Context, val type: Int) : CenterPopupView(context), IFateMatchingPopup {

    @Inject
    lateinit var fateMatchingPresenter: IFateMatchingPresenter

    private lateinit var rl_bg: RelativeLayout


    override fun onCreate() {
        super.onCreate()

        // Injection must run before the presenter is touched, because the lateinit field is unset
        // until then and reading it would throw.
        ComponentUtils.inject(this, context)
        fateMatchingPresenter.onCreate(this)
        initView()

    }

    override fun onDestroy() {
        super.onDestroy()
        fateMatchingPresenter.onDestroy(this)
    }

    /**
     * Part of the IFateMatchingPopup contract; it shows the message as a toast.
     */
    override fun toast(message: String) {
        ToastUtils.make().show(message)
    }


    private fun initView() {
        rl_bg = findViewById(R.id.rl_bg)
    }

    companion object {
        private val logger = Logger.getLogger(FateMatchingPopup::class.java)
        const val MAX_TIME = 30
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_fate_matching
    }

    /**
     * The popup uses the full value XPopupUtils returns rather than the 90% the other popups use.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }



}
