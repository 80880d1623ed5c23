/*
 * Builds a centred popup that shows a web page and a single confirm button. onCreate inflates the
 * layout from getImplLayoutId and then runs initView, which finds the views, sets up the WebView,
 * starts loading url and wires the button. The WebView is created with the popup and destroyed in
 * onDestroy, and getMaxWidth limits the popup to 90% of the app width.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.callback.ResultCallback
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velrilia.ll.R

/**
 * Shows the page at url (an agreement) in the popup; the button reports true and closes.
 */
class WebviewPopup(
    context: Context,
    val url: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    /**
     * Both are assigned in initView, which onCreate calls, so any use before onCreate throws
     * because the lateinit is still unset.
     */
    private lateinit var wv_content: WebView
    private lateinit var tv_confirm: TextView

    private fun initView() {
        wv_content = findViewById(R.id.wv_content)
        tv_confirm = findViewById(R.id.tv_confirm)

        // DOM storage lets pages that keep state in localStorage run. Wide viewport together with
        // overview mode scales a page laid out for desktop width down to fit the popup.
        val settings = wv_content.settings
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // The cache is skipped, so every time the popup opens the page is fetched again and its
        // latest text is shown.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Links inside the agreement open in the popup rather than in a browser.
        wv_content.webViewClient = WebViewClient()
        wv_content.loadUrl(url)

        // The callback is called only from this button, always with true, and before dismiss. If
        // the popup closes any other way, nothing is reported.
        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the popup's own teardown, which frees its page and
        // renderer resources.
        wv_content.destroy()
    }

    /**
     * For example, an app width of 1080 px gives 1080 * 0.9 = 972 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_webview
    }
}
