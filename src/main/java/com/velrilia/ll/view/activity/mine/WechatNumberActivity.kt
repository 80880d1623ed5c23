/*
 * Shows a WeChat number, its audit code, an ID code from shared preferences and an audit status,
 * filling them from the launching intent in initView and refreshing them in
 * onSubmitWechatSettings. A long press on the customer-service QR image saves it to the photo
 * album. On API 23 and above, missing storage permissions are requested first, and
 * onRequestPermissionsResult finishes the save. The presenter is attached in onCreate and detached
 * in onDestroy. The replace button opens a popup whose input goes to the presenter.
 */
package com.velrilia.ll.view.activity.mine

import imageloader.ImageLoader2
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.lxj.xpopup.XPopup
import com.velrilia.ll.view.popup.SetWechatPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.presenter.IWechatNumberPresenter
import com.pridedex.interfaces.view.IWechatNumberActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * description: 微信号界面
 */
@EActivity(resName = "activity_wechat_number")
open class WechatNumberActivity : CommonActivity(),
        IWechatNumberActivity {
    companion object {
        private val logger = Logger.getLogger(WechatNumberActivity::class.java)
    }

    @ViewById(resName = "iv_customer_service")
    lateinit var ivCustomerService: ImageView

    @ViewById(resName = "tv_wechat_num")
    lateinit var tvWechatNum: TextView

    @ViewById(resName = "tv_audit_code")
    lateinit var tvAuditCode: TextView

    @ViewById(resName = "tv_replace")
    lateinit var tvReplace: TextView

    @ViewById(resName = "tv_audit_status")
    lateinit var tvAuditStatus: TextView

    @ViewById(resName = "tv_id_code")
    lateinit var tvIdCode: TextView

    /**
     * Each extra is read lazily on first access, which happens in initView. The !! throws if the
     * extra is absent, so the launcher must pass "code", "audit_code" and "status" as strings.
     */
    private val code by lazy { intent.getStringExtra("code")!! }
    private val auditCode by lazy { intent.getStringExtra("audit_code")!! }
    private val status by lazy { intent.getStringExtra("status")!! }

    @Inject
    lateinit var wechatNumberPresenter: IWechatNumberPresenter

    /**
     * 检查权限
     */
    private fun checkPermission() {
        //권한 목록
        var list = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Collects only the permissions not yet granted, so the request asks for just those.
        val listPermission: MutableList<String> = arrayListOf()

        // Below API 23 permissions are granted at install time, so the photo is saved at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (i in 0 until list.size) {
                if (checkSelfPermission(list[i]) != PackageManager.PERMISSION_GRANTED) {
                    listPermission.add(list[i])
                }
            }
            if (listPermission.isNotEmpty()) {
                PermissionUtils.requestPermissions(this, listPermission.toTypedArray(), 0)
            } else {
                savePhoto()
            }
        } else {
            savePhoto()
        }
    }

    private fun savePhoto() {
        // Captures the image view as currently drawn, so the saved picture is whatever the view
        // shows at that moment.
        val bitmap = ImageUtils.view2Bitmap(ivCustomerService)
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, true)
        showToastLong("图片保存成功")
    }

    @AfterViews
    fun initView() {
        val qr_code_only = SPStaticUtils.getString("qr_code_only")
        // The QR image is loaded only when the "qr_code_only" preference holds a non-empty value;
        // otherwise nothing is loaded into the view.
        if (qr_code_only.isNotEmpty()) {
            ImageLoader2.getInstance().loadImage(this, qr_code_only, ivCustomerService)
        }
        createCenterTitle("微信号")
        tvWechatNum.text = code
        tvAuditCode.text = auditCode.toString()
        tvIdCode.text = SPStaticUtils.getString("mj_code").toString()
        // Maps the string status to a label, for example "1" to 已通过. Any value outside "-1" to "2"
        // leaves the status text unchanged.
        when (status) {
            "-1" -> tvAuditStatus.text = "未提交"
            "0" -> tvAuditStatus.text = "待审核"
            "1" -> tvAuditStatus.text = "已通过"
            "2" -> tvAuditStatus.text = "已拒绝"
        }
        ivCustomerService.setOnLongClickListener {
            checkPermission()
            // Returning true consumes the long press, so no click is also delivered.
            true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches this view to the presenter after the base setup has run. onDestroy detaches it
        // again.
        wechatNumberPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        wechatNumberPresenter.onDestroy(this)
    }

    @Click(resName = ["tv_replace"])
    fun onIntimacyValue() {
        // The popup's callback hands the entered value to submitWechatSettings.
        XPopup.Builder(this).setPopup(
                SetWechatPopup(this) { wechatNumberPresenter.submitWechatSettings(it) }
        ).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 matches the one passed to PermissionUtils.requestPermissions. The photo
        // is saved only once every permission is granted; if any is still denied, nothing is
        // saved.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                savePhoto()
            }
        }
    }

    override fun onSubmitWechatSettings(data: WechatStatusEntity?) {
        tvWechatNum.text = data?.code
        tvAuditCode.text = data?.audit_code.toString()
        tvIdCode.text = SPStaticUtils.getString("mj_code").toString()
        // Here the status is an Int rather than a string. If data is null, the number text becomes
        // null, the audit code shows "null" (from toString on null), and the status label is left
        // as it was.
        when (data?.status) {
            -1 -> tvAuditStatus.text = "未提交"
            0 -> tvAuditStatus.text = "待审核"
            1 -> tvAuditStatus.text = "已通过"
            2 -> tvAuditStatus.text = "已拒绝"
        }
    }
}
