/*
 * Shows a centered popup about exchanging a WeChat contact, switching between two layouts by type:
 * 0 explains how much intimacy is still missing and offers a continue action, while any other
 * value shows the code with a copy button. onCreate calls initView after the layout is inflated,
 * and initView binds every view and builds the clip. A warning text built from HTML has its link
 * spans rewritten so that tapping a link opens a WebviewPopup instead of using the default URLSpan
 * behavior.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.lxj.xpopup.XPopup
import io.rong.callkit.R

class ExchangeWechatPopup(
    context: Context,
    val type: Int,
    var data: WechatStatusEntity,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    private lateinit var tvIntimacy: TextView
    private lateinit var llInsufficient: LinearLayout
    private lateinit var tvSetReminder: TextView
    private lateinit var llCopy: LinearLayout
    private lateinit var tvCancel1: TextView
    private lateinit var tvCopy: TextView
    private lateinit var llSatisfy: LinearLayout
    private lateinit var tvWechatNumber: TextView
    private lateinit var tvRemind: TextView
    private lateinit var llContinue: LinearLayout
    private lateinit var tvCancel: TextView
    private lateinit var tvContinue: TextView
    /**
     * Both clipboard fields are lateinit and set only in initView, so touching them before
     * onCreate throws.
     */
    private lateinit var clipboardManager: ClipboardManager
    private lateinit var clipData: ClipData

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exchange_wechat
    }

    /**
     * Html.fromHtml turns each anchor tag into a URLSpan; each one is passed to setLinkClickable,
     * which swaps it for a ClickableSpan over the same text range.
     */
    private fun getClickableHtml(html: String): CharSequence {
        val spannedHtml: CharSequence = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    private fun initView() {
        clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is built once from the current data.code, so reassigning data after onCreate
        // does not change what the copy button copies.
        clipData = ClipData.newPlainText(null, data.code)
        tvIntimacy = findViewById(R.id.tv_popup_intimacy)
        llInsufficient = findViewById(R.id.ll_insufficient)
        tvSetReminder = findViewById(R.id.tv_set_reminder)
        llCopy = findViewById(R.id.ll_copy)
        tvCancel1 = findViewById(R.id.tv_cancel1)
        tvCopy = findViewById(R.id.tv_copy)
        llSatisfy = findViewById(R.id.ll_satisfy)
        tvWechatNumber = findViewById(R.id.tv_wechat_number)
        tvRemind = findViewById(R.id.tv_remind)
        llContinue = findViewById(R.id.ll_continue)
        tvCancel = findViewById(R.id.tv_cancel)
        tvContinue = findViewById(R.id.tv_continue)
        // The value is rounded to one decimal with the default locale, e.g. 3.46 becomes "3.5",
        // and some locales use a comma as the separator.
        val pointOneNum = String.format("%.1f", data.current)
        tvIntimacy.text = "你与她的亲密度：${pointOneNum}"
        tvWechatNumber.text = data.code
        // Type 0 shows the insufficient and continue sections; any other type shows the copy and
        // satisfy sections.
        if (type == 0) {
            llInsufficient.visibility = View.VISIBLE
            llCopy.visibility = View.GONE
            llSatisfy.visibility = View.GONE
            llContinue.visibility = View.VISIBLE
            tvSetReminder.text =
                "她设置了亲密度满${String.format("%.1f", data.intimacy)}后可查看微信，还差${String.format("%.1f", data.gap)}即可查看她的微信"
        } else {
            llInsufficient.visibility = View.GONE
            llCopy.visibility = View.VISIBLE
            llSatisfy.visibility = View.VISIBLE
            llContinue.visibility = View.GONE
        }
        val content =
            "平台以外沟通交流，涉及金钱相关内容，请保持高度警惕，<br><br>谨防被骗，详见<a href='" + data.url + "'>《晴川防欺诈宣传》</a>"
        tvRemind.setText(getClickableHtml(content))
        // Without a LinkMovementMethod, the TextView does not forward touches to the
        // ClickableSpan, and the link cannot be tapped.
        tvRemind.setMovementMethod(LinkMovementMethod.getInstance())
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvCancel1.setOnClickListener {
            dismiss()
        }
        tvContinue.setOnClickListener {
            // The callback is invoked only here, and always with true, before the popup closes;
            // the cancel buttons close it without calling back.
            callback.onCallback(true)
            dismiss()
        }
        tvCopy.setOnClickListener {
            clipboardManager.setPrimaryClip(clipData)
            toast("复制成功")
        }
    }

    // Replaces the URL span with one that opens the link in a web view popup
    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        // Start, end and flags are read before the span is removed, because they cannot be queried
        // afterwards.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                XPopup.Builder(context).asCustom(WebviewPopup(context, urlSpan.url) { }).show()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call applies the default link styling, and the next two lines override
                // its underline and color.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#EB6C78")
            }
        }
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    override fun onCreate() {
        // Must follow super.onCreate so that the layout exists when initView calls findViewById.
        super.onCreate()
        initView()
    }

    fun toast(message: String) {
        ToastUtils.make().show(message)
    }
}
