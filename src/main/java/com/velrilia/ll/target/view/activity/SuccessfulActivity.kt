/*
 * Shows a binding-success screen on the same layout as the rights success screen. It refreshes the
 * client through the injected login service and closes on the back or return button.
 */
package com.velrilia.ll.target.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivitySuccessfulBinding
import com.velrilia.ll.target.model.CommonViewModel
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.support.ILoginSupport
import javax.inject.Inject

@Route(path = "/Common/Successful")
class SuccessfulActivity : BaseMVVMActivity<ActivitySuccessfulBinding, CommonViewModel>() {

    @Inject
    lateinit var iLoginSupport: ILoginSupport

    override fun initObserver() {

    }

    override fun initData() {


    }

    override fun initView(root: View) {
        // Must run before refreshClient, which reads the lateinit iLoginSupport that this call
        // fills.
        ComponentUtils.inject(this)
        mBinding.llTitle.tvTitle.visibility = View.VISIBLE
        mBinding.llTitle.tvTitle.text = "绑定成功"
        iLoginSupport.refreshClient()

    }

    override fun initViewListener() {
        mBinding.llTitle.tvLeft.setOnClickListener {
            finish()
        }
        mBinding.tvReturn.setOnClickListener {
            finish()
        }

    }
}
