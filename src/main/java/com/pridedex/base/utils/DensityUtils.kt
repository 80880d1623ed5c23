package com.pridedex.base.utils

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.pridedex.base.mvp.BaseApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DensityUtils {

    /**
     * dp to px, rounded to the nearest pixel, with the screen density of the given context or,
     * without one, of the system.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        // Without a context, the system's display metrics are used.
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncating rounds half up. 10 dp at density 2.625 gives 26.25 + 0.5,
        // truncated to 26.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * This overload and those below always use the system density.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = dp2px(null, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dip2px(dp: Float): Int = dp2px(null, dp)

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(null, dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(null, dp)

    /**
     * Color of a resource, read through the application context.
     */
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(BaseApplication.getAppContext(), resId)

    /**
     * Parses a server time "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun parseDate(text: String): Date =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text)!!
}
