/*
 * Extends IBaseView with a switch result carrying success, a nullable Setting and a message, plus
 * onShowMsgNotifyPermission with a checked flag.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.Setting

interface ISettingNewMessageActivity : IBaseView {
    fun onSkinSwitchResponse(success: Boolean, result: Setting?, msg: String)
    fun onShowMsgNotifyPermission(isChecked: Boolean)
}
