/*
 * Displays a QR code image whose source is stored in shared preferences under
 * "qr_code_complement", and lets the user long-press it to save the image to the photo album. A
 * long press calls checkPermission, which either saves at once or asks for the missing storage
 * permissions with request code 0. When those permissions come back granted,
 * onRequestPermissionsResult calls checkPermission again, finds nothing missing and saves. The
 * presenter is bound in onCreate and released in onDestroy.
 */
package com.velrilia.ll.view.activity.mine

import imageloader.ImageLoader2
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.presenter.ISettingContactUsPresenter
import com.pridedex.interfaces.view.ISettingContactUsActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_setting_contact_us")
open class SettingContactUsActivity : CommonActivity(), ISettingContactUsActivity {

    @ViewById(resName = "iv_photo")
    protected lateinit var iv_photo : ImageView

    @Inject
    protected lateinit var settingContactUsPresenter: ISettingContactUsPresenter

    private fun checkPermission(){
        // Below API 23, permissions are granted at install time, so the image is saved directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permList = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val requestPermList: MutableList<String> = ArrayList()
            for (perm in permList)
                // Only the missing permissions are requested. For example, if read is granted and
                // write is not, the request array holds just the write permission.
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) requestPermList.add(perm)

            if (requestPermList.isNotEmpty())
                // The save is deferred to onRequestPermissionsResult, which checks for this same
                // request code 0.
                PermissionUtils.requestPermissions(this@SettingContactUsActivity, requestPermList.toTypedArray(), 0)
            else
                savePhoto()

        } else
            savePhoto()

    }

    private fun savePhoto(){
        // Saves the ImageView's current rendering, not the original image source, so an unloaded
        // view is saved as it appears.
        ImageUtils.save2Album(ImageUtils.view2Bitmap(iv_photo), Bitmap.CompressFormat.JPEG, true)
        showToastLong("图片保存成功")
    }

    @AfterViews
    fun initView() {
        createCenterTitle("联系我们")

        val qrCode = SPStaticUtils.getString("qr_code_complement")
        // SPStaticUtils returns an empty string when the key is absent, and then no image is
        // loaded.
        if(qrCode.isNotEmpty())
            ImageLoader2.getInstance().loadImage(this, qrCode, iv_photo)

        // Long press saves the QR code image
        iv_photo.setOnLongClickListener {
            checkPermission()
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingContactUsPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        settingContactUsPresenter.onDestroy(this)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The result must be non-empty, so a cancelled dialog saves nothing. Any denial also saves
        // nothing. Re-entering checkPermission re-verifies both permissions before saving.
        if(requestCode == 0 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }){
            checkPermission()
        }
    }

    companion object {
        private val logger = Logger.getLogger(SettingContactUsActivity::class.java)
    }

}
