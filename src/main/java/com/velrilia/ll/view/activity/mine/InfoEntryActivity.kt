/*
 * Drives a three-page sign-up flow in a non-swipeable pager: profile entry, live photo and video
 * capture, then a result page. Profile fields (sex, nickname, age or birthday, optional avatar,
 * invitation code) go to the injected presenter through doRegister, and the presenter answers
 * through the IInfoEntryActivity callbacks. A sex-1 client goes straight to the main screen after
 * updateInfo, while a sex-2 client moves to the capture page. The capture step runs a fixed chain:
 * uploadVideo, onVideoRegistered, uploadPhoto, onImageRegistered, uploadPhotoAndVideo,
 * onPhotoVideoComplete. Each step keeps its object key in a field for the next call.
 */
package com.velrilia.ll.view.activity.mine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.velrilia.ll.adapter.ViewPagerAdapter
import com.velrilia.ll.entity.ViewPagerItemEntity
import com.velrilia.ll.view.popup.ErrorPopup
import com.velrilia.ll.view.popup.InputInviteCodePopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.popup.TimePickerPopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AgeUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.base.widget.NoScrollViewPager
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.presenter.IInfoEntryPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IInfoEntryActivity
import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2
import io.rong.callkit.R
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger
import com.lxj.xpopupext.listener.TimePickerListener
import com.github.gzuliyujiang.wheelpicker.OptionPicker

@EActivity(resName = "activity_info_entry")
class InfoEntryActivity : CommonActivity(), IInfoEntryActivity, ViewPager.OnPageChangeListener, View.OnClickListener {

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Swiping is turned off in initView, so this pager only changes page through setSelStatus and
     * goToStep.
     */
    @ViewById(resName = "vp_info_entry")
    lateinit var vp_info_entry: NoScrollViewPager

    /**
     * The array order fixes the page indexes: 0 is profile entry, 1 is photo and video capture, 2
     * is the result page. goToStep(1) and goToStep(2) rely on this order.
     */
    private val viewList: Array<ViewPagerItemEntity> by lazy {
        arrayOf<ViewPagerItemEntity>(
            ViewPagerItemEntity(infoView, "用户信息", ""),
            ViewPagerItemEntity(certifyView, "真人认证", ""),
            ViewPagerItemEntity(certifyResultView, "认证结果", ""))
    }

    /**
     * The adapter gets the same array, so pages appear in viewList order.
     */
    private val adapter: ViewPagerAdapter by lazy { ViewPagerAdapter(viewList) }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Each page is inflated with no parent; the pager attaches it later. The lazy view fields
     * below look up their children inside these page views, not in the activity layout.
     */
    private val infoView: View by lazy {
        layoutInflater
            .inflate(R.layout.view_info_entry, null, false)
    }
    private val certifyView: View by lazy {
        layoutInflater
            .inflate(R.layout.view_real_certify, null, false)
    }
    private val certifyResultView: View by lazy {
        layoutInflater
            .inflate(R.layout.view_real_certify_result, null, false)
    }

    private var position: Int = 0

    private val tv_invitation_code: TextView by lazy {
        infoView.findViewById<TextView>(R.id.tv_invitation_code)
    }
    private val et_nickname: EditText by lazy {
        infoView.findViewById<EditText>(R.id.et_nickname)
    }
    private val tv_birthday: TextView by lazy {
        infoView.findViewById<TextView>(R.id.tv_birthday)
    }
    private val ll_birthday_choose: LinearLayout by lazy {
        infoView.findViewById<LinearLayout>(R.id.ll_birthday_choose)
    }
    private val ll_input_name: LinearLayout by lazy {
        infoView.findViewById<LinearLayout>(R.id.ll_input_name)
    }
    private val tv_random_nickname: TextView by lazy {
        infoView.findViewById<TextView>(R.id.tv_random_nickname)
    }
    private val btn_next_info: TextView by lazy {
        infoView.findViewById<TextView>(R.id.btn_next_info)
    }
    private val tv_switch: TextView by lazy {
        infoView.findViewById<TextView>(R.id.tv_switch)
    }
    private val tv_age_tips: TextView by lazy {
        infoView.findViewById<TextView>(R.id.tv_age_tips)
    }
    private val iv_man: ImageView by lazy {
        infoView.findViewById<ImageView>(R.id.iv_man)
    }
    private val iv_women: ImageView by lazy {
        infoView.findViewById<ImageView>(R.id.iv_women)
    }
    private val fl_avatar: FrameLayout by lazy {
        infoView.findViewById<FrameLayout>(R.id.fl_avatar)
    }
    private val iv_avatar: ImageView by lazy {
        infoView.findViewById<ImageView>(R.id.iv_avatar)
    }
    private val ll_photo: View by lazy {
        certifyView.findViewById<View>(R.id.ll_photo)
    }
    private val ll_video: View by lazy {
        certifyView.findViewById<View>(R.id.ll_video)
    }
    private val iv_photo: ImageView by lazy {
        certifyView.findViewById<ImageView>(R.id.iv_photo)
    }
    private val iv_video: ImageView by lazy {
        certifyView.findViewById<ImageView>(R.id.iv_video)
    }
    private val ll_upload_video: View by lazy {
        certifyView.findViewById<View>(R.id.ll_upload_video)
    }
    private val ll_upload_photo: View by lazy {
        certifyView.findViewById<View>(R.id.ll_upload_photo)
    }
    private val btn_next_real: TextView by lazy {
        certifyView.findViewById<TextView>(R.id.btn_next_real)
    }
    private val btn_vertify_result: TextView by lazy {
        certifyResultView.findViewById<TextView>(R.id.btn_vertify_result)
    }

