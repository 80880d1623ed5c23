package com.velrilia.ll.support

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.pridedex.base.mvp.ActivityCollector
import org.apache.log4j.Logger

/**
 * Leaves the app from the exit popups: every screen is finished and the process ends.
 */
class ExitAppAction(private val context: Context) : () -> Unit {

    companion object {
        private val logger = Logger.getLogger(ExitAppAction::class.java)
    }

    override fun invoke() {
        logger.info("exit app from ${context.javaClass.simpleName}")
        // finishAffinity closes the task's screens first and exitApp then ends the process; with
        // no activity left only exitApp runs.
        ActivityCollector.getLastActivity()?.finishAffinity()
        AppUtils.exitApp()
    }
}
