/*
 * Collects a rights-claim form of four text fields and one cropped square image, then submits it
 * through the shared TcViewModel. The picker stores the chosen file path in imgPath, and the
 * confirm button refuses to start a request until that path and every field are filled. After
 * confirm shows the loading dialog and calls commitRights, commitRightsSuccessEvent hides the
 * dialog, routes to the success screen and finishes this activity.
 */
package com.velrilia.ll.target.view.activity

import imageloader.ImageLoader2
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivityTcRightsCenterBinding
import com.velrilia.ll.target.manager.ARouteManager
import com.velrilia.ll.target.model.TcViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 维权中心
 */
@Route(path = "/Common/TcRightsCenter")
class ActivityTcRightsCenterCard : BaseMVVMActivity<ActivityTcRightsCenterBinding, TcViewModel>() {

    /**
     * Local path of the picked image; it stays null until the picker returns at least one item,
     * and the confirm check treats null or blank as missing.
     */
    private var imgPath: String? = null

    override fun initObserver() {

        // Only success is observed, so the loading dialog shown on confirm is dismissed solely by
        // this event.
        mViewModel.commitRightsSuccessEvent.observe(this, Observer {
            hideLoading()

            ARouteManager.gotoRightsCenterSuccessful()

            // Finishing after routing takes the submitted form off the back stack, so leaving the
            // success screen does not return to it.
            finish()
        })
    }

    override fun initData() {}

    override fun initView(root: View) {

        mBinding.llToolbar.tvTitle.visibility = View.VISIBLE
        mBinding.llToolbar.tvTitle.text = "维权中心"
    }

    override fun initViewListener() {

        mBinding.llToolbar.tvLeft.setOnClickListener {

            finish()
        }

        mBinding.ivImage.setOnClickListener {

            selectAvatar()
        }

        mBinding.tvConfirm.setOnClickListener {

            val cardType = mBinding.etThird.text.toString()

            val cardName = mBinding.etAccount.text.toString()

            val cardCode = mBinding.etFourth.text.toString()

            val wieldMethod = mBinding.etContent.text.toString()


            // A blank field or a missing image stops the submit with one generic toast and never
            // reaches the view model.
            if (
                cardType.isBlank()
                    || cardName.isBlank()
                    || cardCode.isBlank()
                    || wieldMethod.isBlank()
                    || imgPath == null
                    || imgPath?.isBlank() == true
            ) {

                showToast("请填写信息")
                return@setOnClickListener
            }

            showLoading()

            mViewModel.commitRights()
        }
    }

    private fun selectAvatar() {

        // Opens the gallery for one image that returns right after selection, forces a 1:1 crop
        // with rotation off, compresses at quality 80 and names the crop with a millisecond
        // timestamp.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(ImageLoader2.getInstance())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .isEnableCrop(true)
            .rotateEnabled(false)
            .renameCropFileName(System.currentTimeMillis().toString() + ".jpg")
            .compressQuality(80)
            .isCompress(true)
            .withAspectRatio(1, 1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: MutableList<LocalMedia>) {

                    if (result.isNotEmpty()) {

                        // Prefers the cropped file, then the compressed one, then the original
                        // path; with cropping on and a non-empty cutPath, the crop wins even
                        // though compression also ran.
                        imgPath = if (result[0].cutPath.isNotEmpty()) {
                            result[0].cutPath
                        } else if (result[0].compressPath.isNotEmpty()) {
                            result[0].compressPath
                        } else {
                            result[0].realPath
                        }

                        ImageLoader2.getInstance().loadImage(
                                this@ActivityTcRightsCenterCard,
                                imgPath ?: "",
                                mBinding.ivImage
                        )
                    }
                }

                override fun onCancel() {}
            })
    }
}
