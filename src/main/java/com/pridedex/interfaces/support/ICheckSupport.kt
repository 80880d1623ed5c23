/*
 * Contract mixing Boolean checks with requests that return nothing. checkConsumption returns its
 * answer directly, getConsumptionFirst reports through an OnGetConsumptionListener, and
 * getConsumption and getChatConsumption return nothing.
 */
package com.pridedex.interfaces.support

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context

interface ICheckSupport {
    fun checkCallPermission(): Boolean
    fun checkConsumption(targetId: String, type: String): Boolean
    fun checkDrawOverlaysPermission()
    /**
     * stopCheckInstalledAccessibilityService is the matching stop call for this check.
     */
    fun checkInstalledAccessibilityService()
    fun checkRealCertify(): Boolean
    fun getChatConsumption(targetId: String, type: String)
    fun getConsumption(targetId: String, type: String)
    fun getConsumptionFirst(targetId: String, type: String, onGetConsumptionListener: OnGetConsumptionListener)
    /**
     * Returns the platform's AccessibilityServiceInfo entries as a read-only List.
     */
    fun getInstalledAccessibilityServiceList(): List<AccessibilityServiceInfo>
    /**
     * Takes a Context, unlike startNotificationSetting, which takes none.
     */
    fun isStartNotificationSetting(context: Context): Boolean
    fun requestFloatWindowNeedPermission()
    fun startNotificationSetting()
    fun checkIncomeInfoRealCertify(): Boolean
    fun checkIsIdCardAuth(): Boolean
    fun stopCheckInstalledAccessibilityService()
}
