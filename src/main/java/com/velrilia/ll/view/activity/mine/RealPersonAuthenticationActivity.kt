/*
 * Drives a two-page identity check screen. The first page captures one photo and one video of 10
 * to 15 seconds with the camera, and the second is a result page whose button routes to the main
 * path. Captures go through PictureSelector's custom camera after checkPermission, and their local
 * paths are kept in fields and previewed with rounded corners. Submitting starts a chain through
 * the injected presenter: uploadVideo, then onVideoRegistered calls uploadPhoto, then
 * onImageRegistered calls uploadPhotoAndVideo with both object keys, then onPhotoVideoComplete
 * shows a popup that finishes the activity. A failure at any step shows the message and stops the
 * loading indicator started on submit.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import app.callback.ResultCallback
import imageloader.ImageLoader2
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.ViewPagerAdapter
import com.velrilia.ll.entity.ViewPagerItemEntity
import com.velrilia.ll.view.popup.AuthenticationSuccessfulPopup
import com.velrilia.ll.view.popup.PermissionDisabledPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.PermissionManagerUtil
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.base.widget.NoScrollViewPager
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IRealCertifyPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IRealPersonAuthenticationActivity
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_real_person_authentication")
open class RealPersonAuthenticationActivity : PortalActivity(), ViewPager.OnPageChangeListener, IRealPersonAuthenticationActivity {

    companion object {
        private val logger = Logger.getLogger(RealPersonAuthenticationActivity::class.java)
    }

    @Inject
    lateinit var configService: IConfigManager

    /**
     * Index of the page last selected through setSelStatus; onBackPressed uses it to decide
     * between leaving and returning to page 0.
     */
    private var position = 0

    @Inject
    lateinit var realCertifyPersenter: IRealCertifyPresenter

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Media of the last accepted recording, set only once the duration check passes; submit passes
     * it to uploadVideo.
     */
    private var videoLocalMedia :LocalMedia?  = null

    @ViewById(resName = "vp_real_certify")
    lateinit var vp_real_certify: NoScrollViewPager

    /**
     * Built on first use from viewList, which in turn inflates both pages; it is first touched in
     * intiView.
     */
    private val adapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(viewList)
    }

    private val viewList: Array<ViewPagerItemEntity> by lazy {
        // Index 0 is the capture page and index 1 the result page; setSelStatus shows each entry's
        // title as the centre title.
        arrayOf<ViewPagerItemEntity>(ViewPagerItemEntity(certifyView, "真人认证", ""),ViewPagerItemEntity(resultView, "真人认证结果", ""))
    }

    private val certifyView: View by lazy {
        // Inflated without a parent; every capture-page control below is looked up inside this
        // view rather than the activity layout, so the first such lookup inflates it.
        layoutInflater.inflate(R.layout.view_real_certify, null, false)
    }

    private val resultView: View by lazy {
        layoutInflater.inflate(R.layout.view_real_certify_result, null, false)
    }

    private val iv_photo: ImageView by lazy { certifyView.findViewById<ImageView>(R.id.iv_photo) }

    private val iv_video: ImageView by lazy { certifyView.findViewById<ImageView>(R.id.iv_video) }

    private val ll_photo: View by lazy {
        certifyView.findViewById<View>(R.id.ll_photo)
    }

    private val ll_video: View by lazy {
        certifyView.findViewById<View>(R.id.ll_video)
    }

    private val ll_upload_photo: View by lazy {
        certifyView.findViewById<View>(R.id.ll_upload_photo)
    }

    private val ll_upload_video: View by lazy {
        certifyView.findViewById<View>(R.id.ll_upload_video)
    }

    private val btn_next_real: TextView by lazy {
        certifyView.findViewById<TextView>(R.id.btn_next_real)
    }

    /**
     * Lives on the result page, so this lookup inflates resultView.
     */
    private val btn_vertify_result: TextView by lazy {
        resultView.findViewById<TextView>(R.id.btn_vertify_result)
    }


    /**
     * Blank until a capture succeeds; submit refuses to start while either path is blank.
     */
    private var photoPath = ""

    private var videoPath = ""



    /**
     * Object keys reported by the presenter. The video key is stored first because the chain
     * registers the video before the photo, and both keys are passed to uploadPhotoAndVideo.
     */
    private var videoObjectKey = ""

    private var photoObjectKey = ""

    // Requests any missing permissions; returns true only when all were already granted.
    private fun checkPermission(): Boolean {
        var returnVal: Boolean = false
        var notYetPermission: ArrayList<String>? = null
        // Below Android 6.0 permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notYetPermission = ArrayList<String>();
            val permissions: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
            for (permission in permissions) {
                // Collects only the permissions not yet granted; this list drives both the request
                // and the wording of the settings prompt.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    notYetPermission.add(permission)
                }
            }
            if (notYetPermission.isNotEmpty()) {
                // Asks only for the missing permissions, with request code 0.
                PermissionUtils.requestPermissions(this, notYetPermission.toTypedArray(), 0)
            } else {
                returnVal = true
            }
            // Also runs the library check over the full list; its callbacks update returnVal and
            // handle the denied cases.
            PermissionUtils.checkPermissions(this, permissions, object : PermissionUtils.PermissionCallback {
                override fun onHasPermission() {
                    returnVal = true
                }

                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    ToastUtils.make().setDurationIsLong(true).show("请允许读取相机权限")
                    // Remembers a denial in shared preferences; the never-ask-again branch reads
                    // this flag.
                    SPStaticUtils.put("has_already_turned_down", true)
                    returnVal = false
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    val has_already_turned_down = SPStaticUtils.getBoolean("has_already_turned_down", false)
                    // The first never-ask-again occurrence only sets the flag; the settings prompt
                    // appears from the next occurrence on.
                    if (!has_already_turned_down) {
                        SPStaticUtils.put("has_already_turned_down", true)
                    } else {
                        val notYet = notYetPermission
                        if (notYet != null) {
                            var text:String  = ""
                            // A dedicated sentence is used when only storage, only camera or only
                            // audio is missing; any other mix falls through to the combined list.
                            if((notYet.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || notYet.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                && !notYet.contains(Manifest.permission.CAMERA) && !notYet.contains(Manifest.permission.RECORD_AUDIO)){
                                text = "为了完成认证，需要授权允许读写手机存储权限。"
                            }else if(!notYet.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && !notYet.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && notYet.contains(Manifest.permission.CAMERA) && !notYet.contains(Manifest.permission.RECORD_AUDIO)){
                                text = "为了完成认证，需要授权允许相机权限。"
                            }else if(!notYet.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && !notYet.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && !notYet.contains(Manifest.permission.CAMERA) && notYet.contains(Manifest.permission.RECORD_AUDIO)){
                                text = "为了完成认证，需要授权允许录音权限。"
                            }else{
                                // Builds the list in storage, camera, audio order, prefixing 、 to
                                // every entry after the first. For example, missing CAMERA and
                                // RECORD_AUDIO gives the camera label, then 、 and the audio label.
                                val sb = StringBuffer()
                                if(notYet.contains(Manifest.permission.READ_EXTERNAL_STORAGE)||notYet.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                    sb.append("读写手机存储")
                                }
                                if(notYet.contains(Manifest.permission.CAMERA)){
                                    if(sb.isNotEmpty()){
                                        sb.append("、相机权限")
                                    }else{
                                        sb.append("相机权限")
                                    }
                                }
                                if(notYet.contains(Manifest.permission.RECORD_AUDIO)){
                                    if(sb.isNotEmpty()){
                                        sb.append("、录音权限")
                                    }else{
                                        sb.append("录音权限")
                                    }
                                }
                                text ="为了完成认证，需要授权允许 ${sb}。"
                            }
                            // Confirming the popup opens the app's settings screen, where
                            // permissions denied with never-ask-again can still be granted;
                            // declining does nothing.
                            val popup= XPopup.Builder(this@RealPersonAuthenticationActivity).asCustom(PermissionDisabledPopup(this@RealPersonAuthenticationActivity, text, ResultCallback { isAllow ->
                                if (isAllow) {
                                    PermissionManagerUtil.GoToEditSetting(this@RealPersonAuthenticationActivity)
                                }
                            }))
                            popup.show()
                        }
                    }
                    returnVal = false
                }
            })
        } else {
            returnVal = true
        }
        return returnVal
    }

    override fun createPortalMenu() {

    }

    /**
     * Runs after AndroidAnnotations has bound vp_real_certify, so the pager can be configured
     * here.
     */
    @AfterViews
    fun intiView() {
        btn_next_real.setText("提交审核")

        // Swiping is disabled, so pages change only through setSelStatus.
        vp_real_certify.setScroll(false)
        vp_real_certify.adapter = adapter;
        vp_real_certify.addOnPageChangeListener(this)
        // Shows page 0 and sets its title.
        setSelStatus(0)
        ll_photo.setOnClickListener(View.OnClickListener {
            // Each tap rechecks permissions and stops when checkPermission returns false.
            if (checkPermission() == false ) return@OnClickListener;
            // Opens the custom camera in capture-only mode, with compression at quality 80.
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageLoader2.getInstance())
                .isUseCustomCamera(true)
                .isCameraAroundState(true)
                .isCompress(true)
                .compressQuality(80)
                .isAutoRotating(true)
                .setButtonFeatures(com.luck.picture.lib.camera.CustomCameraType.BUTTON_STATE_ONLY_CAPTURE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // 结果回调
                        result?.let {
                            // Prefers the compressed file and falls back to the real path when the
                            // compressed path is empty; a new capture replaces any earlier photo.
                            photoPath = if(result[0]!!.compressPath.isEmpty()){
                                result[0]!!.realPath!!
                            } else result[0]!!.compressPath!!
                            // Previews the photo with corners rounded by 8.
                            ImageLoader2.getInstance().loadWithTransform(this@RealPersonAuthenticationActivity, photoPath, GlideRoundTransform(this@RealPersonAuthenticationActivity,8),iv_photo)
                        }

                    }

                    override fun onCancel() {
                        // 取消
                    }
                })
        })

        ll_video.setOnClickListener(View.OnClickListener {
            if (checkPermission() == false) return@OnClickListener;
            // A confirm dialog states the length rule before recording; the camera opens only on
            // confirm.
            XPopup.Builder(this@RealPersonAuthenticationActivity).asConfirm("","请录制大于10秒的视频", com.lxj.xpopup.interfaces.OnConfirmListener {
                // Recorder-only mode, limited to between 10 and 15 seconds.
                PictureSelector.create(this).openCamera(PictureMimeType.ofVideo())
                    .imageEngine(ImageLoader2.getInstance())
                    .isUseCustomCamera(true)    //设置自定义相机启动类型
                    .isCameraAroundState(true)
                    .recordVideoMinSecond(10) //录制最短时间
                    .recordVideoSecond(15) //录制最长时间
                    .isCompress(true) //是否压缩
                    .videoQuality(0)                 //视频录制质量 0 or 1
                    .isCameraRotateImage(true)        //拍照是否纠正图片旋转角度
                    .setButtonFeatures(com.luck.picture.lib.camera.CustomCameraType.BUTTON_STATE_ONLY_RECORDER)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            // 结果回调
                            result?.let {

                                result[0]!!.let {
                                    // Duration is in milliseconds and uses integer division, so
                                    // 9999 ms gives 9 and is rejected while 10000 ms gives 10 and
                                    // passes. The return leaves onResult, so any earlier video is
                                    // kept.
                                    if(((it.duration/1000)) < 10){
                                        showToast("请录制大于10秒的视频")
                                        return
                                    }
                                }

                                videoLocalMedia = result[0]
                                // Unlike the photo, the video path always uses realPath.
                                videoPath = result[0]!!.realPath!!
                                // The video file itself is handed to the image loader for the
                                // preview.
                                ImageLoader2.getInstance().loadWithTransform(this@RealPersonAuthenticationActivity, videoPath, GlideRoundTransform(this@RealPersonAuthenticationActivity,8),iv_video)
                            }
                        }
                        override fun onCancel() {
                            // 取消
                        }
                    })
            }).show()
        })

        btn_next_real.setOnClickListener(View.OnClickListener {
            // Both captures must exist before upload; each missing one shows its own retake
            // message.
            if (photoPath.isBlank()) {
                showToast("请重新拍摄照片")
                return@OnClickListener
            }
            if (videoPath.isBlank()) {
                showToast("请重新录制视频")
                return@OnClickListener
            }
            // The loading indicator stays up until a chain callback reports failure or completion.
            startLoading("正在上传，请等待..")
            // Only the video upload starts here; the photo upload follows from onVideoRegistered.
            videoLocalMedia?.let { realCertifyPersenter.uploadVideo(this, videoLocalMedia!!) }

        })

        btn_vertify_result.setOnClickListener {
            // The result page's button routes to the main path.
            routerService.routeToPath(this, "/ui/common/main")
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }

    override fun onPageSelected(position: Int) {
        setSelStatus(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Records the index, sets the centre title from the matching entry and moves the pager there.
     * It is called on start, from onPageSelected and on back.
     */
    private fun setSelStatus(pos: Int) {
        position = pos
        val size = viewList.size
        for (i in 0..size - 1) {
            if (pos == i) {
                createCenterTitle(viewList.get(pos).title)
            }
            vp_real_certify.setCurrentItem(pos)

        }
    }

    override fun showTitle(name: String) {

    }

    override fun onBackPressed() {
        // Back from the result page returns to the capture page instead of closing the activity.
        if (position == 0) {
            super.onBackPressed()
        } else {
            setSelStatus(0)
        }
    }


    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    /**
     * Only a failure ends loading here; on success, loading keeps running for the next step.
     */
    override fun onZippingComplete(success: Boolean) {
        if(success == false ){
            stopLoading()
        }
    }

    override fun onZipping() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any upload can start and detached in onDestroy.
        realCertifyPersenter.onCreate(this)
        // Prompts for permissions at start so that later taps usually find them granted.
        checkPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        realCertifyPersenter.onDestroy(this)
    }

    override fun onImageRegistered(success: Boolean, objectKey: String, message: String) {
        if (success) {
            this.photoObjectKey = objectKey
            // Last registration in the chain: both keys are now set, so the combined submission is
            // sent.
            realCertifyPersenter.uploadPhotoAndVideo(this.photoObjectKey, this.videoObjectKey)
        } else {
            showToast(message)
            stopLoading()
        }
    }

    override fun onPhotoVideoComplete(success: Boolean, message: String) {
        // Ends the chain: loading stops and the message shows whether or not the submission
        // succeeded.
        stopLoading()
        showToast(message)
        if (!success) return

        // The popup cannot be dismissed; its callback finishes the activity whatever value it
        // receives.
        XPopup.Builder(this).cancelable(false).asCustom(
                AuthenticationSuccessfulPopup(this, "真人信息已经上传完毕\n请等待管理员审核", R.drawable.img_checking,
                        ResultCallback { isAllow ->
                            finish()
                        })
        ).show()
    }

    override fun onVideoRegistered(success: Boolean, objectKey: String, message: String) {
        if (success) {
            this.videoObjectKey = objectKey
            // Second step: the photo is uploaded only after the video key is known.
            realCertifyPersenter.uploadPhoto(photoPath)
        } else {
            showToast(message)
            stopLoading()
        }
    }
}
