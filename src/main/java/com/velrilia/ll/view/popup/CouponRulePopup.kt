/*
 * Shows a centered, read-only rules dialog with a given title and body and a single confirm
 * button. onCreate runs initView after XPopup inflates the layout, and pressing confirm reports
 * true through the ResultCallback and then dismisses.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.TextView
import app.callback.ResultCallback
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

class CouponRulePopup(
    context: Context,
    val title: String,
    val content: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    private lateinit var tv_confirm:TextView
    private lateinit var tv_title:TextView
    private lateinit var tv_content:TextView
    private fun initView(){
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_title.text = title
        tv_content.text = content

        // This is the only button wired, so true is the only value the callback can receive from
        // this popup.
        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_coupon_rule

    /**
     * 80% of the value XPopupUtils.getAppWidth returns. For example, 1080 gives 864.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * .8f).toInt()

    override fun onDestroy() {
        super.onDestroy()
    }

}
