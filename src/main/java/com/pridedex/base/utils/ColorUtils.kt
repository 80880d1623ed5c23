/*
 * Resolves a colour resource id via the application context, so callers need no context.
 */
package com.pridedex.base.utils

import androidx.core.content.ContextCompat
import com.pridedex.base.mvp.BaseApplication

object ColorUtils {

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(BaseApplication.getAppContext(), resId)
}
