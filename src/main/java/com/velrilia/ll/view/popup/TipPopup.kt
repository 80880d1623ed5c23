/*
 * The consent message is one spannable string with two clickable labels, and both labels call
 * openLink. If settings are cached, openLink routes to the web view. Otherwise it stores the link
 * in pendingLink and asks the presenter for settings. The answer comes back through
 * onSettingsResponse, which caches the settings and replays the stored link, or clears it and
 * shows a toast on failure.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.ext.transform
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.ITipPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.ITipPopup
import com.velrilia.ll.R
import javax.inject.Inject

/**
 * Privacy and user agreement consent: agree reports true, disagree reports false, each then
 * dismissing. The agreement addresses are only requested when one of the links is tapped.
 */
class TipPopup(context: Context, val callback: ResultCallback<Boolean>) : CenterPopupView(context), ITipPopup {

    @Inject
    lateinit var tipPresenter: ITipPresenter

    @Inject
    lateinit var routerService: IRouterManager

    private lateinit var tv_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var tv_disagree: TextView
    private lateinit var tv_agree: TextView

    private var settings: SettingsResponse? = null

    // The link tapped while the settings were loading: 1 user agreement, 2 privacy policy.
    private var pendingLink = 0

    override fun onCreate() {
        super.onCreate()
        ComponentUtils.inject(this, context)
        tipPresenter.onCreate(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        tipPresenter.onDestroy(this)
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_disagree = findViewById(R.id.tv_disagree)
        tv_agree = findViewById(R.id.tv_agree)

        tv_title.text = "用户协议与隐私政策"
        tv_disagree.text = "不同意"
        tv_agree.text = "同意并继续"

        val text = SpannableStringBuilder()
        text.append("感谢您的信任！在使用前，请您仔细阅读并充分理解")
        appendLink(text, "《用户协议》", 1)
        text.append("和")
        appendLink(text, "《隐私政策》", 2)
        text.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意并继续”即表示您已阅读并同意上述协议；" +
                "在您同意之前，我们不会收集您的个人信息。")
        tv_content.text = text
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight keeps a tapped label from flashing a background color.
        tv_content.movementMethod = LinkMovementMethod.getInstance()
        tv_content.highlightColor = Color.TRANSPARENT

        // The result goes out before dismiss. Closing the popup any other way never calls the
        // callback.
        tv_agree.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
        tv_disagree.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, link: Int) {
        // The span covers exactly the label: start is the length before appending and the end is
        // the length after. With EXCLUSIVE_EXCLUSIVE, text appended right after it, such as 和,
        // does not join the link.
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink(link)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF4B7A")
                ds.isUnderlineText = false
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each tap made while a request is in flight overwrites pendingLink and sends another
     * getSettings. For example, tapping the user agreement (1) and then the privacy policy (2)
     * before any answer means the first successful answer opens only the privacy page.
     */
    private fun openLink(link: Int) {
        val loaded = settings
        if (loaded == null) {
            pendingLink = link
            tipPresenter.getSettings()
            return
        }
        val protocol = loaded.prootocolUrl
        // Any link value other than 1 opens the privacy page. protocol?.user is null when the
        // settings carry no prootocolUrl, and transform then receives null along with its fixed
        // second argument.
        if (link == 1) {
            routerService.routeToPath(context, "/ui/webview", mapOf(
                    "type" to 0,
                    "title" to "用户协议",
                    "url" to protocol?.user.transform("http://203.0.113.10:8081/user-protocol")))
        } else {
            routerService.routeToPath(context, "/ui/webview", mapOf(
                    "type" to 0,
                    "title" to "隐私协议",
                    "url" to protocol?.policy.transform("http://203.0.113.10:8081/policy")))
        }
    }

    /**
     * Clearing pendingLink on failure keeps a later successful answer from opening a link tapped
     * before the failure. On success the link is read and cleared before openLink runs. Because
     * settings is now set, openLink routes at once instead of storing the link again.
     */
    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?) {
        if (!success || settings == null) {
            pendingLink = 0
            ToastUtils.make().show(if (message.isNullOrBlank()) "协议加载失败，请稍后重试" else message)
            return
        }
        this.settings = settings
        val link = pendingLink
        pendingLink = 0
        if (link != 0) openLink(link)
    }

    /**
     * For example, a 1080 px app width gives 1080 × 0.85 = 918.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip
    }
}
