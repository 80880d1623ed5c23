package deviceid

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * Device identifiers sent with login and device reports. Only ids the platform really hands out
 * are returned, otherwise "": no OAID provider (MSA SDK) is built in, so the OAID is always "";
 * the IMEI is read only below Android 10 with READ_PHONE_STATE granted.
 */
object DeviceIdUtils {

    private var appContext: Context? = null
    private var oaid: String? = null
    private var imei: String? = null

    @JvmStatic
    fun preInit(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun init(context: Context) {
        // Only the first context is kept here; preInit, by contrast, always overwrites it.
        if (appContext == null) preInit(context)
    }

    /** Reads the ids once; the getters read them on first use otherwise. */
    @JvmStatic
    fun loadIds(context: Context) {
        // "" rather than null makes the getters load only once; imei likewise, as readImei never
        // returns null.
        oaid = ""
        imei = readImei(context.applicationContext)
    }

    @JvmStatic
    fun getOaid(context: Context): String? {
        if (oaid == null) loadIds(context)
        return oaid
    }

    @JvmStatic
    fun getImei(context: Context): String? {
        if (imei == null) loadIds(context)
        return imei
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    private fun readImei(context: Context): String {
        // Android 10 and later give ordinary apps no IMEI, so it is not asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return ""
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // getImei exists from API 26; older releases only have getDeviceId.
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony.imei else telephony.deviceId
        return id ?: ""
    }
}
