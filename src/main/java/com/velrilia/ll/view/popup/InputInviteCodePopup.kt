/*
 * A centered dialog for entering an invitation code. Confirming with text passes the trimmed code
 * to the callback and closes the dialog; an empty field shows a toast instead. Cancel just closes
 * it. onCreate binds the views and routes both buttons to onClick.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

/**
 * The callback is called at most once per confirm, and only when the field is non-empty.
 */
class InputInviteCodePopup(context: Context, val callback : ResultCallback<String>) : CenterPopupView(context), View.OnClickListener {

    private lateinit var et_invitation_code: EditText
    private lateinit var tv_cancel: TextView
    private lateinit var tv_determine: TextView

    private fun initView() {
        // Ids come from two R classes. The cancel id uses the imported R class, matching the
        // constant its branch in onClick compares against.
        et_invitation_code = findViewById<EditText>(com.velrilia.ll.R.id.et_invitation_code)
        tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        tv_determine = findViewById<TextView>(com.velrilia.ll.R.id.tv_determine)
        tv_cancel.setOnClickListener(this)
        tv_determine.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_cancel->{
                dismiss()
            }
            com.velrilia.ll.R.id.tv_determine->{
                // Emptiness is tested on the raw text, while the callback gets it trimmed, so "
                // AB12 " is sent as "AB12".
                if(et_invitation_code.text.toString().isNotEmpty()) {
                    callback.onCallback(et_invitation_code.text.toString().trim())
                    dismiss()
                } else {
                    toast("请输入邀请码")
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return com.velrilia.ll.R.layout.popup_input_invite_code
    }

    override fun getMaxWidth(): Int {
        // The dialog is capped at 0.9 of the width returned by XPopupUtils.getAppWidth, leaving a margin
        // at each side.
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Views are bound after super.onCreate, when the layout from getImplLayoutId is in place.
        initView()
    }


    /**
     * Unlike the greeting popup's toast, this one keeps the default short duration.
     */
    fun toast(message :String) {
        ToastUtils.make()
            .show(message)
    }
}
