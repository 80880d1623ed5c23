/*
 * Bottom dialog asking a visitor to bind an account. setupCancelable and setupCloseable both
 * return false, so the shown code's only way out is tapping the bind text. That tap opens the
 * visitor bind account page and dismisses the dialog. The other hooks, including setupViewModel,
 * are empty.
 */
package com.velrilia.ll.target.view.dialog

import android.view.View
import com.destinytech.base_library.base.view.BaseBottomDialogFragment
import com.velrilia.ll.databinding.PopupGotoBindAccountBinding
import com.velrilia.ll.target.manager.ARouteManager
import com.velrilia.ll.target.model.VisitorViewModel

/**
 * 游客绑定弹窗
 */
open class VisitorBindDialog : BaseBottomDialogFragment<PopupGotoBindAccountBinding, VisitorViewModel>() {

    override fun initData() {

    }

    override fun initView(root: View) {
    }

    override fun setupCancelable(): Boolean {
        return false
    }

    override fun setupCloseable(): Boolean {
        return false
    }

    override fun initViewListener() {
        getMBinding().gotoBindAccountText.setOnClickListener {
            ARouteManager.gotoVisitorBindAccount()
            dismiss()
        }

    }

    override fun initObserver() {
    }

    override fun setupViewModel() {
    }
}
