/*
 * Lets the user photograph the front and back of an ID card, crop and compress each shot, preview
 * it, and submit both file paths to the injected certify presenter. Each camera callback stores
 * its path in frontPath or backPath. onConfirmClick needs both to be non-blank before it shows a
 * loading indicator and calls uploadIdCard. onComplete stops that indicator, shows the message
 * and, on success, closes the screen. The "type" intent extra decides which extra links appear and
 * whether success also routes to the main page.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IIdCardCertifyPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IIdCardCertifyActivity
import imageloader.ImageLoader2
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * 个人信息里面验证身份证
 */
@EActivity(resName = "activity_id_card_authentication")
class IDcardAuthenticationActivity : PortalActivity(), IIdCardCertifyActivity {

    // 跳转进来的类型
    val type by lazy { intent.getIntExtra("type", TYPE_FROM_OTHER) }

    /**
     * This is the title bar back arrow, which intiView wires to finish; iv_id_back is the preview
     * of the back side of the card.
     */
    @ViewById(resName = "iv_back")
    lateinit var iv_back: ImageView

    @ViewById(resName = "iv_front")
    lateinit var iv_front: ImageView

    @ViewById(resName = "iv_id_back")
    lateinit var iv_id_back: ImageView

    @ViewById(resName = "bt_confirm")
    lateinit var bt_confirm: TextView

    @ViewById(resName = "tv_enter_id_card")
    lateinit var tv_enter_id_card: TextView

    /**
     * Visible only when type is TYPE_FROM_REGISTER; tapping it skips straight to the main page.
     */
    @ViewById(resName = "tv_step")
    lateinit var tvStep:TextView

    /**
     * The portal menu, title and unread-count hooks do nothing here; the title is written directly
     * into mTvTitleContent in intiView.
     */
    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {
    }

    override fun createPortalMenu() {}

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {}

    override fun showTitle(name: String) {}

    override fun isShowNetWorkAppMsg(isShow: Boolean) {}

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    /**
     * Runs after the views are bound. type is read lazily from the intent and defaults to
     * TYPE_FROM_OTHER, so a missing extra hides both tvStep and tv_enter_id_card. For example,
     * type 0 shows only tvStep and type 1 shows only tv_enter_id_card.
     */
    @AfterViews
    fun intiView() {
        iv_back.setOnClickListener { finish() }
        mTvTitleContent.text = "身份证认证"
        mTvTitleContent.visibility = View.VISIBLE
        if (type == TYPE_FROM_REGISTER) {
            // 注册流程
            tvStep.visibility = View.VISIBLE
        } else {
            tvStep.visibility = View.GONE
        }
        if (type == TYPE_FROM_COMPLETE) {
            // 认证身份
            tv_enter_id_card.visibility = View.VISIBLE
        } else {
            tv_enter_id_card.visibility = View.GONE
        }
        // Listeners are attached whatever the visibility; a view set to GONE cannot be tapped, so
        // only the link that is shown can route.
        tvStep.setOnClickListener {
            routerService.routeToPath(this, "/ui/common/main")
        }
        tv_enter_id_card.setOnClickListener {
            routerService.routeToPath(
                this,
                "ui/alipay/certify"
            )
        }
    }

    /**
     * Opens the camera with crop, rotate and compression at quality 80 for the back side of the
     * card. The early return on a rapid click keeps repeated taps from opening the camera more
     * than once.
     */
    @Click(resName = ["iv_id_back"])
    fun onBackClick() {
        if (AppUtils.isRapidClick()) {
            return
        }
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(ImageLoader2.getInstance())
            .isUseCustomCamera(true)
            .isEnableCrop(true)
            .freeStyleCropMode(1).showCropFrame(true)
            .isCompress(true)
            .rotateEnabled(true)
            .compressQuality(80)
            .setButtonFeatures(257)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    result?.let {
                        // Only the first returned item is read. Its path is chosen in order of
                        // preference: compressed, then cropped, then original. For example, if
                        // compressPath is empty but cutPath is set, the cropped file is used.
                        backPath = if (result[0].compressPath.isNotEmpty()) {
                            result[0].compressPath
                        } else if (result[0].cutPath.isNotEmpty()) {
                            result[0].cutPath
                        } else {
                            result[0].realPath
                        }
                        isHighlight()
                        // Previews the chosen file in iv_id_back with rounded corners of 10.
                        ImageLoader2.getInstance()
                            .loadImage(
                                this@IDcardAuthenticationActivity,
                                backPath,
                                GlideRoundTransform(this@IDcardAuthenticationActivity,10),
                                iv_id_back
                            )
                    }

                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Ends the loading started in onConfirmClick. On failure the screen stays open so the user can
     * retake a photo and submit again. On success the registration flow also routes to the main
     * page before finishing.
     */
    override fun onComplete(success: Boolean, message: String) {
        stopLoading()
        showToast(message)
        if (success) {
            if (type == TYPE_FROM_REGISTER) {
                routerService.routeToPath(this, "/ui/common/main")
            }
            finish()
        }
    }

    /**
     * Checks the front before the back, so the user sees one missing-photo toast at a time and the
     * upload starts only with both paths set.
     */
    @Click(resName = ["bt_confirm"])
    fun onConfirmClick() {
        if (frontPath.isBlank()) {
            showToast("请重新拍摄身份证正面")
            return
        }
        if (backPath.isBlank()) {
            showToast("请重新拍摄身份证反面")
            return
        }
        startLoading("正在上传，请等待..")
        idCardPresenter.uploadIdCard(frontPath, backPath)
    }

    /**
     * Attaching the presenter here and detaching it in onDestroy ties its lifetime to this
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        idCardPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        idCardPresenter.onDestroy(this)
    }


    @Inject
    lateinit var configService: IConfigManager

    /**
     * Empty until a front photo is taken; onConfirmClick treats a blank value as not taken.
     */
    private var frontPath: String = ""

    private fun isHighlight() {
    }


    @Click(resName = ["iv_front"])
    fun onFrontClick() {
        if (AppUtils.isRapidClick()) {
            return
        }
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(ImageLoader2.getInstance())
            .isUseCustomCamera(true)
            .isEnableCrop(true)
            .freeStyleCropMode(1).showCropFrame(true)
            .isCompress(true)
            .rotateEnabled(true)
            .compressQuality(80)
            .setButtonFeatures(257)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    result?.let {
                        // Uses the same compressed, then cropped, then original order as the
                        // back-side handler.
                        frontPath = if (result[0].compressPath.isNotEmpty()) {
                            result[0].compressPath
                        } else if (result[0].cutPath.isNotEmpty()) {
                            result[0].cutPath
                        } else {
                            result[0].realPath
                        }
                        isHighlight()
                        ImageLoader2.getInstance()
                            .loadImage(
                                this@IDcardAuthenticationActivity,
                                frontPath,
                                GlideRoundTransform(this@IDcardAuthenticationActivity,10),
                                iv_front
                            )
                    }

                }

                override fun onCancel() {
                }
            })
    }

    @Inject
    lateinit var idCardPresenter: IIdCardCertifyPresenter

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Empty until a back photo is taken; onConfirmClick treats a blank value as not taken.
     */
    private var backPath: String = ""

    /**
     * These are the values of the "type" intent extra: registration, profile completion and any
     * other entry point.
     */
    companion object {
        const val TYPE_FROM_REGISTER = 0
        const val TYPE_FROM_COMPLETE = 1
        const val TYPE_FROM_OTHER = 2

        private val logger = Logger.getLogger(IDcardAuthenticationActivity::class.java)
    }
}
