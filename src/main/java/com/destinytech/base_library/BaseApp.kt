package com.destinytech.base_library

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.pridedex.base.mvp.BaseApplication

/**
 * Application base of the MVVM screens; gives static access to the running application and starts
 * ARouter, which opens those screens by path.
 */
abstract class BaseApp : BaseApplication() {

    companion object {
        @JvmField
        var application: Application? = null

        /**
         * Throws until onCreate has stored the application.
         */
        @JvmStatic
        fun getApplication(): Application = application!!
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before ARouter.init, so code reached from init can already call getApplication.
        application = this
        ARouter.init(this)
    }
}
