package com.pridedex.base.base

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Bridge object a WebView page calls through JavaScript. The page's calls arrive on a WebView
 * thread; each one is passed to the callback on the UI thread while the activity is alive.
 */
class JavaScriptMethods(
    private val activity: Activity,
    private val webView: WebView,
    private val callback: Callback
) {

    interface Callback {
        fun updatePopup()
        fun onBack()
        fun posterSharingPopup(url: String)
        fun showWinReward(result: String)
        fun lackOfBalance()
    }

    /**
     * Every bridge call goes through here, so callbacks run on the UI thread and never on the
     * WebView's calling thread.
     */
    private fun post(action: () -> Unit) {
        webView.post {
            // Checked when the posted action runs, not when the page calls, so a call queued just
            // before the activity finishes is dropped.
            if (!activity.isFinishing) action()
        }
    }

    /**
     * Only methods with this annotation can be called from page script.
     */
    @JavascriptInterface
    fun updatePopup() {
        post { callback.updatePopup() }
    }

    @JavascriptInterface
    fun onBack() {
        post { callback.onBack() }
    }

    @JavascriptInterface
    fun posterSharingPopup(url: String) {
        post { callback.posterSharingPopup(url) }
    }

    @JavascriptInterface
    fun showWinReward(result: String) {
        post { callback.showWinReward(result) }
    }

    @JavascriptInterface
    fun lackOfBalance() {
        post { callback.lackOfBalance() }
    }
}
