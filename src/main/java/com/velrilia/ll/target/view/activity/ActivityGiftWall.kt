/*
 * Screen for a two-option gift wall setting: it selects the first option by default, asks the view
 * model for the stored "Y"/"N" status, and redraws the pair whenever a get or set result arrives.
 * Taps send the chosen status and show a loading indicator, which the set-result or message
 * observer hides.
 */
package com.velrilia.ll.target.view.activity

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivityGiftWallBinding
import com.velrilia.ll.target.model.GiftWallViewModel

/**
 * 礼物墙
 */
@Route(path = "/Common/GiftWall")
class ActivityGiftWall : BaseMVVMActivity<ActivityGiftWallBinding, GiftWallViewModel>() {

    override fun initObserver() {
        mViewModel.onGetGiftWallStatusSuccessEvent.observe(this, Observer {
            setupStatus(it)
        })

        // Set results both end loading and redraw, so the selection follows the status the view
        // model reports, not the tap itself.
        mViewModel.onSetGiftWallStatusSuccessEvent.observe(this, Observer {
            hideLoading()
            setupStatus(it)
        })

        mViewModel.onShowMessageEvent.observe(this, Observer {
            hideLoading()
            showToast(it)
        })
    }


    override fun initView(root: View) {
        mBinding.titleBar.rightText.visibility = View.VISIBLE
        mBinding.titleBar.rightText.text = "上电视"
        mBinding.imageSecond.isSelected = false
        mBinding.imageFirst.isSelected = true

        mViewModel.getGiftWallStatus()
    }

    override fun initViewListener() {
        mBinding.titleBar.backButton.setOnClickListener { finish() }
        mBinding.layoutSecond.setOnClickListener {
            // If the second option is already selected the status is already "Y", so no request is
            // sent.
            if (mBinding.imageSecond.isSelected) {
                return@setOnClickListener
            }
            showLoading()
            mViewModel.setGiftWallStatus("Y")

        }
        // There is no selected check here, so each tap shows loading and sends "N" again.
        mBinding.layoutFirst.setOnClickListener {
            showLoading()
            mViewModel.setGiftWallStatus("N")
        }
    }

    override fun initData() {

    }

    /**
     * Any value other than "Y", for example "N", selects the first option.
     */
    private fun setupStatus(value : String) {
        if (value == "Y") {
            mBinding.imageSecond.isSelected = true
            mBinding.imageFirst.isSelected = false
        } else {
            mBinding.imageSecond.isSelected = false
            mBinding.imageFirst.isSelected = true
        }
    }

}
