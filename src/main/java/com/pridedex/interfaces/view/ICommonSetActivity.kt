/*
 * One settings result callback with a success flag, a nullable Setting and a nullable message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.Setting

interface ICommonSetActivity : IBaseView {
    fun onSettingResponse(success: Boolean, setting: Setting?, message: String?)
}
