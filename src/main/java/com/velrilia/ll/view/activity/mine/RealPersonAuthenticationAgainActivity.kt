/*
 * Runs a screen for resubmitting real-person verification. It parses a JSON status from the
 * launching intent and shows the items that status already carries as object keys. It lets the
 * user pick an avatar, which uploads at once, take a photo and record a video. The submit button
 * runs a chain through the injected presenter: video upload, then photo upload, then one submit
 * with both keys. The presenter reports each step back through the view callbacks in this class,
 * which advance the chain or stop the loading indicator. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.velrilia.ll.view.popup.AuthenticationSuccessfulPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IRealCertifyAgainPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IRealPersonAuthenticationAgainActivity
import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2
import java.io.File
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * 真人信息认证受阻后，再次发起的认证的activity
 */
@EActivity(resName = "activity_real_person_authentication_again")
open class RealPersonAuthenticationAgainActivity : PortalActivity(), IRealPersonAuthenticationAgainActivity {

    @ViewById(resName = "iv_avatar")
    lateinit var iv_avatar: ImageView

    /**
     * The three pass icons below are shown only when the matching status field equals 3 and its
     * remark is non-blank.
     */
    @ViewById(resName = "iv_avatar_pass")
    lateinit var iv_avatar_pass: ImageView

    @ViewById(resName = "iv_photo_pass")
    lateinit var iv_photo_pass: ImageView

    @ViewById(resName = "iv_video_pass")
    lateinit var iv_video_pass: ImageView

    @ViewById(resName = "iv_photo")
    lateinit var iv_photo: ImageView

    @ViewById(resName = "iv_video")
    lateinit var iv_video: ImageView

    @ViewById(resName = "tv_tishi")
    lateinit var tv_tishi: TextView


    /**
     * These are lateinit fields, so each must be injected before onCreate runs; reading one
     * earlier throws.
     */
    @Inject
    lateinit var configService: IConfigManager
    @Inject
    lateinit var realCertifyAgainPersenter: IRealCertifyAgainPresenter
    @Inject
    lateinit var routerService: IRouterManager

    @ViewById(resName = "btn_vertify_result")
    lateinit var btn_vertify_result: TextView


    @ViewById(resName = "btn_next_real")
    lateinit var btn_next_real: TextView

    /**
     * Kept because uploadVideo takes the whole LocalMedia, not a path. It is set only by a
     * recording that passes the 10-second check.
     */
    private var videoLocalMedia: LocalMedia? = null

    /**
     * Lazy, so it is read on first use in intiView. The !! throws if the extra is absent, so the
     * blank check there only stops an empty or blank string.
     */
    private val allStatus by lazy { intent.getStringExtra("all_status")!! }

    //上传后的状态
    private var certifyStatus: CertifyStatusEntity?=null

    /**
     * While true, tapping the photo shows the stored photoPath and does not open the camera.
     */
    private var isUpload = false

    /**
     * Local files from the pickers. An empty string means nothing has been picked in this session.
     */
    private var avatarPath="";
    private var photoPath="";
    private var videoPath="";

    /**
     * Server object keys. A non-blank key lets submit skip the local file for that item. Keys are
     * filled from status remarks in intiView, or by onVideoRegistered and onImageRegistered.
     */
    private var avatarObjectKey=""
    private var videoObjectKey=""
    private var photoObjectKey=""

