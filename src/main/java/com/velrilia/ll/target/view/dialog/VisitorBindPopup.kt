/*
 * Centered popup prompting a visitor to bind an account, using the popup_visitor_bind layout.
 * onCreate looks up tv_go_bind after the base setup and makes it open the visitor bind account
 * page and then dismiss the popup.
 */
package com.velrilia.ll.target.view.dialog

import android.content.Context
import android.widget.TextView
import com.velrilia.ll.R
import com.velrilia.ll.target.manager.ARouteManager
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 游客绑定弹窗
 */
class VisitorBindPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_visitor_bind
    }

    private lateinit var tv_go_bind: TextView

    override fun onCreate() {
        super.onCreate()
        tv_go_bind = findViewById(R.id.tv_go_bind)
        tv_go_bind.setOnClickListener {
            ARouteManager.gotoVisitorBindAccount()
            dismiss()
        }
    }

    /**
     * Caps the width at the app width, letting the popup stretch as wide as the screen.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }
}
