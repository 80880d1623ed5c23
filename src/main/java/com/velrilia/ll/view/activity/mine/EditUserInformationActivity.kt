/*
 * Shows the signed-in user's profile and lets each field be edited through pickers, input boxes
 * and choice popups. Every edit goes to the injected presenter as a one-entry map, and results
 * come back through the IInfoEditActivity callbacks, which refill the labels and lists. Client and
 * profile are requested in initView, and the profile is requested again on every onResume. When
 * loginService.sex is 2, resuming also loads novice tasks, short videos, the voice-signature
 * status and the album. Leaving the page in that case waits for the presenter's onIsTaskNovice
 * answer. A voice signature can be played, with a per-second countdown driven by timeTask on
 * mHandler.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import audio.PlaybackListener
import audio.AudioPlayer
import com.pridedex.base.utils.OptionData
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import imageloader.ImageLoader2
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.velrilia.ll.adapter.VideoGridAdapter
import com.velrilia.ll.view.popup.CommonTipPopup
import com.velrilia.ll.view.popup.UploadAvatarPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopupext.popup.CityPickerPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.VoiceAuditEntity
import com.pridedex.interfaces.presenter.IInfoEditPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IInfoEditActivity
import io.rong.callkit.R
import java.io.File
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_edit_user_information")
open class EditUserInformationActivity : CommonActivity(), IInfoEditActivity {


    companion object {
        private val logger = Logger.getLogger(EditUserInformationActivity::class.java)
    }

    /**
     * Seconds left in the current playback countdown. playAudio's onStart sets it from
     * audioDuration, timeTask decrements it, and it is reset to 0 when the countdown ends.
     */
    var time = 0


    @ViewById(resName = "iv_age") lateinit var iv_age: ImageView
    @ViewById(resName = "ll_back")lateinit var ll_back: LinearLayout
    @ViewById(resName = "tv_title_content")lateinit var mTvTitleContent: TextView
    @ViewById(resName = "tv_age")lateinit var tv_age: TextView
    @ViewById(resName = "tv_height")lateinit var tv_height: TextView
    @ViewById(resName = "tv_sex")lateinit var tv_sex: TextView
    @ViewById(resName = "tv_weight")lateinit var tv_weight: TextView
    @ViewById(resName = "tv_married")lateinit var tv_married: TextView
    @ViewById(resName = "tv_salary")lateinit var tv_salary: TextView
    @ViewById(resName = "tv_birthday")lateinit var tv_birthday: TextView
    @ViewById(resName = "tv_occupation")lateinit var tv_occupation: TextView
    @ViewById(resName = "tv_hometown")lateinit var tv_hometown: TextView
    @ViewById(resName = "tv_has_car")lateinit var tv_has_car: TextView
    @ViewById(resName = "tv_has_house")lateinit var tv_has_house: TextView
    @ViewById(resName = "tv_live_situation")lateinit var tv_live_situation: TextView
    @ViewById(resName = "tv_accept_date")lateinit var tv_accept_date: TextView
    @ViewById(resName = "tv_constellation")lateinit var tv_constellation: TextView
    @ViewById(resName = "tv_signature")lateinit var tv_signature: TextView
    @ViewById(resName = "tv_audio")lateinit var tv_audio: TextView
    @ViewById(resName = "iv_audio")lateinit var iv_audio: ImageView
    @ViewById(resName = "ll_audio")lateinit var ll_audio: LinearLayout
    @ViewById(resName = "rv_short_video")
    lateinit var rv_short_video: RecyclerView
    @ViewById(resName = "rv_album")
    lateinit var rv_album: RecyclerView
    @ViewById(resName = "rl_signature")
    lateinit var rl_signature: RelativeLayout
    @ViewById(resName = "rl_album")
    lateinit var rl_album: RelativeLayout
    @ViewById(resName = "rl_short_video")
    lateinit var rl_short_video: RelativeLayout
    @ViewById(resName = "tv_nickname")lateinit var tv_nickname: TextView
    @ViewById(resName = "tv_description")lateinit var tv_description: TextView
    @ViewById(resName = "iv_avatar")
    lateinit var iv_avatar: ImageView
    @ViewById(resName = "bt_save")
    lateinit var bt_save: CardView
    @ViewById(resName = "tv_data_tips") lateinit var tv_data_tips: TextView
    @ViewById(resName = "tv_short_video_more") lateinit var tv_short_video_more: TextView
    @ViewById(resName = "tv_album_more") lateinit var tv_album_more: TextView
    @ViewById(resName = "tv_video_tips") lateinit var tv_video_tips: TextView
    @ViewById(resName = "tv_album_tips") lateinit var tv_album_tips: TextView
    @ViewById(resName = "tv_introduce_myself_tips") lateinit var tv_introduce_myself_tips: TextView


    /**
     * Set only by onVoiceAutographStatus. A blank value means there is nothing to play, and
     * onAudioIv and playAudio then do nothing.
     */
    private var audioUrl = ""
    /**
     * Duration in seconds reported with the voice signature. It seeds the countdown and is the
     * label stopPlay restores.
     */
    private var audioDuration = 0
    /**
     * Toggle state for playAudio. It turns true only in the player's onStart callback and turns
     * false in stopPlay.
     */
    private var isAudioPlaying = false

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * The adapter holds this same list instance, so updates clear and refill it in place and then
     * notify the adapter instead of assigning a new list.
     */
    private val shortVideoList: MutableList<CoverEntity> by lazy { mutableListOf() }
    private val albumBean: MutableList<CoverEntity> by lazy { mutableListOf() }

    /**
     * Stays null until a successful profile response. Most edit handlers return early while it is
     * null, so edits can't be sent before the page has loaded.
     */
    private var profile: ProfileEntity? = null
    private var client: ClientEntity? = null

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var infoEditPresenter: IInfoEditPresenter

    /**
     * Both adapters are created lazily on first use in initView, and their item clicks do nothing.
     */
    private val shortVideoAdapter : VideoGridAdapter by lazy {
        VideoGridAdapter(this, 1, shortVideoList).apply {
            setItemClickListener(object : VideoGridAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, cover: CoverEntity) {
                }
            })
        }
    }

    private val coverAdapter : VideoGridAdapter by lazy {
        VideoGridAdapter(this, 1, albumBean).apply {
            setItemClickListener(object : VideoGridAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, cover: CoverEntity) {
                }
            })
        }
    }

    /**
     * One builder is shared by the nickname input and all single-choice popups.
     */
    private val popupBuilder by lazy {
        XPopup.Builder(this)
    }

    /**
     * Birthday picker, built on its first show and reused for later shows. On confirm it checks
     * the age limits, formats the date as year-month-day with zero padding, shows it right away
     * and sends it under the "birthday" key.
     */
    private val yearPopup : BasePopupView by lazy {
        val startDate = Calendar.getInstance()
        startDate.set(1900,1,1)
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        selectedDate.add(Calendar.YEAR,-18)
        selectedDate.set(Calendar.MONTH,0)
        selectedDate.set(Calendar.DATE,0)
        // The picker range ends at the current moment, so a future date can't be chosen.
        XPopup.Builder(this).asCustom(TimePickerPopup(this).setDateRange(startDate,endDate).setDefaultDate(selectedDate).setTimePickerListener(object : TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                if (date == null) return
                // Unlike the under-18 check, the upper limit compares calendar years only, so a
                // year 101 years back is rejected even when the whole-year age is 100.
                val suplusYear = Calendar.getInstance().get(Calendar.YEAR)
                val calendarGet = Calendar.getInstance().also { it.time = date }
                val year = calendarGet.get(Calendar.YEAR)
                val month = Calendar.getInstance().also { it.time = date }.get(Calendar.MONTH)
                val day = Calendar.getInstance().also { it.time = date }.get(Calendar.DATE)

                // Age counts whole years up to today, so a birthday later this year is not yet
                // counted.
                if (ageOf(date) < 18) {
                    showToast("未满18岁禁止使用")
                    return
                }

                if (suplusYear - year > 100)
                {
                    showToast("请输入有效的年龄")
                    return
                }
                //月份补零
                val exceedMonth = month + 1 < 10
                // Calendar months start at 0, so a picked March arrives as 2 and becomes "03". A
                // day of 5 becomes "05", giving a string such as "1990-03-05".
                val monthString = if (exceedMonth) {
                    "0" + (month + 1)
                } else {
                    (month + 1).toString()
                }
                //日期补零

                val exceedDay = day < 10
                val dayText = if (exceedDay) {
                    "0$day"
                } else {
                    day.toString()
                }
                // The label is set here without waiting for the presenter, unlike the other
                // fields, which change only when a new profile response arrives.
                val dateString = "${year}-${monthString}-$dayText"
                tv_birthday.text = dateString
                infoEditPresenter.updateProfile(mapOf("birthday" to dateString))
            }

            override fun onTimeChanged(date: Date?) {

            }
        }))
    }

    /**
     * Sends only the city under the "hometown" key. Province and area are ignored, and tv_hometown
     * is not updated until the next profile response.
     */
    private val cityPopup: BasePopupView by lazy {
        XPopup.Builder(this).asCustom(CityPickerPopup(this).setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(province: String?, city: String?, area: String?, v: View?) {
                infoEditPresenter.updateProfile(mapOf("hometown" to city.toString()))
            }

            override fun onCityChange(province: String?, city: String?, area: String?) {

            }
        }))
    }

    /**
     * Age picker. A date is chosen, but only the whole-year age computed by ageOf is sent under
     * the "age" key, as an Int, after the 18 to 100 range check.
     */
    private val agePopup : BasePopupView by lazy {
        var startDate = Calendar.getInstance()
        startDate.set(1900,1,1)
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        selectedDate.add(Calendar.YEAR,-18)
        selectedDate.set(Calendar.MONTH,0)
        selectedDate.set(Calendar.DATE,0)
        XPopup.Builder(this).asCustom(TimePickerPopup(this).setDateRange(startDate,endDate).setDefaultDate(selectedDate).setTimePickerListener(object : TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                if (date == null) return
                //公历的年
                val year = Calendar.getInstance().get(Calendar.YEAR)

                val year1 = Calendar.getInstance().also { it.time = date }.get(Calendar.YEAR)

                // Like the birthday picker, this counts whole years up to today, and the age is
                // sent as an Int.
                val age = ageOf(date)

                // Both limits are inclusive on the allowed side: 18 and 100 pass, while 17 and 101
                // show a toast and send nothing.
                if (age > 100)
                {
                    showToast("请选择有效的年龄")
                    return
                }
                if (age < 18) {
                    showToast("未满18岁禁止使用")
                    return
                }
                infoEditPresenter.updateProfile(mapOf("age" to age))
            }
            override fun onTimeChanged(date: Date?) {

            }
        }))
    }

    /**
     * Countdown step, posted first by playAudio's onStart and then re-posted once a second. With
     * an audioDuration of 5 the label reads 4, 3, 2 and 1, and on the fifth run time reaches 0 and
     * stopPlay restores "5秒".
     */
    private var timeTask = object : Runnable {
        override fun run() {
            time -= 1
            if (time > 0) {
                tv_audio.text = "$time" + "秒"
                mHandler.postDelayed(this, 1000L)
            } else {
                time = 0
                stopPlay()
            }
        }
    }

    /**
     * Age in completed years. The year difference drops by one when this year's birthday has not
     * arrived yet.
     */
    private fun ageOf(date: Date): Int {
        val now = Calendar.getInstance()
        val birth = Calendar.getInstance().also { it.time = date }
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH)
        val birthMonth = birth.get(Calendar.MONTH)
        // For example, when the current and birth months are the same and today's day is 10 while
        // the birth day is 20, the year difference is reduced by one.
        if (nowMonth < birthMonth || (nowMonth == birthMonth && now.get(Calendar.DATE) < birth.get(Calendar.DATE))) {
            age -= 1
        }
        return age
    }

    /**
     * Opens the gallery for one square image, cropped and compressed. The chosen file is uploaded,
     * and the answer arrives in onUploadAvatar.
     */
    private fun selectAvatar() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(ImageLoader2.getInstance())
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .isEnableCrop(true)
            .rotateEnabled(false)
            .renameCropFileName(System.currentTimeMillis().toString() + ".jpg")
            .compressQuality(80)
            .isCompress(true)
            .withAspectRatio(1,1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    logger.info(result)
                    if (result.isNotEmpty()) {
                        // Uses the crop output first, then the compressed file, then the original
                        // path, taking whichever is first non-empty.
                        val headImagePath = when {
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
                        logger.info(headImagePath)
                        // The loading indicator started here is stopped only in onUploadAvatar,
                        // whether the upload succeeds or fails.
                        startLoading()
                        infoEditPresenter.uploadAvatar(File(headImagePath))
                    }
                }
                override fun onCancel() {}
            })
    }

    /**
     * Same exit rule as onBackPressed. When sex is 2, finishing is deferred to onIsTaskNovice.
     * Otherwise the page closes at once.
     */
    override fun closeCurrentPage() {
        if (loginService.sex == 2) {
            infoEditPresenter.isTaskNovice()
        } else {
            finish()
        }
    }
    /**
     * Runs after view injection. It sets up the title, the signature row and two horizontal lists,
     * then asks for the client and the profile, which arrive in onClientResponse and
     * onProfileResponse.
     */
    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {  finish() }
        // The voice-signature row is shown only when isRealFemalePeople is true.
        if (loginService.isRealFemalePeople())  {
            rl_signature.visibility = View.VISIBLE
        } else {
            rl_signature.visibility = View.GONE
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "个人信息"
        val shortVideoManager = TheLinearLayoutManager(this)
        shortVideoManager.orientation = LinearLayoutManager.HORIZONTAL
        val albumManager = TheLinearLayoutManager(this)
        albumManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_short_video.layoutManager = shortVideoManager
        rv_short_video.adapter = shortVideoAdapter
        rv_album.layoutManager = albumManager
        rv_album.adapter = coverAdapter

        infoEditPresenter.requestClient()
        infoEditPresenter.requestProfile()
    }

    /**
     * Detaches this view from the presenter and clears pending handler work, so timeTask can't run
     * on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        infoEditPresenter.onDestroy(this)
        mHandler?.removeCallbacksAndMessages(null)
    }

    //性别无法修改
    @Click(resName = ["tv_sex"])
    fun onEditSex() {
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoEditPresenter.onCreate(this)
    }

    /**
     * Fills every profile label. Null or blank text fields show a placeholder, and a failure only
     * shows the message. A successful response also enables the edit handlers that check profile.
     */
    override fun onProfileResponse(success: Boolean, profile: ProfileEntity?, message: String) {
        if (success) {
            this.profile = profile!!

            //年龄
            tv_age.text = if (profile.age?.isNotBlank() == true) "${profile.age}岁" else "待完善"
            //身高
            tv_height.text = if (profile.height?.isNotBlank() == true) "${profile.height}" else "待完善"
            //婚姻
            tv_married.text = when(profile.marital_status) {
                // These codes match the values onEditMarry sends: 0, 2 and 3. Any other value, 1
                // included, shows the placeholder.
                0 -> "单身"
                2 -> "离异"
                3 -> "单亲"
                else -> "待完善"
            }
            //收入
            tv_salary.text = if (profile.income?.isNotBlank() == true) "${profile.income}" else "待完善"
            //个人简介
            tv_description.text = if (profile.description?.isNotBlank() == true) "${profile.description}" else "去填写"
            //性别
            tv_sex.text = when(profile.sex) {
                // Only 1 gets the first label, and every other value, null included, gets the
                // second.
                1 -> "男"
                else -> "女"
            }

            tv_birthday.text = profile.birthday
            tv_constellation.text = profile.constellation
            // Booleans below show yes only when strictly true, so null reads as no.
            tv_hometown.text = if (profile.hometown?.isNotBlank() == true) profile.hometown else "待完善"
            tv_occupation.text = if (profile.occupation?.isNotBlank() == true)  profile.occupation else "待完善"
            //体重
            tv_weight.text = if (profile.weight?.isNotBlank() == true) profile.weight else "待完善"
            //居住情况
            tv_live_situation.text = if (profile.living_situation?.isNotBlank() == true)  profile.living_situation else "待完善"
            //约会
            tv_accept_date.text = if (profile.is_accept_date() == true) "是" else "否"
            //房子
            tv_has_house.text = if (profile.has_house == true) "是" else "否"
            //车子
            tv_has_car.text = if (profile.has_car == true) "是" else "否"

        } else {
            showToast(message)
        }
    }

    /**
     * Stores the client and shows nickname and avatar. A success with a null client changes
     * nothing. The nickname and occupation handlers need this client to be set.
     */
    override fun onClientResponse(success: Boolean, client: ClientEntity?, message: String) {
        if (success)
        {
            if (client == null) return
            this.client = client
            tv_nickname.text = client.nickname
            // The avatar is loaded with a circle crop. A null avatar leaves the current image.
            client.avatar?.let { ImageLoader2.getInstance().load(this,it,CircleCrop(),iv_avatar) }
        }
        else
        {
            showToast(message)
        }
    }

    @Click(resName = ["iv_avatar"])
    fun onAvatar() {
        // isRapidClick filters repeated taps, so a double tap opens one popup.
        if (AppUtils.isRapidClick()) return
        // The popup gets the user's sex and calls back with a boolean. Only true starts the
        // gallery.
        XPopup.Builder(this).asCustom(UploadAvatarPopup(this, loginService.sex) {
            if (it) selectAvatar()
        }).show()
    }

    /**
     * 昵称
     */
    @Click(resName = ["tv_nickname"])
    fun onEditNickname() {
        // The input opens prefilled with the current nickname. A blank entry is dropped, and more
        // than 6 characters is refused with a toast, so "abcdefg" is rejected while "abcdef" is
        // sent under "nickname".
        val client = this.client ?: return
        popupBuilder
            .showInput("昵称", "", client.nickname) {
                if (it.isBlank()) return@showInput
                if (it.length > 6) {
                    showToast("限制6个字符哦~")
                    return@showInput
                }
                infoEditPresenter.updateClient(mapOf("nickname" to it))
            }
            .show()
    }


    /**
     * 身高
     */
    @Click(resName = ["tv_height"])
    fun onEditHeight() {
        // Sends the picked option's text under "height". The picker opens at position 17 of
        // OptionData.heightOptions, and the label is not changed here.
        if (profile == null) return
        OptionPicker(this).apply {
            setOnOptionPickedListener { position, data ->
                infoEditPresenter.updateProfile(mapOf("height" to data.toString()))
            }
            setOptions(OptionData.heightOptions())
            setSelectedPosition(17)
        }.show()
    }

    /**
     * 年龄调整
     */
    @Click(resName = ["tv_age"])
    fun onEditAge() {
        // The age popup is lazy, so its picker is built on the first tap after the profile has
        // loaded.
        if (profile == null) return
        agePopup.show()
    }

    /**
     * 介绍一下自己
     */
    @Click(resName = ["tv_description"])
    fun onEditDescription() {
        if (profile == null) return
        routerService.routeToPath(this,"ui/mine/autograph")
    }

    /**
     * 语音签名
     */
    @Click(resName = ["tv_signature"])
    fun onVoiceSignature() {
        if (profile == null) return
        // While onVoiceAutographStatus reports status 0, the label holds this text and taps are
        // ignored. Any other status lets the user open the recording page.
        if (tv_signature.text.toString() == "审核中") return
        routerService.routeToPath(this,"ui/voice/signature")
    }

    @Click(resName = ["iv_audio"])
    fun onAudioIv() {
        if (audioUrl.isNotBlank()) playAudio()
    }
    /**
     * Acts as a toggle: a tap while playing stops playback, and otherwise starts it. The countdown
     * and icon change only once the player reports onStart, not when play is called.
     */
    fun playAudio() {

        if (audioUrl.isBlank()) return

        if (isAudioPlaying) {
            stopPlay()
        } else {
            val uri = Uri.parse(audioUrl)
            AudioPlayer.getInstance().play(this, uri , object : PlaybackListener {
                override fun onStart(audioUri: Uri?) {
                    //UI播放
                    isAudioPlaying = true
                    time = audioDuration
                    // Posting with no delay makes the first tick run right away, so the label
                    // drops by one second at the start.
                    mHandler.post(timeTask)
                    //播放按钮
                    iv_audio.setImageResource(R.mipmap.ic_mine_voice_stop)
                }

                override fun onComplete(audioUri: Uri?) {
                    stopPlay()
                }

                override fun onStop(audioUri: Uri?) {
                }
            })
        }
    }

    /**
     * Shared stop path for a second tap, playback completion, the countdown reaching zero and
     * onPause. It is written so that calling it when nothing is playing only resets the label and
     * icon.
     */
    fun stopPlay() {
        isAudioPlaying = false
        tv_audio.text = "$audioDuration" + "秒"
        iv_audio.setImageResource(R.mipmap.ic_mine_voice_start)
        mHandler.removeCallbacks(timeTask)
        AudioPlayer.getInstance().stop()
    }

    /**
     * 婚恋状态
     */
    @Click(resName = ["tv_married"])
    fun onEditMarry() {
        if (profile == null) return
        popupBuilder
            .showSingleChoice("婚姻状态", arrayOf("单身","离异","单亲")) { index, _ ->
                //选项下标转为婚姻状态值：单身0，离异2，单亲3
                val value = if (index > 0) index + 1 else 0
                // The choice index is converted to the stored code before sending, so the second
                // option sends 2, not 1.
                infoEditPresenter.updateProfile(mapOf("marital_status" to value))
            }
            .show()
    }

    /**
     * 薪资
     */
    @Click(resName = ["tv_salary"])
    fun onEditSalary() {
        if (profile == null) return

        OptionPicker(this).apply {
            setOnOptionPickedListener { position, data ->
                infoEditPresenter.updateProfile(mapOf("income" to data.toString()))
            }
            setOptions(OptionData.salaryOptions())
            setSelectedPosition(0)
        }.show()
    }

    /**
     * 出生日期
     */
    @Click(resName = ["tv_birthday"])
    fun onBirthday() {

        if (profile == null) return

        yearPopup.show()
    }

    /**
     * 职业
     */
    @Click(resName = ["tv_occupation"])
    fun onOccupation() {
        // This picker checks that the client has loaded, where the other profile pickers check the
        // profile. It sends the option text under "occupation".
        if (client == null) return

        OptionPicker(this).apply {
            setOnOptionPickedListener { position, data ->
                infoEditPresenter.updateProfile(mapOf("occupation" to data.toString()))
            }
            setOptions(OptionData.occupationOptions())
            setSelectedPosition(0)
        }.show()
    }
    /**
     * 故乡
     */
    @Click(resName = ["tv_hometown"])
    fun onHometown() {
        if (profile == null) return
        cityPopup.show()
    }

    /**
     * 体重
     */
    @Click(resName = ["tv_weight"])
    fun onWeight() {
        // Sends the picked option text under "weight". The picker opens at position 26 of
        // OptionData.weightOptions.
        if (profile == null) return
        OptionPicker(this).apply {
            setOnOptionPickedListener { position, data ->
                infoEditPresenter.updateProfile(mapOf("weight" to data.toString()))
            }
            setOptions(OptionData.weightOptions())
            setSelectedPosition(26)
        }.show()
    }


    /**
     * 购车
     */
    @Click(resName = ["tv_has_car"])
    fun onBuyCar() {
        // The three yes/no choices send true only for index 0, the first option, and false for the
        // second.
        if (profile == null) return
        popupBuilder
            .showSingleChoice("是否购车", arrayOf("是","否")) { index, _ ->
                infoEditPresenter.updateProfile(mapOf("has_car" to (index == 0)))
            }
            .show()
    }

    /**
     * 购房
     */
    @Click(resName = ["tv_has_house"])
    fun onBuyHouse() {
        if (profile == null) return
        popupBuilder
            .showSingleChoice("是否购房", arrayOf("是","否")) { index, _ ->
                infoEditPresenter.updateProfile(mapOf("has_house" to (index == 0)))
            }
            .show()
    }

    /**
     * 是否接受约会
     */
    @Click(resName = ["tv_accept_date"])
    fun onAcceptDate() {
        if (profile == null) return
        popupBuilder
            .showSingleChoice("是否接受约会", arrayOf("是","否")) { index, _ ->
                infoEditPresenter.updateProfile(mapOf("is_accept_date" to (index == 0)))
            }
            .show()
    }

    /**
     *
     * 居住情况
     */
    @Click(resName = ["tv_live_situation"])
    fun onLiveSituation() {
        if (profile == null) return
        OptionPicker(this).apply {
            setOnOptionPickedListener { position, data ->
                infoEditPresenter.updateProfile(mapOf("living_situation" to data.toString()))
            }
            setOptions(OptionData.livingSituationOptions())
            setSelectedPosition(0)
        }.show()
    }

    /**
     * 相册
     */
    @Click(resName = ["rl_album"])
    fun onAlbum(){
        if (AppUtils.isRapidClick()) return
        // The album page is opened for the signed-in user's own id, with userType 1.
        val map = mapOf("targetId" to loginService.userId, "userType" to 1)
        routerService.routeToPath(this,"ui/album",map)
    }
    /**
     * Either the add icon or the "more" label opens the short-video page for the user's own id.
     */
    @Click(resName = ["iv_add_short_video", "tv_short_video_more"])
    fun onShortVideo() {
        if (AppUtils.isRapidClick()) return
        val map = mapOf("targetId" to loginService.userId)
        routerService.routeToPath(this,"ui/short_video", map)
    }

    /**
     * An empty result returns early and keeps the items already shown, so the list is never
     * cleared to empty here.
     */
    override fun onShortVideoResponse(list: List<CoverEntity>) {
        if (list.isEmpty()) return
        shortVideoList.clear()
        shortVideoList.addAll(list)
        shortVideoAdapter.notifyDataSetChanged()
    }

    /**
     * Unlike onShortVideoResponse, this replaces the album even with an empty list, which clears
     * the row.
     */
    override fun onCoverUpdate(albumList: List<CoverEntity>) {
        albumBean.clear()
        albumBean.addAll(albumList)
        coverAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the presenter's message and ends the loading started in selectAvatar. On success the
     * client is fetched again, so the new avatar is loaded in onClientResponse.
     */
    override fun onUploadAvatar(z: Boolean, message: String) {
        showToast(message)
        stopLoading()
        if (z) {
            infoEditPresenter.requestClient()
        }
    }

    /**
     * Playback and the countdown are stopped whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopPlay()
    }

    /**
     * Fetching the profile on every resume refreshes fields edited on pages opened from here, such
     * as the description.
     */
    override fun onResume() {
        super.onResume()
        infoEditPresenter.requestProfile()
        // Only when sex is 2 is the short-video row shown and the task, video, voice and album
        // data requested. For other users those views keep their layout defaults.
        if (loginService.sex == 2) {
            this.rl_short_video.visibility = View.VISIBLE
            infoEditPresenter.getTaskNovice()
            //短视屏
            infoEditPresenter.getShortVideo(loginService.userId)
            //签名
            infoEditPresenter.getVoiceAutographStatus(loginService.userId)
            //相册
            infoEditPresenter.getAlbum(loginService.userId)
        }
    }

    /**
     * When sex is 2, back does not close the page directly. It asks the presenter, and the answer
     * arrives in onIsTaskNovice.
     */
    override fun onBackPressed() {
        if (loginService.sex == 2) {
            infoEditPresenter.isTaskNovice()
        } else {
            finish()
        }
    }

    /**
     * A remainTimeStamp of 0 resets several labels to the normal text color and clears both "more"
     * labels. Otherwise each of the four known task types shows or hides its tip, and other types
     * are ignored.
     */
    override fun onNoviceTask(tasks: TaskResponse) {
        //如果已结束，所有都全部展示
        if (tasks.remainTimeStamp == 0L) {
            val black = ContextCompat.getColor(this,R.color.text_black_color)
            tv_occupation.setTextColor(black)
            tv_height.setTextColor(black)
            tv_weight.setTextColor(black)
            tv_age.setTextColor(black)
            tv_salary.setTextColor(black)
            tv_married.setTextColor(black)
            tv_album_more.text = ""
            tv_short_video_more.text = ""
            tv_description.setTextColor(black)
        } else {
            tasks.tasks?.let { list ->
                for (task in tasks.tasks) {
                    if (task.type == "uploadPhoneAlbum") {
                        if (task.isCompleted()) {
                            tv_album_more.text = ""
                            tv_album_tips.visibility = View.GONE
                        } else {
                            tv_album_tips.visibility = View.VISIBLE
                            // The tip reads the task description, a plus sign, the diamond count
                            // and a suffix, so a count of 10 gives "...+10钻石".
                            tv_album_tips.text = "${task.description}+${task.diamond_count}钻石"
                        }
                    }
                    if (task.type == "perfectInformation") {
                        if (task.isCompleted()) {
                            tv_data_tips.visibility = View.GONE
                        } else {
                            tv_data_tips.visibility = View.VISIBLE
                            tv_data_tips.text = "${task.description}+${task.diamond_count}钻石"
                        }
                    }
                    if (task.type == "introduceMyself") {
                        if (task.isCompleted()) {
                            tv_introduce_myself_tips.visibility = View.GONE
                        } else {
                            tv_introduce_myself_tips.visibility = View.VISIBLE
                            tv_introduce_myself_tips.text = "${task.description}+${task.diamond_count}钻石"
                        }
                    }
                    if (task.type == "uploadShortVideo") {
                        if (task.isCompleted()) {
                            tv_short_video_more.text = ""
                            tv_video_tips.visibility = View.GONE
                        } else {
                            tv_video_tips.visibility = View.VISIBLE
                            tv_video_tips.text = "${task.description}+${task.diamond_count}钻石"
                        }
                    }
                }
            }
        }
    }

    /**
     * When true, a reminder popup is shown and the page closes only if it calls back with 0. Any
     * other value keeps the user here. When false, the page closes at once.
     */
    override fun onIsTaskNovice(state: Boolean) {
        if (state) {
            XPopup.Builder(this)
                .asCustom(CommonTipPopup(this,"你还有红包未领取","继续完善资料，可获得更多奖励和曝光哦~","放弃奖励","继续完善" ) {
                    if (it == 0) {
                        finish()
                    }
                }).show()
        } else {
            finish()
        }
    }

    override fun onVoiceAutographStatus(data: VoiceAuditEntity) {
        // Status 0 to 3 each set a label, and any other value leaves the label as it was.
        when (data.status) {
            0 -> {
                tv_signature.text = "审核中"
            }
            1 -> {
                tv_signature.text = "去录制"
            }
            2 -> {
                tv_signature.text = "不通过"
            }
            3 -> {
                tv_signature.text = "已无效"
            }
        }
        // An empty voice leaves audioUrl as it was and hides the audio row. A recording stores the
        // url and duration used by playAudio and timeTask.
        if (data.voice.isNotEmpty()) {
            audioUrl = data.voice
            tv_audio.text = "${data.duration}秒"
            audioDuration = data.duration
        } else  {
            //不显示语音
            ll_audio.visibility = View.GONE
        }
    }


}
