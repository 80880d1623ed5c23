/*
 * Shows one expense record that arrives as JSON in the "expend" intent extra, and lets the user
 * ask to redeem it while it is frozen. initView parses the JSON into expendEntity and fills the
 * text views, and a status of "freeze" reveals the redeem action. Tapping that action opens an
 * UploadPopup that asks for a reason and images. These are checked and then sent to the presenter
 * with the record id, and onRedeemResponse ends the loading state and hides the action. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.view.popup.UploadPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.ExpendEntity
import com.pridedex.interfaces.presenter.IExpendDetailPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IExpendDetailActivity
import io.rong.callkit.R
import java.text.SimpleDateFormat
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_expend_detail")
open class ExpendDetailActivity : CommonActivity(), IExpendDetailActivity {
    companion object {
        private val logger = Logger.getLogger(ExpendDetailActivity::class.java)
    }

    @Inject
    lateinit var expendDetailPresenter: IExpendDetailPresenter

    @Inject
    lateinit var routerService: IRouterManager

    private val expend: String by lazy {
        // The extra is read on first use in initView, and the !! throws if the activity was
        // started without it.
        intent.getStringExtra("expend")!!
    }
    /**
     * This formats createdAt as year-month-day followed by 24-hour time with seconds.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
    /**
     * It stays null until initView parses the extra, and it stays null if parsing yields no
     * object, in which case no view is filled.
     */
    private var expendEntity: ExpendEntity? =null

    @ViewById(resName = "tv_id")
    lateinit var tv_id : TextView
    @ViewById(resName = "tv_gift_name")
    lateinit var tv_gift_name : TextView
    @ViewById(resName = "tv_diamond_count")
    lateinit var tv_diamond_count : TextView
    @ViewById(resName = "tv_recipient_name")
    lateinit var tv_recipient_name : TextView
    @ViewById(resName = "tv_gift_total")
    lateinit var tv_gift_total : TextView
    @ViewById(resName = "tv_create_time")
    lateinit var tv_create_time : TextView
    @ViewById(resName = "tv_redeem")
    lateinit var tv_redeem : TextView
    @ViewById(resName = "tv_status")
    lateinit var tv_status : TextView

    @AfterViews
    fun initView() {
        setTitleBarColor(ContextCompat.getColor(this, R.color.gray_bg_color))
        createCenterTitle("消费详情")
        expendEntity = GsonUtils.fromJson(expend, ExpendEntity::class.java)
        if (expendEntity != null) {
            tv_id.setText(expendEntity!!.id)
            tv_gift_name.setText(expendEntity!!.gift_name)
            tv_diamond_count.setText(expendEntity!!.original_diamond_count.toString())
            tv_recipient_name.setText(expendEntity!!.recipient_name)
            tv_gift_total.setText(expendEntity!!.gift_total)
            tv_create_time.setText(sdf.format(expendEntity!!.createdAt))

            // Only the exact value "freeze" counts as frozen, shown in red with the redeem action; any
            // other status reads as complete, shown in green.
            if (expendEntity!!.status == "freeze") {
                tv_redeem.setVisibility(View.VISIBLE)
                tv_status.setText("冻结")
                tv_status.setTextColor(ContextCompat.getColor(this,R.color.charge_detail_item_red))
            } else {
                tv_redeem.setVisibility(View.GONE)
                tv_status.setText("完成")
                tv_status.setTextColor(ContextCompat.getColor(this,R.color.charge_detail_item_green))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expendDetailPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        expendDetailPresenter.onDestroy(this)
    }

    @Click(resName = ["tv_redeem"])
    fun onRedeem(){
        if (AppUtils.isRapidClick()) {
            return
        }

        // Tapping outside the popup does not close it, so an unfinished form is not discarded by
        // accident.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(UploadPopup(this,"赎回原因") { success, reason, files ->
                if (success) {
                    // Nothing is sent when the popup reports success as false. A blank reason or
                    // an empty file list shows a toast and returns before loading starts.
                    if (reason.isNullOrBlank()) {
                        showToast("请填写赎回内容")
                        return@UploadPopup
                    }
                    if (files.isEmpty()) {
                        showToast("请上传图片")
                        return@UploadPopup
                    }

                    showToast("正在提交..")
                    startLoading()
                    // The !! throws if expendEntity is null, which is the case when the extra did
                    // not parse into an object.
                    val id = expendEntity?.id
                    expendDetailPresenter.submitRedeem(id!!, reason, files)
                }
            })
            .show()

    }

    override fun onRedeemResponse(success: Boolean, message: String) {
        // The redeem action is hidden whatever success is, after the presenter's message has been
        // shown.
        stopLoading()
        showToast(message)
        tv_redeem.setVisibility(View.GONE)
    }
}
