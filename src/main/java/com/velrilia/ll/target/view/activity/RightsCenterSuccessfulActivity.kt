/*
 * Shows the rights-claim success screen. It titles the toolbar and, after injection, asks the
 * login service to refresh the client. Both the back and return buttons close it.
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

/**
 * 维权中心 - 成功
 */
@Route(path = "/Common/TcRightsCenterSuccessful")
class RightsCenterSuccessfulActivity : BaseMVVMActivity<ActivitySuccessfulBinding, CommonViewModel>() {

    @Inject
    lateinit var iLoginSupport: ILoginSupport

    override fun initObserver() {}

    override fun initData() {}

    override fun initView(root: View) {

        // Injection must come first, because iLoginSupport is lateinit and stays unset until this
        // call.
        ComponentUtils.inject(this,this)

        mBinding.llTitle.tvTitle.visibility = View.VISIBLE
        mBinding.llTitle.tvTitle.text = "维权中心"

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
