/*
 * Supplies the singleton IRiskSupport, which owns a main-looper Handler and has an empty
 * getRiskControlToken.
 */
package com.velrilia.ll.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pridedex.interfaces.support.IRiskCallBack
import com.pridedex.interfaces.support.IRiskSupport
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
open class RiskSupportImpl(val context: Context) : IRiskSupport {
    companion object {
        private val logger: Logger = Logger.getLogger(RiskSupportImpl::class.java)
    }

    /**
     * Bound to the main looper, so any runnable posted to it runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())


    /**
     * Returns immediately without calling callBack.
     */
    override fun getRiskControlToken(ip: String, userAccount: String, scene: Int, callBack: IRiskCallBack) {
    }
}
