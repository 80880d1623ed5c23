/*
 * Lets the user view and edit the prices for chat, voice and video. The presenter is bound in
 * onCreate and released in onDestroy. Once the views are bound, two presenter requests are sent,
 * and their results come back through onSettingResponse, which fills the price labels, and
 * onSettingsResponse, which stores whether editing is allowed and the allowed ranges. Each click
 * handler checks that state, opens an input popup, checks that the entered number is in range and
 * sends it as a one-key map to updateSetting.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.IChargeSettingPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IChargeSettingActivity

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * 收费设置界面
 */
@EActivity(resName = "activity_charge_set")
open class ChargeSettingActivity : CommonActivity(), IChargeSettingActivity {

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "tv_message_charge")
    lateinit var tv_message_charge: TextView

    @ViewById(resName = "tv_video_charge")
    lateinit var tv_video_charge: TextView

    @ViewById(resName = "tv_voice_charge")
    lateinit var tv_voice_charge: TextView

    @ViewById(resName = "tv_message_tips")
    lateinit var tv_message_tips: TextView

    @ViewById(resName = "tv_video_tips")
    lateinit var tv_video_tips: TextView

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var settingPresenter: IChargeSettingPresenter

    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Last prices from onSettingResponse; it stays null until a successful response arrives, so
     * the popups' current-value text shows "null" before then.
     */
    private var setting: Setting? = null
    /**
     * Per-type minimum and maximum lists, read at index 0 and 1 by the click handlers.
     */
    private var costRange: SettingsResponse.CostRange? = null
    /**
     * Stays false until a successful onSettingsResponse, so every price click does nothing before
     * then.
     */
    private var canModifyCost = false
    /**
     * One builder is created on first use and shared by all three price popups.
     */
    private val popupBuilder: XPopup.Builder by lazy { XPopup.Builder(this) }

    @AfterViews
    fun initView() {
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "收费设置"
        // Both requests are sent after the views exist, because their callbacks write to the bound
        // TextViews.
        settingPresenter.requestSetting()
        settingPresenter.getSettings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound to this view before the views are bound, so it is attached when
        // initView sends the requests.
        settingPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        settingPresenter.onDestroy(this)
    }

    @Click(resName = ["tv_message", "tv_message_charge"])
    fun onMessage() {
        if (!canModifyCost) return
        // The popup opens only when a chat range with at least two entries has arrived.
        val range = costRange?.common ?: return
        if (range.size < 2) return

        popupBuilder.config("文本/图片/录音 价格设置", "${setting?.cost_of_chat}钻石", "${range[0]} - ${range[1]}") {
            // With range [10, 50], input "30" parses and passes, so 30 is sent under cost_of_chat.
            // Input "60" or "abc" becomes null, skips the run block and reaches the toast.
            it.toIntOrNull()?.takeIf { toll -> toll >= range[0] && toll <= range[1] }?.run {
                settingPresenter.updateSetting(mapOf("cost_of_chat" to this))
                // Returning from the lambda here keeps the out-of-range toast from showing after a
                // valid update.
                return@config
            }

            showToast("请输入${range[0]}-${range[1]}的数字")
        }.show()
    }

    override fun onSettingResponse(success: Boolean, setting: Setting?, message: String) {
        if (success) {
            this.setting = setting!!
            tv_message_charge.text = setting.cost_of_chat.toString()
            tv_voice_charge.text = setting.cost_of_voice.toString()
            tv_video_charge.text = setting.cost_of_video.toString()
        } else {
            // On failure, all three labels are reset to "0" so old values do not stay on screen.
            tv_message_charge.text = "0"
            tv_voice_charge.text = "0"
            tv_video_charge.text = "0"
            showToast(message)
        }
        // Built from the label text after either branch, so a failed response puts "0" into both
        // tips.
        tv_message_tips.text =
            "累计视频6" + "0分钟后可设置为${tv_message_charge.text}金币"
        tv_video_tips.text =
            "累计视频6" + "0分钟后可设置为${tv_video_charge.text}金币"
    }

    override fun onSettingsResponse(success: Boolean, setting: SettingsResponse?, message: String) {
        if (success) {
            // Permission and ranges are only updated on success; a failed response leaves the
            // earlier values in place.
            canModifyCost = setting?.canModifyCost!!
            costRange = setting?.costRange
        }
    }

    @Click(resName = ["tv_video", "tv_video_charge"])
    fun onVideo() {
        if (!canModifyCost) return
        // Same flow as onMessage, but it uses the video range and the cost_of_video key.
        val range = costRange?.video ?: return
        if (range.size < 2) return

        popupBuilder.config("视频 价格设置", "${setting?.cost_of_video}钻石", "${range[0]} - ${range[1]}") {
            it.toIntOrNull()?.takeIf { toll -> toll >= range[0] && toll <= range[1] }?.run {
                settingPresenter.updateSetting(mapOf("cost_of_video" to this))
                return@config
            }

            showToast("请输入${range[0]}-${range[1]}的数字")
        }.show()
    }

    @Click(resName = ["tv_voice", "tv_voice_charge"])
    fun onVoice() {
        if (!canModifyCost) return
        // Same flow as onMessage, but it uses the voice range and the cost_of_voice key.
        val range = costRange?.voice ?: return
        if (range.size < 2) return

        popupBuilder.config("语音 价格设置", "${setting?.cost_of_voice}钻石", "${range[0]} - ${range[1]}") {
            it.toIntOrNull()?.takeIf { toll -> toll >= range[0] && toll <= range[1] }?.run {
                settingPresenter.updateSetting(mapOf("cost_of_voice" to this))
                return@config
            }

            showToast("请输入${range[0]}-${range[1]}的数字")
        }.show()
    }

    companion object {
        private val logger: Logger = Logger.getLogger(ChargeSettingActivity::class.java)
    }
}
