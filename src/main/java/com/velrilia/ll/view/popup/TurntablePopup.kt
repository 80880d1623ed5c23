/*
 * Hosts a web lottery page inside a centered popup and maps its script bridge onto app actions.
 * onCreate injects the fields and registers the popup with the presenter, and only then builds the
 * WebView and loads url. The bridge callbacks close the popup, open a payment popup or parse a
 * prize list into a result popup. onDestroy unregisters from the presenter and destroys the
 * WebView, while onDismiss triggers the balance refresh.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.base.JavaScriptMethods
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.entities.ImageEntity
import com.pridedex.interfaces.presenter.ITurntablePresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ITurntablePopup
import com.velrilia.ll.R
import javax.inject.Inject

/**
 * 转盘: the lottery page at url in a web view. The page reports prizes and a lack of balance
 * through the "Client" bridge; the balance is refreshed once the popup closes.
 */
class TurntablePopup(context: Context, val url: String) : CenterPopupView(context), ITurntablePopup {

    @Inject
    lateinit var turntablePresenter: ITurntablePresenter

    @Inject
    lateinit var loginService: ILoginSupport

    private lateinit var wv_turntable: WebView
    private lateinit var iv_close: ImageView

    /**
     * The page needs JavaScript for its bridge, and the two suppressed lint warnings are about
     * exactly these settings.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initView() {
        wv_turntable = findViewById(R.id.wv_turntable)
        iv_close = findViewById(R.id.iv_close)
        iv_close.setOnClickListener { dismiss() }

        val settings = wv_turntable.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // LOAD_NO_CACHE makes each opening fetch the page anew instead of reusing a copy from an
        // earlier visit.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv_turntable.webViewClient = WebViewClient()
        // The cast requires the popup to be built with an Activity context; any other Context
        // fails here with a ClassCastException.
        wv_turntable.addJavascriptInterface(JavaScriptMethods(context as Activity, wv_turntable, object : JavaScriptMethods.Callback {
            override fun updatePopup() {
                // Not used by the lottery page.
            }

            override fun onBack() {
                dismiss()
            }

            override fun posterSharingPopup(url: String) {
                // Not used by the lottery page.
            }

            override fun showWinReward(result: String) {
                showReward(result)
            }

            override fun lackOfBalance() {
                XPopup.Builder(context).asCustom(PayPopup("1", context)).show()
            }
        }), "Client")
        wv_turntable.loadUrl(url)
    }

    /**
     * The page sends the prizes as a JSON array of {name, url}; anything else shows no popup.
     */
    private fun showReward(result: String) {
        val prizes: MutableList<ImageEntity>? = try {
            // Example: a JSON object instead of an array makes Gson throw JsonSyntaxException,
            // which is caught as null, while a well-formed "[]" parses to an empty list; both stop
            // at the check that follows.
            Gson().fromJson(result, object : TypeToken<MutableList<ImageEntity>>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        }
        if (prizes.isNullOrEmpty()) return
        XPopup.Builder(context).asCustom(LotteryResultPopup(context, "恭喜获得", prizes)).show()
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before turntablePresenter and loginService are touched, since reading an unset
        // lateinit property throws.
        ComponentUtils.inject(this, context)
        turntablePresenter.onCreate(this)
        initView()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Spins and prizes change the balance on the server.
        loginService.refreshClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        turntablePresenter.onDestroy(this)
        wv_turntable.destroy()
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the app width, e.g. 1080 px gives 972.
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_turntable
    }
}
