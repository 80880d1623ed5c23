/*
 * Bottom popup prompting a visitor to complete their profile. onCreate first injects routerService
 * with this popup's context, then wires tv_goto_complete. A tap routes to "ui/idcard/certify" with
 * type 1 and leaves the popup open.
 */
package com.velrilia.ll.target.view.dialog

import android.content.Context
import android.widget.TextView
import com.velrilia.ll.R
import com.lxj.xpopup.core.BottomPopupView
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.router.IRouterManager
import javax.inject.Inject

/**
 * 游客完善信息弹窗
 */
open class VisitorCompleteInfoPopup(context: Context) : BottomPopupView(context) {

    @Inject
    lateinit var routerService: IRouterManager

    override fun getImplLayoutId(): Int {
        return R.layout.popup_goto_complete_user_info
    }

    private lateinit var tv_goto_complete: TextView

    override fun onCreate() {
        super.onCreate()
        ComponentUtils.inject(this,context)
        tv_goto_complete = findViewById(R.id.tv_goto_complete)
        tv_goto_complete.setOnClickListener {
            // Uses routerService, so this click depends on the inject call above having run first.
            routerService.routeToPath(context, "ui/idcard/certify", mapOf("type" to 1))
        }
    }
}
