package com.velrilia.ll.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.support.IWxSupport
import javax.inject.Inject

/**
 * WeChat returns payment results to this screen. The intent is handed to the WeChat support, whose
 * handler records paid, failed or cancelled; the screen closes at once. Without the WeChat API
 * nothing is reported and the order stays unpaid.
 */
class WXPayEntryActivity : Activity() {

    @Inject
    lateinit var wxSupport: IWxSupport

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject first: wxSupport is lateinit, so handleIntent before injection throws.
        ComponentUtils.inject(this)
        wxSupport.handleIntent(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() on the new payment result, not the one that created the screen.
        setIntent(intent)
        wxSupport.handleIntent(intent)
        finish()
    }
}
