/*
 * Shows a centered notice with a single button whose tap reports true to the caller and closes the
 * popup. The type argument picks the background art and small layout tweaks. A blank title or
 * button text keeps whatever popup_notice already shows.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callback.ResultCallback
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

@SuppressLint("ViewConstructor")
class NoticePopup(
    context: Context,
    val title: String,
    val content: String,
    val btnTxt: String,
    val type: Int,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var tv_btn: TextView
    private lateinit var iv_bg : ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notice
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_btn = findViewById(R.id.tv_btn)
        iv_bg = findViewById(R.id.iv_bg)
        // Only non-blank values overwrite the layout text, so an empty title or button label keeps
        // the layout defaults.
        if (title.isNotBlank()) {
            tv_title.text = title
        }
        if (btnTxt.isNotBlank()) {
            tv_btn.text = btnTxt
        }
        tv_content.text = content
        tv_btn.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
        // A type outside 0 to 2 changes nothing here and leaves the layout's own background.
        when(type) {
            0-> {
                iv_bg.setImageResource(R.mipmap.bg_notice_common)
            }
            1 -> {
                // INVISIBLE rather than GONE, so the title keeps its space and the rest of the
                // layout does not shift.
                tv_title.visibility = View.INVISIBLE
                iv_bg.setImageResource(R.mipmap.bg_notice_young)
            }
            2-> {
                // Edits the title's existing margin params in place, moving the title 50 dp down
                // after conversion to pixels.
                val lp = tv_title.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = SizeUtils.dp2px(50F)
                iv_bg.setImageResource(R.mipmap.bg_mission)
            }
        }
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
