/*
 * Shows a centered dialog offering to contact customer service, with the title, body and secondary
 * button label passed in. Once XPopup inflates the layout, onCreate runs initView, which binds the
 * views and wires the two buttons. The tv_kefu button reports true and the tv_text button reports
 * false through the ResultCallback, and each then dismisses the popup.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import app.callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class ContactCustomerServicePopup(
    context: Context,
    val title: String,
    val content: String,
    val text: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var tv_title:TextView
    private lateinit var tv_content:TextView
    private lateinit var tv_text:TextView
    private lateinit var tv_kefu:TextView
    /**
     * Each is bound in initView and cannot be used before onCreate.
     */
    private fun initView(){
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_text = findViewById(R.id.tv_text)
        tv_kefu = findViewById(R.id.tv_kefu)
        tv_title.text = title
        tv_content.text = content
        tv_text.text = text
        // The callback fires before dismiss, so the caller learns the choice while the popup is
        // still showing.
        tv_text.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        tv_kefu.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_complete -> {
                callback.onCallback(true)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_contact_customer_service

    /**
     * 90% of the value XPopupUtils.getAppWidth returns. For example, 1080 gives a cap of 972.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * .9f).toInt()

    /**
     * Shows message through the utilcode ToastUtils builder.
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }

}
