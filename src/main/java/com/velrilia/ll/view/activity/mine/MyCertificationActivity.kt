/*
 * Shows the user's verification page: phone binding plus ID card, real-person, Alipay and bank
 * card status, each as a label with a color. On every resume it asks the injected certify
 * presenter for fresh status and client data, and to check a stored Alipay certify id if one is
 * saved. The presenter's callbacks (onStatusChanged, onPhoneChanged, onClientDataChanged) cache
 * the results in certifyStatus and client and repaint the rows. Row clicks read those cached
 * values to decide whether to route to a certify screen, show a toast or offer an app install.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.target.manager.ARouteManager
import com.velrilia.ll.view.popup.AuthenticationSuccessfulPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.presenter.ICertifyPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.ICertifyActivity
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_my_certification")
class MyCertificationActivity : CommonActivity(), ICertifyActivity {

    /**
     * Read lazily from the launching intent; false when the extra is absent.
     */
    private val hideLogout: Boolean by lazy {
        intent.getBooleanExtra("hideLogout", false)
    }

    @Inject
    lateinit var certifyPresenter: ICertifyPresenter

    @Inject
    lateinit var configService: IConfigManager

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var wxService: IWxSupport

    @Inject
    lateinit var loginService: ILoginSupport


    @ViewById(resName = "tv_phone")
    lateinit var tv_phone: TextView

    @ViewById(resName = "tv_bankcard")
    lateinit var tv_bankcard: TextView

    @ViewById(resName = "tv_id_card")
    lateinit var tv_id_card: TextView

    @ViewById(resName = "tv_alipay")
    lateinit var tv_alipay: TextView

    @ViewById(resName = "tv_real_people")
    lateinit var tv_real_people: TextView

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView


    /**
     * certifyPresenter is used here, so injection must have happened by this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        certifyPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        certifyPresenter.onDestroy(this)
    }

    /**
     * Reading this before it is assigned throws, so every method that reads it first reassigns it
     * from the presenter.
     */
    private lateinit var client: User

    override fun onClientDataChanged() {
        this.client = this.certifyPresenter.client
        this.onPhoneChanged()
    }

    /**
     * Stays null until the first onStatusChanged; until then the row click handlers below take no
     * routing action.
     */
    private var certifyStatus: CertifyStatusEntity? = null


    /**
     * Maps a status code to a color: 0 blue (under review), -1 accent (action needed), 1 gray
     * (done), 2 red (rejected). Any other code leaves the current color unchanged.
     */
    private fun changeTextStyleByStatus(tv: TextView, status: Int) {
        when (status) {
            0 -> {
                tv.setTextColor(ContextCompat.getColor(this, R.color.text_blue))
            }
            -1 -> {
                tv.setTextColor(ContextCompat.getColor(this, R.color.app_color_accent))
            }
            1 -> {
                tv.setTextColor(ContextCompat.getColor(this, R.color.txt_default_gray))
            }
            2 -> {
                tv.setTextColor(ContextCompat.getColor(this, R.color.txt_default_red))
            }
        }
    }

    /**
     * Every field uses the same codes: -1 prompts the user to start, 0 is under review, 1 is
     * certified, 2 is rejected. An unknown code keeps the previous label.
     */
    private fun updateStatus(status: CertifyStatusEntity) {
        when (status.id_card) {
            1 -> {
                tv_id_card.text = "已认证"
            }
            2 -> {
                tv_id_card.text = "不通过"
            }
            -1 -> {
                tv_id_card.text = "去认证"
            }
            0 -> {
                tv_id_card.text = "审核中"
            }
        }
        this.changeTextStyleByStatus(this.tv_id_card, status.id_card)

        // For the bank card, 1 means a card is already bound, so the label offers editing instead
        // of saying certified.
        when (status.bank_card) {
            1 -> {
                tv_bankcard.text = "去编辑"
            }
            2 -> {
                tv_bankcard.text = "不通过"
            }
            -1 -> {
                tv_bankcard.text = "去绑定"
            }
            0 -> {
                tv_bankcard.text = "审核中"
            }
        }
        // Maps 1 to -1 so a bound card is colored with the accent, like an actionable row. For
        // example, bank_card = 1 shows the edit label in the accent color, not gray.
        this.changeTextStyleByStatus(
            this.tv_bankcard,
            if (status.bank_card == 1) -1 else status.bank_card
        )

        when (status.real_people) {
            1 -> {
                tv_real_people.text = "已认证"
            }
            2 -> {
                tv_real_people.text = "不通过"
            }
            -1 -> {
                tv_real_people.text = "去认证"
            }
            0 -> {
                tv_real_people.text = "审核中"
            }
        }
        this.changeTextStyleByStatus(this.tv_real_people, status.real_people)
        when (status.alipay) {
            1 -> {
                tv_alipay.text = "已认证"
            }
            2 -> {
                tv_alipay.text = "不通过"
            }
            -1 -> {
                tv_alipay.text = "去认证"
            }
            0 -> {
                tv_alipay.text = "审核中"
            }
        }
        this.changeTextStyleByStatus(this.tv_alipay, status.alipay)
    }

    /**
     * The status is cached so the click handlers can gate navigation on it.
     */
    override fun onStatusChanged(status: CertifyStatusEntity) {
        this.certifyStatus = status
        this.updateStatus(status)
    }

    /**
     * Refreshing on every resume means results from certify screens opened from here are shown on
     * return.
     */
    override fun onResume() {
        super.onResume()
        this.certifyPresenter.getCertifyStatus()
        this.certifyPresenter.refreshClient()

        // A non-blank id means an Alipay certification was started and not yet confirmed;
        // onCertifyComplete clears it, which stops this check.
        val cId = SPStaticUtils.getString("alipay_certify_id")
        if(!cId.isNullOrBlank()){
            this.certifyPresenter.checkAlipayCertify(SPStaticUtils.getString("alipay_certify_id"))
        }
    }

    /**
     * A null or blank phone shows the bind prompt in the accent color; otherwise it shows "bound"
     * in gray.
     */
    override fun onPhoneChanged() {
        this.client = this.certifyPresenter.client
        val phone = this.client.phone
        if (phone.isNullOrBlank()) {
            tv_phone.text = "去绑定"
            tv_phone.setTextColor(ContextCompat.getColor(this, R.color.app_color_accent))
        } else {
            tv_phone.text = "已绑定"
            tv_phone.setTextColor(ContextCompat.getColor(this, R.color.txt_default_gray))
        }
    }

    /**
     * On success it shows a popup whose callback does nothing, then refetches status. A failure
     * shows nothing.
     */
    override fun onBindPhone(success: Boolean) {
        if (success) {
            XPopup.Builder(this)
                .asCustom(
                    AuthenticationSuccessfulPopup(
                        this,
                        "手机号码绑定成功",
                        R.drawable.ic_bind_ok
                    ) {

                    }
                )
                .show()
            this.certifyPresenter.getCertifyStatus()
        }
    }

    /**
     * Unlike phone binding, a WeChat binding does not refetch certify status.
     */
    override fun onBindWx(success: Boolean) {
        if (success) {
            XPopup.Builder(this)
                .asCustom(
                    AuthenticationSuccessfulPopup(
                        this,
                        "微信号绑定成功",
                        R.drawable.ic_bind_ok
                    ) {

                    }
                )
                .show()
        }
    }

    /**
     * type 0 opens the Alipay download page and 1 the WeChat one, both through ACTION_VIEW;
     * cancelling does nothing.
     */
    private fun installAlipayOrWeChat(type: Int, content: String) {
        val CANCELTXT = "取消"
        val CONFIRMTXT = "立即安装"

        XPopup.Builder(this)
            .asConfirm(
                "温馨提示", content, CANCELTXT, CONFIRMTXT,
                {
                    val intent = Intent(Intent.ACTION_VIEW)
                    when (type) {
                        0 -> { // 支付宝下载
                            intent.data =
                                Uri.parse("https://m.alipay.com")
                        }
                        1 -> { // 微信下载
                            intent.data = Uri.parse("https://weixin.qq.com")
                        }
                    }
                    startActivity(intent)
                },
                {
                }, false
            )
            .show()
    }

    /**
     * Runs after the views are bound, so the view fields are usable here.
     */
    @AfterViews
    fun initView() {
        this.ll_back.setOnClickListener {
            finish()
        }
        this.mTvTitleContent.visibility = View.VISIBLE
        this.mTvTitleContent.text = "我的认证"
    }

    /**
     * Routes to binding only when the client has no phone; a click with a bound phone does
     * nothing.
     */
    @Click(resName = ["tv_phone", "ll_phone"])
    fun onEditPhone() {
        this.client = this.certifyPresenter.client
        if (TextUtils.isEmpty(this.client.phone))
            ARouteManager.gotoVisitorBindAccount()
    }


    @Click(resName = ["tv_id_card", "ll_id_card"])
    fun onIdCardCertify() {
        // Request code 2. The new status is picked up by the onResume refresh when the user
        // returns.
        routerService.routeToActivityForResult(this, "ui/idcard/certify", 2)
    }

    /**
     * -1 opens the first certification. 2 opens the retry screen and passes the whole status as
     * JSON under "all_status". 0, 1 or a null status do nothing.
     */
    @Click(resName = ["tv_real_people", "ll_real_men"])
    fun onReal() {
        if (this.certifyStatus?.real_people == -1)
            routerService.routeToPath(this, "ui/real/certify")
        else if (this.certifyStatus?.real_people == 2) {
            routerService.routeToPath(
                this,
                "ui/real/certify/again",
                mapOf("all_status" to GsonUtils.toJson(this.certifyStatus))
            )
        }
    }


    /**
     * The install check runs before the null check, so a missing Alipay app is offered for install
     * even before status arrives.
     */
    @Click(resName = ["tv_alipay", "ll_alipay"])
    fun onAlipayCertify() {
        val installed: Boolean = AppUtils.isAlipayInstalled(this)
        if (!installed) {
            installAlipayOrWeChat(0, "是否下载并安装支付宝?")
            return
        }
        if(this.certifyStatus != null){
            // Only an unstarted (-1) or rejected (2) Alipay certification may be started, and only
            // after real-person certification is 1.
            if(this.certifyStatus!!.alipay == -1 || this.certifyStatus!!.alipay == 2){
                if (this.certifyStatus!!.real_people != 1) {
                    showToast("请先进行真人认证")
                } else {
                    routerService.routeToPath(this, "ui/alipay/certify")
                }
            }

        }
    }

    /**
     * Clears the stored id whatever the outcome, so onResume stops rechecking it, then refetches
     * status to show the result.
     */
    override fun onCertifyComplete(success: Boolean, data: Boolean) {
        SPStaticUtils.put("alipay_certify_id", "")
        this.certifyPresenter.getCertifyStatus()
    }

    @Click(resName = ["tv_bankcard", "ll_bank_card"])
    fun onBankcard() {
        // Allows unbound (-1), rejected (2) and bound (1) cards; under review (0) is blocked.
        if (this.certifyStatus != null && (this.certifyStatus!!.bank_card == -1 || this.certifyStatus!!.bank_card == 2 || this.certifyStatus!!.bank_card == 1)) {
            if (this.certifyStatus!!.real_people != 1) {
                showToast("请先进行真人认证")
            } else if (this.certifyStatus!!.alipay != 1 && this.certifyStatus!!.id_card != 1) {
                showToast("请先进行实名认证")
            } else
                routerService.routeToPath(
                    this,
                    "ui/withdraw/bankcard",
                    mapOf("bankCard" to this.certifyStatus!!.bank_card.toString())
                )
        }
    }


    companion object {
        private val logger = Logger.getLogger(MyCertificationActivity::class.java)
    }

}
