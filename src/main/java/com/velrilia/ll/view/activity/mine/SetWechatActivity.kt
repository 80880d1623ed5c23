/*
 * Shows a screen for choosing an intimacy value and submitting a WeChat code through the injected
 * presenter, which is attached in onCreate, detached in onDestroy and asked for the current info
 * on every resume. The presenter answers through onWechatInfo, which caches the entity and fills
 * the labels, and through onSubmitWechatSettings, which opens the code route. Taps on the two
 * labels read the shared fields intimacy, isIntimacySettings and the cached entity to decide
 * whether to open a popup or navigate.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrilia.ll.view.popup.SetIntimacyValuePopup
import com.velrilia.ll.view.popup.SetWechatPopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.WechatInfoEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.presenter.ISetWechatPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ISetWechatActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_set_wechat")
open class SetWechatActivity : CommonActivity(), ISetWechatActivity {

    companion object {
        @JvmStatic
        private val logger = Logger.getLogger(SetWechatActivity::class.java)
    }

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "iv_intimacy_value")
    lateinit var ivIntimacyValue: ImageView

    @ViewById(resName = "tv_intimacy_value")
    lateinit var tvIntimacyValue: TextView

    @ViewById(resName = "iv_wechat_number")
    lateinit var iv_wechat_number: ImageView

    @ViewById(resName = "tv_wechat_number")
    lateinit var tvWechatNumber: TextView

    @ViewById(resName = "linear_setting_wechat")
    lateinit var linear_setting_wechat: LinearLayout

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var setWechatPresenter: ISetWechatPresenter

    /**
     * Null until the first onWechatInfo callback; onWechatNumber reads it to choose between the
     * popups and navigation.
     */
    private var wechatInfoEntity: WechatInfoEntity? = null

    /**
     * Once true, tapping the intimacy label does nothing; it is set by the popup callback or by
     * info with a non-empty code, and never reset here.
     */
    private var isIntimacySettings = false

    /**
     * Zero means no value picked yet, which makes onWechatNumber open the intimacy popup instead
     * of the code popup.
     */
    private var intimacy = 0

    private var code = ""


    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "设置亲密度"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this view before any getWechatInfo call made in onResume.
        setWechatPresenter.onCreate(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        setWechatPresenter.onDestroy(this)
    }


    @Click(resName = ["tv_intimacy_value"])
    fun onIntimacyValue() {
        if (!isIntimacySettings) {

            // The callback parses the chosen text with toInt, which throws on non-numeric text.
            XPopup.Builder(this)
                .withPopup(
                    SetIntimacyValuePopup(this) { intimacyValuestring ->
                        intimacy = intimacyValuestring.toInt()
                        tvIntimacyValue.text = intimacyValuestring
                        isIntimacySettings = true
                        ivIntimacyValue.visibility = View.GONE
                    })
                .show()

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the code screen refreshes the status.
        setWechatPresenter.getWechatInfo()
    }

    override fun onSubmitWechatSettings(data: WechatStatusEntity?) {
        // Each value goes through toString, so a null entity or field is sent as the text "null".
        routerService.routeToPath(
            this,
            "ui/set/wechat/code",
            mapOf(
                "code" to data?.code.toString(),
                "audit_code" to data?.audit_code.toString(),
                "status" to data?.status.toString()
            )
        )
    }

    override fun onWechatInfo(data: WechatInfoEntity?) {
        this.wechatInfoEntity = data
        // A missing entity or code, like an empty code, leaves the screen unchanged.
        if ((data?.code?.length ?: 0) > 0) {
            tvIntimacyValue.text = data?.intimacy.toString()
            isIntimacySettings = true
            ivIntimacyValue.visibility = View.GONE
            // Only statuses 0 to 3 change the label; any other value, including -1, leaves it
            // unchanged.
            when (data?.status) {
                0 -> {
                    tvWechatNumber.text = "审核中"
                }
                1 -> {
                    tvWechatNumber.text = "已审核"
                }
                2 -> {
                    tvWechatNumber.text = "不通过"
                }
                3 -> {
                    tvWechatNumber.text = "失效"
                }
            }
        }
    }



    @Click(resName = ["tv_wechat_number"])
    fun onWechatNumber() {

        // Returns early when AppUtils.isFastClickWithin(1000) reports a repeat tap, so one burst
        // of taps cannot open several popups.
        if (AppUtils.isFastClickWithin(1000)) return

        val data = this.wechatInfoEntity
        // A null cached entity fails this test and falls through to navigation.
        if (data?.status == -1) {

            // With status -1 the flow takes two taps: the first picks an intimacy value, the next
            // opens the code popup.
            if (intimacy == 0) {
                XPopup.Builder(this)
                    .withPopup(
                        SetIntimacyValuePopup(this) { intimacyValuestring ->
                            intimacy = intimacyValuestring.toInt()
                            tvIntimacyValue.text = intimacyValuestring
                            isIntimacySettings = true
                            ivIntimacyValue.visibility = View.GONE
                        })
                    .show()

            } else {

                XPopup.Builder(this)
                    .withPopup(
                        SetWechatPopup(this) { code ->
                            this.code = code
                            // The presenter's reply arrives in onSubmitWechatSettings, which
                            // routes to the code screen.
                            setWechatPresenter.submitWechatSettings(intimacy, this.code)
                        })
                    .show()

            }
        } else {
            // Covers every status other than -1, including a null entity; null values are passed
            // as the text "null".
            routerService.routeToPath(
                this,
                "ui/set/wechat/code",
                mapOf(
                    "code" to data?.code.toString(),
                    "audit_code" to data?.auditCode.toString(),
                    "status" to data?.status.toString()
                )
            )
        }
    }
}
