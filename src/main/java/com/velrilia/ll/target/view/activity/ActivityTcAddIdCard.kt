/*
 * Route "/Common/TcAddIdCard" shows a bound layout whose only wired behaviour is closing the
 * screen; the view, data and observer hooks do nothing.
 */
package com.velrilia.ll.target.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivityTcAddIdCardBinding
import com.velrilia.ll.target.model.CommonViewModel

/**
 * 陌生人年卡 -- 添加身份证图片
 */
@Route(path = "/Common/TcAddIdCard")
class ActivityTcAddIdCard : BaseMVVMActivity<ActivityTcAddIdCardBinding, CommonViewModel>() {
    override fun initView(root: View) {

    }

    override fun initData() {

    }

    override fun initViewListener() {
        // The toolbar back icon finishes the activity, returning to the previous screen.
        mBinding.llToolbar.ivBack.setOnClickListener { finish() }
    }

    override fun initObserver() {

    }
}
