package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.velrilia.ll.R

/**
 * Avatar rules before picking: choosing reports true, cancel reports false, each then closing.
 * sex 2 also gets the rule that the avatar must match the real-person certification.
 */
class UploadAvatarPopup(
    context: Context,
    val sex: Int,
    val callback: (Boolean) -> Unit
) : BottomPopupView(context) {

    private lateinit var tv_tips: TextView
    private lateinit var tv_upload: TextView
    private lateinit var tv_cancel: TextView

    private fun initView() {
        tv_tips = findViewById(R.id.tv_tips)
        tv_upload = findViewById(R.id.tv_upload)
        tv_cancel = findViewById(R.id.tv_cancel)

        var tips = "1. 请上传本人真实、清晰的正脸照片\n2. 禁止使用明星、网图、卡通或他人照片\n3. 头像审核通过后才会展示"
        // Only sex 2 gets the fourth rule; any other value shows the first three.
        if (sex == 2) {
            tips += "\n4. 头像需与真人认证为同一人"
        }
        tv_tips.text = tips

        tv_upload.setOnClickListener {
            // The caller hears the choice before the popup closes; closing any other way calls the
            // callback with neither value.
            callback(true)
            dismiss()
        }
        tv_cancel.setOnClickListener {
            callback(false)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_upload_avatar
    }
}
