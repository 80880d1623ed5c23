/*
 * Screen that walks the user through device settings that keep chat messages arriving: the
 * battery-optimization whitelist, notification permission, floating-window permission and
 * auto-start. The injected presenter is registered in onCreate and released in onDestroy, and
 * reports back through onPhotoResponse and onShowMsgNotifyPermission. Covers from onPhotoResponse
 * fill the adapter, and tapping an image cover opens a full-screen preview. onResume re-reads the
 * battery and notification state on every resume, such as after returning from a system settings
 * page, and restyles the buttons. The button label "已开启" serves as the flag that the click
 * handlers check to skip actions that are already granted.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.adapter.PhotoListAdapter
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.AutoStartUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.presenter.ITimeToReceiveMessageSettingsPresenter
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IBackgroundRunSetActivity
import com.previewlibrary.GPreviewBuilder
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_time2receive_message_settings")
class TimeToReceiveMessageSettingsActivity : CommonActivity(), IBackgroundRunSetActivity {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var backgroundRunSetPresenter: ITimeToReceiveMessageSettingsPresenter

    @ViewById(resName = "iv_photo") lateinit var iv_photo: ImageView

    @ViewById(resName = "tv_notice")
    lateinit var tv_notice: TextView
    @ViewById(resName = "btn_notice")
    lateinit var btn_notice: TextView

    @ViewById(resName = "tv_whitelist")
    lateinit var tv_whitelist: TextView
    @ViewById(resName = "btn_whitelist")
    lateinit var btn_whitelist: TextView

    @ViewById(resName = "tv_power_save")
    lateinit var tv_power_save: TextView
    @ViewById(resName = "btn_background_run_set")
    lateinit var btn_background_run_set: TextView

    @ViewById(resName = "btn_suspension")
    lateinit var btn_suspension: TextView

    @ViewById(resName = "tv_tishi")
    lateinit var tv_tishi: TextView

    /**
     * Rebuilt from photoBean on every image tap, so it matches the adapter data at the moment of
     * the tap.
     */
    internal val photoLists by lazy { mutableListOf<MomentViewInfo>() }
    internal val photoBean by lazy { mutableListOf<CoverEntity>() }
    /**
     * The adapter is built with photoBean, and onPhotoResponse changes that same list in place
     * before notifying rather than replacing it.
     */
    private val photoAdapter by lazy {
        PhotoListAdapter(this, photoBean).apply {
            itemClickListener = object : PhotoListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, cover: CoverEntity) {
                    // Taps on non-image covers do nothing. For an image, every cover is copied
                    // into the preview list, images or not, so indexes line up: tapping position 2
                    // of 4 covers opens the preview at entry 2 of 4.
                    if (AppUtils.isImageFile(cover.signUrl)) {
                        photoLists.clear()
                        photoBean.forEach {
                            val signUrl = it.signUrl
                            photoLists.add(MomentViewInfo(signUrl))
                        }
                        GPreviewBuilder.from(this@TimeToReceiveMessageSettingsActivity)
                            .setData(photoLists)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(false)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start()
                    }
                }
            }
        }
    }

    @ViewById(resName = "rv_photo")
    lateinit var rv_photo: RecyclerView

    /**
     * Only a false value changes the button, showing it as enabled in grey. A true value leaves
     * the button's existing look as it is.
     */
    override fun onShowMsgNotifyPermission(isNotify: Boolean) {
        if (isNotify.not()) {
            btn_suspension.text = "已开启"
            btn_suspension.background = null
            btn_suspension.setTextColor(ContextCompat.getColor(this, io.rong.callkit.R.color.txt_default_gray))
        }
    }

    @AfterViews
    fun initView() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, io.rong.callkit.R.color.white)
        )
        createCenterTitle("及时收消息设置")
        // The match is exact and case-sensitive, so "HUAWEI" gets the honor image and "Huawei"
        // gets the huawei image. Any other spelling or maker falls to the default image.
        when (Build.MANUFACTURER) {
            "vivo" -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_vivo_set)
            }

            "Xiaomi" -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_xiao_set)
            }

            "HUAWEI" -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_honor_set)
            }

            "HONOR" -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_honor_set)
            }

            "OPPO" -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_oppo_set)
            }

            "Huawei" -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_huawei_set)
            }

            else -> {
                iv_photo.setImageResource(io.rong.callkit.R.mipmap.img_default_set)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the release in onDestroy, which passes the same
        // activity.
        backgroundRunSetPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        backgroundRunSetPresenter.onDestroy(this)
    }

    @Click(resName = ["btn_whitelist"])
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun onWhitelist() {
        requestIgnoreBatteryOptimizations()
    }

    override fun onPhotoResponse(lists: List<CoverEntity>) {
        // An empty response keeps the covers already shown instead of clearing them.
        if (lists.isEmpty()) {
            return
        }
        photoBean.clear()
        photoBean.addAll(lists)
        photoAdapter.notifyDataSetChanged()
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        // If no activity handles the intent, startActivity throws. The exception is caught and
        // logged, so the tap does nothing instead of crashing.
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The package URI names this app, so the system prompt targets it.
            intent.data = Uri.parse("package:" + getPackageName())
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // The whitelist button is restyled in both directions on each resume, so revoking the
        // exemption brings back the red "快速设置" button.
        if (isIgnoringBatteryOptimizations()) {
            btn_whitelist.text = "已开启"
            btn_whitelist.background = null
            btn_whitelist.setTextColor(ContextCompat.getColor(this, io.rong.callkit.R.color.txt_default_gray))

        } else {
            btn_whitelist.text = "快速设置"
            btn_whitelist.background =
                ContextCompat.getDrawable(this, io.rong.callkit.R.drawable.bg_red_info_round_big)
            btn_whitelist.setTextColor(ContextCompat.getColor(this, io.rong.callkit.R.color.white))
        }
        // Unlike the whitelist button, the notice button only ever switches to the enabled style
        // here and is never restored.
        if (checkService.isStartNotificationSetting(this)) {
            btn_notice.text = "已开启"
            btn_notice.background = null
            btn_notice.setTextColor(ContextCompat.getColor(this, io.rong.callkit.R.color.txt_default_gray))
        }

        checkService.checkDrawOverlaysPermission()
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun isIgnoringBatteryOptimizations(): Boolean {
        // PowerManager.isIgnoringBatteryOptimizations exists only from API 23, which is why the
        // RequiresApi annotation is needed.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val hasIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
        return hasIgnored
    }

    @Click(resName = ["btn_suspension"])
    fun onSuspension() {
        // The debounce runs first. The label check then skips the request once
        // onShowMsgNotifyPermission has marked the permission as enabled.
        if (AppUtils.isRapidClick()) return
        if (btn_suspension.text.toString() == "已开启") return
        checkService.requestFloatWindowNeedPermission()
    }

    @Click(resName = ["btn_notice"])
    fun onNotice() {
        // Same guard order as onSuspension. The label is set only by onResume, so it reflects the
        // state at the last resume.
        if (AppUtils.isRapidClick()) return
        if (btn_notice.text.toString() == "已开启") return
        checkService.startNotificationSetting()
    }

    @Click(resName = ["btn_background_run_set"])
    fun onBackgroundRunSet() {
        // Without the debounce, a fast double tap would stack two confirm dialogs.
        if (AppUtils.isRapidClick()) return
        // Confirming opens the auto-start settings; cancelling does nothing
        XPopup.Builder(this).createConfirmDialog(
            "",
            "请勾选「${getString(org.litepal.R.string.app_name)}」，允许${getString(org.litepal.R.string.app_name)}自启动，否则错过聊天消息喔~",
            "取消",
            "确定",
            { AutoStartUtils.openAutoStartSetting(this@TimeToReceiveMessageSettingsActivity) },
            {},
            false
        ).show()
    }
}