    /**
     * Runs after the views are bound. It pre-fills items the server already holds, then wires the
     * four click listeners.
     */
    @AfterViews
    fun intiView(){
        if (allStatus.isNullOrBlank()){
            return
        }
        // The parsed entity is nullable, so every later read uses safe calls.
        certifyStatus = GsonUtils.fromJson(allStatus, CertifyStatusEntity::class.java)
        tv_tishi.text = certifyStatus?.real_people_remark

        // Example: avatar is 3 and avatar_remark is "k1". The pass icon shows, avatarObjectKey
        // becomes "k1", and the image loads from the URL the presenter builds for "k1". Submit
        // then no longer needs an avatar path.
        if (certifyStatus?.avatar==3&&!certifyStatus?.avatar_remark.isNullOrBlank()){
            iv_avatar_pass.visibility = View.VISIBLE
            avatarObjectKey=certifyStatus?.avatar_remark!!;
            ImageLoader2.getInstance().load(this, realCertifyAgainPersenter.getCertifyUrl(certifyStatus?.avatar_remark!!), GlideCircleTransform(),iv_avatar)
        }

        if (certifyStatus?.real_people_photo==3&&!certifyStatus?.real_people_photo_remark.isNullOrBlank()){
            iv_photo_pass.visibility = View.VISIBLE
            photoObjectKey=certifyStatus?.real_people_photo_remark!!;
            ImageLoader2.getInstance().load(this, realCertifyAgainPersenter.getCertifyUrl(certifyStatus?.real_people_photo_remark!!), GlideRoundTransform(this, 10),iv_photo)
        }

        // The video thumbnail is loaded through the image loader from the URL built for its key.
        if (certifyStatus?.real_people_video==3&&!certifyStatus?.real_people_video_remark.isNullOrBlank()){
            iv_video_pass.visibility = View.VISIBLE
            videoObjectKey=certifyStatus?.real_people_video_remark!!;
            ImageLoader2.getInstance().load(this, realCertifyAgainPersenter.getCertifyUrl(certifyStatus?.real_people_video_remark!!), GlideRoundTransform(this, 10),iv_video)
        }

        val mActivity = this

        // Picks one gallery image, cropped square and compressed at quality 80. Unlike the photo
        // and video, the avatar uploads as soon as it is picked.
        iv_avatar.setOnClickListener {
            //头像选择
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImageLoader2.getInstance())
                    .selectionMode(PictureConfig.SINGLE)//多选为MULTIPLE
                    .isSingleDirectReturn(true)
                    .isEnableCrop(true)
                    .rotateEnabled(false)
                    .renameCropFileName(System.currentTimeMillis().toString() + ".jpg")
                    .compressQuality(80)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>) {
                            logger.info(result)

                            if (result.isNotEmpty()) {
                                // Path priority is the compressed file, then the cropped file,
                                // then the original. Example: compressPath empty and cutPath set
                                // gives the cropped file.
                                avatarPath = if (result[0].compressPath.isNotEmpty()) {
                                    result[0].compressPath
                                } else {
                                    if (result[0].cutPath.isNotEmpty()) {
                                        result[0].cutPath
                                    } else {
                                        result[0].realPath
                                    }
                                }
                                ImageLoader2.getInstance().load(mActivity, avatarPath, GlideCircleTransform(),iv_avatar)

                                // The loading indicator starts before the upload so the user sees
                                // progress. A blank path asks the user to pick again.
                                if (avatarPath.isNullOrBlank().not()) {
                                    startLoading("正在上传..")
                                    realCertifyAgainPersenter.uploadAvatar(File(avatarPath))
                                } else {

                                    showToast("请重新选择头像")
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
        }

        // Capture-only custom camera at compression quality 80. The photo stays local until submit
        // uploads it.
        iv_photo.setOnClickListener {
            //相机
            if (!isUpload) {
                PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(ImageLoader2.getInstance())
                        .isUseCustomCamera(true)
                        .isCameraAroundState(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .isAutoRotating(true)
                        .setButtonFeatures(com.luck.picture.lib.camera.CustomCameraType.BUTTON_STATE_ONLY_CAPTURE)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>?) {
                                // A null result is ignored. Otherwise only the first item is used.
                                result?.also {

                                    // No crop is configured here, so only the compressed path and
                                    // the real path are considered.
                                    photoPath = if (it[0].compressPath.isNotEmpty()) {
                                        it[0].compressPath
                                    } else {
                                        it[0].realPath
                                    }

                                    ImageLoader2.getInstance().load(mActivity, photoPath, GlideRoundTransform(mActivity, 10),iv_photo)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
            } else {
                Glide.with(mActivity).load(photoPath).into(iv_photo)
            }


        }

        iv_video.setOnClickListener {

            // Shows a notice first. Confirming it opens a recorder limited to 10 to 15 seconds.
            XPopup.Builder(mActivity)
                    .setMessage("", "请录制大于10秒的视频") {
                        //录制视频
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofVideo())
                                .imageEngine(ImageLoader2.getInstance())
                                .isUseCustomCamera(true)
                                .isCameraAroundState(true)
                                .recordVideoMinSecond(10)
                                .recordVideoSecond(15)
                                .isCompress(true)
                                .videoQuality(0)
                                .isCameraRotateImage(true)
                                .setButtonFeatures(com.luck.picture.lib.camera.CustomCameraType.BUTTON_STATE_ONLY_RECORDER)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: List<LocalMedia>?) {
                                        result?.also {

                                            // Duration is in milliseconds and the division
                                            // truncates. So 9800 ms gives 9 and is rejected, while
                                            // 10000 ms gives 10 and is kept. A rejection returns
                                            // without touching the earlier video state.
                                            if (it[0].duration/1000 < 10) {
                                                showToast("请录制大于10秒的视频")
                                                return
                                            }

                                            videoLocalMedia = it[0]

                                            // The real path is used only for the preview. The
                                            // upload uses videoLocalMedia.
                                            videoPath = it[0].realPath;

                                            ImageLoader2.getInstance().load(mActivity, videoPath, GlideRoundTransform(mActivity, 10),iv_video)
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                    }.show()
        }

        // Each item needs either an object key or a local path. Example: photoObjectKey came from
        // the status and photoPath is empty, so the photo check passes.
        btn_next_real.setOnClickListener {

            if (avatarObjectKey.isNullOrBlank()) {
                if (avatarPath.isNullOrBlank()) {
                    showToast("请重新上传头像");
                    return@setOnClickListener

                }
            }

            if (photoObjectKey.isNullOrBlank()) {
                if (photoPath.isNullOrBlank()) {
                    showToast("请重新上传照片");
                    return@setOnClickListener
                }
            }

            if (videoObjectKey.isNullOrBlank()) {
                if (videoPath.isNullOrBlank()) {
                    showToast("请重新上传视频")
                    return@setOnClickListener
                }
            }


            // Started once here. It is stopped by a failure callback or by onPhotoVideoComplete.
            startLoading("正在上传，请等待..")

            // 先上传视频，再上传照片，最后一起提交
            if (videoObjectKey.isNullOrBlank()) {

                // Step one of the chain. onVideoRegistered picks up when the presenter answers.
                videoLocalMedia?.also {
                    realCertifyAgainPersenter.uploadVideo(mActivity, it)
                }
            } else {
                // With the video key known, the chain uploads the photo (continued in
                // onImageRegistered) or submits both keys at once.
                if (photoObjectKey.isNullOrBlank()) {
                    realCertifyAgainPersenter.uploadPhoto(photoPath)
                } else {
                    realCertifyAgainPersenter.uploadPhotoAndVideo(photoObjectKey, videoObjectKey)
                }
            }

        }



    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches this view to the presenter so its callbacks reach the methods below. It is
        // paired with the detach in onDestroy.
        realCertifyAgainPersenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        realCertifyAgainPersenter.onDestroy(this)
    }

    /**
     * Photo step of the chain. On failure it shows the message and ends loading. On success it
     * stores the key and submits it with the video key, which the chain has already set by this
     * point.
     */
    override fun onImageRegistered(success: Boolean, objectKey: String, message: String) {

        if (!success) {
            showToast(message)
            stopLoading()
            return;
        }
        photoObjectKey = objectKey

        realCertifyAgainPersenter.uploadPhotoAndVideo(photoObjectKey, videoObjectKey)
    }



    /**
     * The portal hooks from here down to onZipping have no behaviour on this screen.
     */
    override fun createPortalMenu() {
    }

    override fun showTitle(name: String) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }

    override fun onZipping() {

    }

    /**
     * Only a failure ends loading here. On success the indicator stays for the later upload steps.
     */
    override fun onZippingComplete(success: Boolean) {
        if (!success) {
            stopLoading()
        }
    }

    /**
     * Final step. Loading always ends and the message is shown. On success a popup the user cannot
     * cancel appears, and its action closes this activity.
     */
    override fun onPhotoVideoComplete(success: Boolean, message: String) {
        stopLoading()
        showToast(message)
        if (!success) {
            return
        }
        XPopup.Builder(this)
            .setCancelable(false)
            .setCustomView(
                AuthenticationSuccessfulPopup(this,
                "真人信息已经上传完毕\n请等待管理员审核", io.rong.callkit.R.drawable.img_checking
                ) {
                    finish()
                }
            )
            .show()
    }

    /**
     * Any reported upload error ends the loading indicator and shows the presenter's message.
     */
    override fun onUploadError(success: Boolean, message: String) {
        //上传有异常
        stopLoading()
        showToast(message)
    }

    /**
     * Video step of the chain. After storing the key it uploads the local photo if no photo key
     * exists yet, or else submits both keys directly.
     */
    override fun onVideoRegistered(success: Boolean, objectKey: String, message: String) {

        if (!success) {
            showToast(message)
            stopLoading()
            return
        }
        videoObjectKey = objectKey

        if (photoObjectKey.isNullOrBlank()) {
            realCertifyAgainPersenter.uploadPhoto(photoPath)
        } else {
            realCertifyAgainPersenter.uploadPhotoAndVideo(photoObjectKey, videoObjectKey)
        }
    }


    companion object {
        /**
         * Used to log the avatar picker result.
         */
        internal val logger = Logger.getLogger(RealPersonAuthenticationAgainActivity::class.java)
    }
}
