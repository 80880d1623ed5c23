/*
 * A centered dialog that shows a title and a hinted text field; confirming passes the trimmed text
 * to the callback and closes it, while cancelling only closes it. The views are looked up in
 * onCreate, once the base popup has inflated the layout from getImplLayoutId, so the lateinit
 * fields can only be used after that.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

@SuppressLint("ViewConstructor", "NonConstantResourceId")
class InputPopup(context: Context, val title: String, val hint: String, val callback: ResultCallback<String>) :
    CenterPopupView(context), View.OnClickListener {

    /**
     * Assigned in initView, so reading any of these before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var et_invitation_code: EditText
    private lateinit var tv_cancel: TextView
    private lateinit var tv_determine: TextView
    private lateinit var tv_title: TextView

    private fun initView() {
        et_invitation_code = findViewById(R.id.et_invitation_code)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_determine = findViewById(R.id.tv_determine)
        tv_title = findViewById(R.id.tv_title)
        tv_title.text = title
        et_invitation_code.hint = hint
        tv_cancel.setOnClickListener(this)
        tv_determine.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input
    }

    //返回自定义弹窗的宽度
    override fun getMaxWidth(): Int {
        // Caps the dialog at 90% of the app width, for example 1080 px gives 972 px.
        return (XPopupUtils.getAppWidth(context) * .9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_determine -> {
                // The text is trimmed and may be empty; the callback runs before dismiss, so it
                // still sees the popup as showing.
                callback.onCallback(et_invitation_code.text.toString().trim())
                dismiss()
            }
        }
    }

    fun toast(message: String) {
        ToastUtils.make().show(message)
    }
}
