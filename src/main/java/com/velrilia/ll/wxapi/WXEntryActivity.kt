package com.velrilia.ll.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.support.IWxSupport
import javax.inject.Inject

/**
 * WeChat returns sign-in (and mini program) results to this screen. The intent is handed to the
 * WeChat support, whose API decodes it and reports the result to the support's own handler; the
 * screen closes at once. Without the WeChat API (no app or no settings) nothing is reported, so the
 * user stays signed out.
 */
class WXEntryActivity : Activity() {

    @Inject
    lateinit var wxSupport: IWxSupport

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject first: wxSupport is lateinit, so handing the intent over before injection throws.
        ComponentUtils.inject(this)
        wxSupport.handleIntent(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent() would still return the intent this screen was created
        // with.
        setIntent(intent)
        wxSupport.handleIntent(intent)
        finish()
    }
}
