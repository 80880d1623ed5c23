/*
 * Shows a centered error message with two buttons, both of which only dismiss the popup and report
 * nothing to the caller. onCreate runs initView after XPopup inflates the layout. initView binds
 * the views, routes both button clicks to this class's onClick and sets the message text, while
 * the title keeps whatever the layout defines.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class ErrorPopup(context: Context, val content: String) : CenterPopupView(context), View.OnClickListener {

    private lateinit var  tv_switch_title:TextView
    private lateinit var  tv_cancel:TextView
    private lateinit var  tv_determine:TextView
    private lateinit var  tv_content:TextView
    private fun initView(){
        tv_switch_title = findViewById(R.id.tv_switch_title)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_determine = findViewById(R.id.tv_determine)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel.setOnClickListener(this)
        tv_determine.setOnClickListener(this)
        tv_content.text = content
    }
    /**
     * Dispatches on view id, and any id other than the two buttons is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.tv_determine -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_error

    /**
     * 90% of the value XPopupUtils.getAppWidth returns, for example 972 out of 1080.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * .9f).toInt()

    /**
     * Shows message through the utilcode ToastUtils builder.
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }

}
