/*
 * Shows a web page in a WebView, configured from intent extras, with the screen layout bound by
 * annotation-generated code. The injected presenter is called with this activity in onCreate and
 * again in onDestroy. After the views are bound, initView sets the header from the extras and
 * calls setWebView. setWebView configures the settings, installs the two clients and a JavaScript
 * bridge, then loads the URL. MyWebView keeps http and https links inside this WebView and sends
 * other schemes to the system.
 */
package com.velrilia.ll.view.activity.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.velrilia.ll.view.popup.InvitePopup
import com.pridedex.base.base.JavaScriptMethods
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.presenter.IWebviewPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IUpdateAppSupport
import com.pridedex.interfaces.view.IWebviewActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import com.lxj.xpopup.XPopup

//注册Activity
@EActivity(resName = "activity_webview")
open class WebviewActivity : CommonActivity(), IWebviewActivity {
    @ViewById(resName = "webview")
    lateinit var webView: WebView

    @ViewById(resName = "tvBack")
    lateinit var tvBack: TextView

    /**
     * Read on first access, which happens in initView, after the intent is set.
     */
    private val centerTitle by lazy {
        intent.extras?.get("title") as String
    }

    private val url by lazy {
        intent.extras?.get("url") as String
    }
    /**
     * Type controls the screen: 1 and 3 hide the toolbar, 2 and 3 add the login token to the URL,
     * and 0 and 2 let the page title fill an empty header.
     */
    private val type by lazy {
        intent.extras?.getInt("type", 0) as Int
    }
    /**
     * Only ACTION_TYPE_WX_H5_PAY changes behaviour: the activity closes after a non-http link is
     * passed to the system.
     */
    private val actionType by lazy {
        intent.extras?.getInt("actionType", ACTION_TYPE_NORMAL) as Int
    }
    /**
     * An empty value means the page loads without a Referer header.
     */
    private val referer by lazy {
        intent.extras?.getString("referer") ?: ""
    }

    @Inject
    lateinit var webviewPresenter: IWebviewPresenter

    @Inject
    lateinit var appVersionService: IUpdateAppSupport

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * Runs after view binding, so webView, tvBack and mRlToolbar are ready to use.
     */
    @AfterViews
    fun initView() {
        createCenterTitle(centerTitle)
        if (type == 1 || type == 3) {
            mRlToolbar.visibility = View.GONE
        }
        setWebView(if (type == 2 || type == 3) "$url?token=${loginService.getToken()}" else url)
        tvBack.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webviewPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        webviewPresenter.onDestroy(this)
    }

    private fun showPosterSharingPopup(url: String?) {
        // A null or empty link shows no popup.
        if (url.isNullOrEmpty()) return
        // One of 1, 2 or 3, chosen at random and passed to InvitePopup.
        val randomInt = (1..3).random()

        XPopup.Builder(this)
            .setPopup(InvitePopup(this, "", url, randomInt) {
            }).show()
    }

    private fun setWebView(url: String) {
        var webSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true) //支持js
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false//解决图片不显示
        webSettings.displayZoomControls = false
        webSettings.setUseWideViewPort(true) //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setAppCacheEnabled(false) // 不使用应用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //不加载缓存内容
        webSettings.setDomStorageEnabled(true) //开启 DOM storage API 功能
        webSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN //支持内容重新布局
        webSettings.loadWithOverviewMode = true;//设置是否自适应屏幕宽度
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //支持https混合内容

        webView.webViewClient = MyWebView()
        webView.webChromeClient = MyWebViewSec()
        // The page can call these callbacks through the object named "Client". updatePopup shows
        // the loading indicator, which onOffLoading later hides.
        webView.addJavascriptInterface(JavaScriptMethods(this, webView, object : JavaScriptMethods.Callback {
            override fun updatePopup() {
                startLoading()
                appVersionService.getUpdateVersionWebView()
            }

            override fun onBack() {
                finish()
            }

            override fun posterSharingPopup(url: String) {
                showPosterSharingPopup(url)
            }

            override fun showWinReward(result: String) {

            }

            override fun lackOfBalance() {
            }

        }), "Client")
        // The Referer is sent as an extra header only on this first load.
        if (!referer.isNullOrEmpty()) {
            val additionalHttpHeaders: MutableMap<String, String> = HashMap()
            additionalHttpHeaders["Referer"] = referer
            webView.loadUrl(url, additionalHttpHeaders)
        } else
            webView.loadUrl(url)
    }

    inner class MyWebView : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The page title is used only when no title extra was given.
            if ((type == 0 || type == 2) && TextUtils.isEmpty(centerTitle)) {
                val centerTitle = view!!.title
                if (!TextUtils.isEmpty(centerTitle)) {
                    createCenterTitle(centerTitle)
                }
            }
        }

        /**
         * Returning true means the app handled the link. Returning false when an exception occurs,
         * such as no app accepting the scheme, lets the WebView handle the link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // 非http链接交给系统处理
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    startActivity(intent)
                    if (actionType == ACTION_TYPE_WX_H5_PAY) {
                        finish()
                    }
                } else {
                    view.loadUrl(url)
                }
                return true
            } catch (e: Exception) {
                //捕获异常避免抛出异常
                return false
            }
        }
    }

    class MyWebViewSec : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Hides the loading indicator that updatePopup started.
     */
    override fun onOffLoading() {
        stopLoading()
    }

    /**
     * Values for the "actionType" extra.
     */
    companion object {
        const val ACTION_TYPE_NORMAL = 0
        const val ACTION_TYPE_WX_H5_PAY = 1
    }
}