    /**
     * Holds a "yyyy-MM-dd" string once a value is picked. While it stays empty, doRegister works
     * it out from the age shown in tv_birthday.
     */
    private var birthday = ""

    /**
     * 1 and 2 are the two values that selectMan and the iv_women branch assign. A value of 2 makes
     * the avatar required and changes the default age picker position.
     */
    private var sex = 1

    /**
     * Local file path of the chosen avatar. When it is blank, submitInfo is called without a File.
     */
    private var avatarPath: String = ""

    private var photoPath = ""

    private var videoPath = ""

    /**
     * Filled by onVideoRegistered and read later by onImageRegistered, so the video upload must
     * finish before the photo upload.
     */
    private var videoObjectKey = ""

    private var photoObjectKey = ""

    /**
     * Kept non-null only after a recording of at least 10 seconds. btn_next_real uploads from this
     * object rather than from videoPath.
     */
    var videoLocalMedia: LocalMedia? = null

    /**
     * Set as soon as the popup returns text, before the server checks it. It is reset to empty if
     * onInvitationCode reports the code as invalid. doRegister sends whatever value is held at
     * that point.
     */
    private var invitationCode = ""


    /**
     * Runs after injected views are bound. The first access to each lazy field here inflates the
     * page views and looks up their children.
     */
    @AfterViews
    fun initView() {
        ll_photo.setOnClickListener(this)
        ll_video.setOnClickListener(this)
        iv_man.setOnClickListener(this)
        iv_women.setOnClickListener(this)
        fl_avatar.setOnClickListener(this)

        // The next button starts unclickable. The watcher below enables it only when both the
        // trimmed nickname and the birthday text are non-empty.
        btn_next_info.isClickable = false
        et_nickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val nickName = et_nickname.text.toString().trim()
                val birth = tv_birthday.text.toString().trim()
                if (nickName.isNotEmpty() && birth.isNotEmpty()) {
                    btn_next_info.isSelected = true
                    btn_next_info.isClickable = true
                } else {
                    btn_next_info.isSelected = false
                    btn_next_info.isClickable = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {


            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }

        })
        // With scrolling disabled, users cannot skip the capture step by swiping.
        vp_info_entry.setScroll(false)
        vp_info_entry.adapter = adapter
        vp_info_entry.addOnPageChangeListener(this)
        tv_birthday.setOnClickListener(this)
        ll_birthday_choose.setOnClickListener(this)
        tv_random_nickname.setOnClickListener(this)
        btn_next_info.setOnClickListener(this)
        btn_next_real.setOnClickListener(this)
        tv_switch.setOnClickListener(this)
        btn_vertify_result.setOnClickListener(this)
        tv_invitation_code.setOnClickListener(this)
        // Starts on the profile page. The presenter is asked for a random nickname, and selectMan
        // fills in the sex-1 defaults. Because selectMan sets the age text to "40", birthday text
        // is already non-empty at launch.
        setSelStatus(0)
        infoEntryPresenter.getNickname()
        initIMClient()
        selectMan()
    }

    /**
     * 初始化融云客户端
     */
    private fun initIMClient() {
        // Starts the IM service with the token and client held by the login service, so it needs a
        // logged-in session before this screen opens.
        val client = loginService.client
        imService.initIMService(loginService.imToken, client)
    }

    /**
     * Records the page index and moves the pager to it without animation; onPageSelected also
     * routes through here.
     */
    private fun setSelStatus(pos: Int) {
        position = pos
        for (i in viewList.indices) {
            vp_info_entry.currentItem = pos
        }
    }

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var infoEntryPresenter: IInfoEntryPresenter

    @Inject
    lateinit var loginServiceImpl: ILoginSupport

    @Inject
    lateinit var configService: IConfigManager
    override fun onPageScrollStateChanged(state: Int) {
        logger.info(state)

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Keeps position in sync when the pager changes page through goToStep.
     */
    override fun onPageSelected(position: Int) {
        setSelStatus(position)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_birthday,
            R.id.ll_birthday_choose -> {
                val yyyPicker = OptionPicker(this)
                // The picked value is an age, not a year. Birthday becomes January 1 of the
                // current year minus that age; for example, picking 30 when "yyyy" gives N yields
                // "(N-30)-01-01".
                yyyPicker.setOnOptionPickedListener { i: Int, year: Any ->
                    birthday = (TimeUtils.millis2String(System.currentTimeMillis(),
                        "yyyy").toString().toInt() - year.toString().toInt()).toString() + "-01-01"


                    // A non-zero age stops selectMan and the women branch from overwriting the
                    // shown age with their defaults.
                    age = year.toString().toInt()
                    tv_birthday.text = year.toString()
                    tv_age_tips.visibility = View.GONE
                    isHighlight()
                }
                // The default index into AgeUtils.getAgeList depends on sex: 7 for sex 2,
                // otherwise 12.
                yyyPicker.setData(AgeUtils.getAgeList())
                yyyPicker.setDefaultPosition(if (sex == 2) 7 else 12)
                yyyPicker.show()
            }
            R.id.tv_random_nickname -> {
                YoYo.with(Techniques.Shake).playOn(tv_random_nickname)
                infoEntryPresenter.getNickname()
            }
            // Checks run in order: rapid-click guard, then avatar (sex 2 only), then nickname.
            // Loading starts only after every check passes and ends in updateInfo, noAvatar,
            // noNickname or onUploadAvatar.
            R.id.btn_next_info -> {
                if (AppUtils.isRapidClick()) {
                    return
                }
                if (sex == 2) {
                    if (avatarPath.isBlank()) {
                        showToast("请选择头像")
                        return
                    }
                }

                if (et_nickname.text.isNullOrBlank()) {
                    showToast("昵称不能为空")
                    return
                }

                if (sex == -1) {
                    showToast("请选择性别")
                    return
                }

                startLoading()
                // These preference flags are written before registration succeeds, so they stay
                // set even if submitInfo fails.
                SPStaticUtils.put("is_show_edit_info_tishi", true)
                SPStaticUtils.put("is_show_award_popup", true)
                doRegister()
            }
            // Opens the gallery for one image, with a square crop and compression to quality 80.
            // The result is shown in iv_avatar.
            R.id.fl_avatar -> {
                PictureSelector
                    .create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImageLoader2.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .isEnableCrop(true)
                    .rotateEnabled(false)
                    .renameCropFileName("${System.currentTimeMillis()}.jpg")
                    .compressQuality(80)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            logger.info(result)
                            // An empty result leaves the previous avatar unchanged.
                            if (result.isEmpty()) return

                            try {
                                // Prefers the cropped file, then the compressed file, then the
                                // original. If reading these paths throws, the exception is
                                // swallowed and avatarPath keeps its old value.
                                avatarPath = when {
                                    result[0].cutPath.isNotEmpty() -> {
                                        result[0].cutPath
                                    }
                                    result[0].compressPath.isNotEmpty() -> {
                                        result[0].compressPath
                                    }
                                    else -> {
                                        result[0].realPath
                                    }
                                }

                            } catch (e: Exception) {

                            }

                            ImageLoader2.getInstance()
                                .loadImage(
                                this@InfoEntryActivity,
                                avatarPath,
                                GlideRoundTransform(this@InfoEntryActivity),
                                iv_avatar
                            )
                        }

                        override fun onCancel() {

                        }
                    })

            }
            R.id.ll_photo -> {
                // When any permission is missing, checkPermission asks for it and returns false.
                // The user has to tap again after granting it.
                if (!checkPermission())
                    return
                PictureSelector
                    .create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(ImageLoader2.getInstance())
                    .isUseCustomCamera(true)
                    .isCameraAroundState(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .isAutoRotating(true)
                    .setButtonFeatures(257)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            if (result != null) {
                                // Uses the compressed file when one exists, otherwise the original
                                // path. The photo upload later reads this path.
                                photoPath = if (result[0].compressPath.length > 0) {
                                    result[0].compressPath
                                } else {
                                    result[0].realPath
                                }
                                ImageLoader2.getInstance().loadImage(
                                    this@InfoEntryActivity,
                                    photoPath,
                                    GlideRoundTransform(this@InfoEntryActivity, 12),
                                    iv_photo
                                )
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            }
            R.id.ll_video -> {
                if (!checkPermission())
                    return
                // A confirm popup comes before recording. The camera then enforces a length of 10
                // to 15 seconds.
                XPopup.Builder(this)
                    .asConfirm("", "请录制大于10秒的视频") {
                        PictureSelector
                            .create(this)
                            .openCamera(PictureMimeType.ofVideo())
                            .imageEngine(ImageLoader2.getInstance())
                            .isUseCustomCamera(true)
                            .isCameraAroundState(true)
                            .recordVideoMinSecond(10)
                            .recordVideoSecond(15)
                            .isCompress(true)
                            .videoQuality(0)
                            .isCameraRotateImage(true)
                            .setButtonFeatures(258)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>?) {
                                    if (result != null) {
                                        // Duration is in milliseconds and integer division cuts
                                        // off the rest. A 9500 ms clip gives 9 and is rejected; a
                                        // 10000 ms clip gives 10 and is accepted.
                                        if (result[0].duration / 1000 < 10L) {
                                            showToast("请录制大于10秒的视频")
                                            return
                                        }
                                        videoLocalMedia = result[0]
                                        videoPath = result[0].realPath
                                        ImageLoader2.getInstance().loadImage(
                                            this@InfoEntryActivity,
                                            videoPath,
                                            GlideRoundTransform(this@InfoEntryActivity, 12),
                                            iv_video
                                        )
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                    }.show()
            }
            // Both captures must exist. Uploading starts with the video; the photo follows in
            // onVideoRegistered, and the loading indicator stays until a failure or
            // onPhotoVideoComplete.
            R.id.btn_next_real -> {
                if (AppUtils.isRapidClick()) {
                    return
                }
                if (photoPath.isBlank()){
                    showToast("请拍摄照片")
                    return
                }

                if (videoPath.isBlank()){
                    showToast("请录制视频")
                    return
                }
                startLoading("正在上传，请等待..")
                SPStaticUtils.put("is_show_female_daily_popup", true)
                // If videoLocalMedia is null, nothing is uploaded and the loading started above is
                // never stopped here.
                if (videoLocalMedia!=null) {
                    infoEntryPresenter.uploadVideo(this, videoLocalMedia!!)
                }

            }

            R.id.iv_man -> {
                selectMan()

            }
            // Mirrors selectMan for sex 2: it sets a default age of "30" only when no age has been
            // picked and fetches a nickname only when the field is empty.
            R.id.iv_women -> {
                iv_man.isSelected = false
                iv_women.isSelected = true
                iv_avatar.isSelected = true
                sex = 2
                emotionalState = -1
                btn_next_info.text = "去交友"
                if (age == 0) {
                    tv_birthday.text = "30"
                }
                if (et_nickname.text.toString().isEmpty()){
                    infoEntryPresenter.getNickname()
                }
            }
            // Final page: it leaves the flow for the main screen and finishes this activity so
            // back does not return to sign-up.
            R.id.btn_vertify_result -> {
                routerService.routeToPath(this, "/ui/common/main")
                finish()
            }
            R.id.tv_invitation_code -> {
                XPopup.Builder(this)
                    .asCustom(
                            InputInviteCodePopup(this) {
                                // The raw text is kept, while the trimmed text is sent for
                                // checking; onInvitationCode handles the answer.
                                invitationCode = it
                                infoEntryPresenter.checkInvitationCode(it.trim())
                            }).show()

            }
        }
    }

    /**
     * Sets sex 1 and its defaults. The age text "40" appears only while age is 0, so a value the
     * user already picked is kept.
     */
    private fun selectMan() {
        iv_man.isSelected = true
        iv_women.isSelected = false
        iv_avatar.isSelected = false
        sex = 1
        emotionalState = -1
        btn_next_info.text = "去交友"
        if (age == 0) {
            tv_birthday.text = "40"
        }

        tv_random_nickname.visibility = View.VISIBLE
        if (et_nickname.text.toString().isEmpty()){
            infoEntryPresenter.getNickname()
        }
    }


    private var age = 0

    /**
     * A full-date picker built on first access. Its confirm handler sets age, tv_birthday as "year
     * month day", and birthday as zero-padded "yyyy-MM-dd".
     */
    private val yearPopup: BasePopupView by lazy {

        val startDate: Calendar = Calendar.getInstance()
        startDate.set(1900, 1, 1)
        val endDate: Calendar = Calendar.getInstance()

        val selectedDate: Calendar = Calendar.getInstance()
        selectedDate.add(Calendar.YEAR, -18)
        selectedDate.set(Calendar.MONTH, 0)
        selectedDate.set(Calendar.DAY_OF_MONTH, 0)
        val picker = TimePickerPopup(this)
            .setDateRange(startDate, endDate) //限制起始日期
            .setDefaultDate(selectedDate) //制定默认选中的日期
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    if (date == null) return
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

                    //创建一个Calendar用于存放时间,并用当前时间初始化
                    val calendar1: Calendar = Calendar.getInstance()
                    //指定一个日期
                    calendar1.time = date
                    //然后取出年
                    val birthYear = calendar1.get(Calendar.YEAR)

                    //创建一个Calendar用于存放时间,并用当前时间初始化
                    val calendar: Calendar = Calendar.getInstance()
                    //指定一个日期
                    calendar.time = date
                    //然后取出月,日
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    // Age counts whole years up to today, so a birthday later this year is not
                    // yet counted.
                    age = (currentYear - birthYear)
                    val now = Calendar.getInstance()
                    val nowMonth = now.get(Calendar.MONTH) + 1
                    // For example, with birth month 8, day 15 and today in month 3, the plain year
                    // difference is reduced by 1.
                    if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) age -= 1
                    tv_birthday.text = "${birthYear.toString()} $month $day"

                    // Month and day are zero-padded so 5 and 7 become "05" and "07" in birthday.
                    val smonth: String = if (month < 10) "0$month"
                    else month.toString()
                    val sday: String = if (day < 10) "0$day"
                    else day.toString()
                    birthday = "$birthYear-$smonth-$sday"

                    // Out-of-range ages only show a toast. age and birthday are still stored.
                    if (age < 18) {
                        showToast("未满18岁禁止使用")
                    } else if (age > 100) {
                        showToast("请选择有效的年龄")
                    }

                }

                override fun onTimeChanged(date: Date?) {
                }

            })

        XPopup.Builder(this).asCustom(picker)
    }

    /**
     * A blank nickname from the presenter leaves the current text as it is.
     */
    override fun onRandomNickname(nickname: String) {
        if (nickname.isNotBlank()) {
            et_nickname.setText(nickname)
        }
    }

    override fun onUploadAvatar(success: Boolean, message: String) {
        showToast(message)
        stopLoading()
    }

    private var emotionalState = -1

    /**
     * When the user never picked a birthday, tv_birthday holds the plain default age such as "40".
     * It is converted to January 1 of (current year minus 40), and toInt depends on that numeric
     * form. Text written by yearPopup always comes with a non-empty birthday, so this branch is
     * skipped for it.
     */
    private fun doRegister() {
        val nickname = et_nickname.text.toString().trim()
        if (birthday.isEmpty() && tv_birthday.text.isNotEmpty()) {
            birthday =
                (TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").toString()
                    .toInt() - tv_birthday.text.toString().toInt()).toString() + "-01-01"
        }

        // Two submitInfo variants are chosen by whether an avatar file path exists; both send
        // emotionalState, which is -1 in every branch here.
        if (avatarPath.isNotBlank()) {
            infoEntryPresenter.submitInfo(
                sex,
                nickname,
                birthday,
                emotionalState,
                File(avatarPath),
                invitationCode
            )
        } else infoEntryPresenter.submitInfo(sex, nickname, birthday, emotionalState,invitationCode)
    }

    /**
     * Only type 0 moves the flow on. Sex 2 goes to the capture page and checks camera permissions
     * early; sex 1 goes to the main screen. Any other type, or a null client, only ends loading.
     */
    override fun updateInfo(type: Int) {
        stopLoading()
        val client = loginService.client
        if (client != null) {
            if (client.sex == 2 && type ==0){

                goToStep(1)
                checkPermission()
            }else if (client.sex == 1 && type ==0){
                SPStaticUtils.put("show_daily_task_popup", false)
                routerService.routeToPath(this, "/ui/common/main")

                finish()
            }
        }
    }

    /**
     * Moves with animation; onPageSelected then updates position through setSelStatus.
     */
    private fun goToStep(step: Int) {
        vp_info_entry.setCurrentItem(step, true)

    }


    /**
     * Loading is ended here only on failure, because success hands over to later upload callbacks.
     */
    override fun onZippingComplete(success: Boolean) {
        if (!success) {
            stopLoading()
        }
    }

    override fun onInvitationCodeResponse(inviteCode: String) {
    }

    override fun onZipping() {

    }

    /**
     * Second step of the chain: a stored video key triggers the photo upload from photoPath. On
     * failure the chain stops here with a toast.
     */
    override fun onVideoRegistered(success: Boolean, objectKey: String, message: String) {
        if (success) {
            videoObjectKey = objectKey
            infoEntryPresenter.uploadPhoto(photoPath)

        } else {
            showToast(message)
            stopLoading()
        }
    }

    /**
     * Third step: the photo key and the video key stored earlier are sent together. On failure the
     * chain stops with a toast.
     */
    override fun onImageRegistered(success: Boolean, objectKey: String, message: String) {
        if (success) {
            photoObjectKey = objectKey
            infoEntryPresenter.uploadPhotoAndVideo(photoObjectKey, videoObjectKey)
        } else {
            showToast(message)
            stopLoading()
        }
    }



    /**
     * Last step: loading always ends and the message is shown. Only success moves to the result
     * page.
     */
    override fun onPhotoVideoComplete(success: Boolean, message: String) {
        stopLoading()
        showToast(message)
        if (success) {
            goToStep(2)
            SPStaticUtils.put("show_daily_task_popup", false)
        }
    }

    override fun noAvatar() {
        showToast("头像文件不存在，请重新选择")
        stopLoading()
    }

    override fun noNickname() {
        showToast("昵称不能为为空，请输入昵称")
        stopLoading()
    }

    /**
     * On an invalid code, the stored code is cleared so doRegister does not send it. On a valid
     * code, it is shown on the label.
     */
    override fun onInvitationCode(data: Boolean) {
        if (!data) {
            invitationCode = ""
            XPopup.Builder(this).asCustom(
                ErrorPopup(this,
                    "您填写的邀请码不存在,请重新填写"))
                .show()
        }else{
            tv_invitation_code.text = "邀请码: $invitationCode"
        }
    }

    private fun empty() {
        tv_birthday.text = ""
        age = 0
    }

    /**
     * Changes only the background drawable. Clickability is handled separately by the nickname
     * watcher, so picking a birthday alone does not enable the button.
     */
    private fun isHighlight() {
        val nickname = et_nickname.text.toString()
        val birthday = tv_birthday.text.toString()

        if (nickname.isNotEmpty() && birthday.isNotEmpty()) {
            btn_next_info.setBackgroundResource(R.drawable.bg_red_info_round_big_t)
        } else {
            btn_next_info.setBackgroundResource(R.drawable.bg_red_info_round_big)

        }
    }

    /**
     * Returns true only when all four permissions are already granted, or on platforms older than
     * M where they are granted at install time. Otherwise it requests the missing ones and returns
     * false.
     */
    private fun checkPermission(): Boolean {
        var res = false
        val permissions =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var permissionList: MutableList<String>? = null
            for (i in 0..3) {
                val permission = permissions[i]
                if (ContextCompat.checkSelfPermission(this,
                        permission) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (permissionList == null) {
                        permissionList = ArrayList()
                    }
                    permissionList.add(permission)
                }
            }
            //有对应权限未获得权限，就去申请相应的权限
            if (!permissionList.isNullOrEmpty()) {
                PermissionUtils.requestPermissions(this,
                    permissionList.toTypedArray(), 0)
            } else {
                res = true
            }
            // This runs for all four permissions whether or not any were missing. Its callback
            // result is ignored, so it never changes the return value.
            PermissionUtils.checkPermissions(this,
                permissions,
                object : PermissionUtils.CheckPermissionCallback {
                    override fun checkResult(b: Boolean) {
                    }
                })


        } else {
            res = true
        }
        return res
    }

    /**
     * The presenter is given this activity after super.onCreate, so its callbacks are wired up
     * before initView asks for a nickname.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoEntryPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        infoEntryPresenter.onDestroy(this)
    }

    /**
     * A single class-level log4j logger is shared by every instance and used for the pager state
     * and the picker results.
     */
    companion object {
        private val logger: Logger = Logger.getLogger(InfoEntryActivity::class.java)
    }
}
