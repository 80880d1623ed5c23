/*
 * Extends IBaseView with two callbacks, each receiving a nullable entity: a WechatStatusEntity
 * after a settings submit, and a WechatInfoEntity.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.WechatInfoEntity
import com.pridedex.interfaces.entities.WechatStatusEntity

interface ISetWechatActivity : IBaseView {
    fun onSubmitWechatSettings(data: WechatStatusEntity?)
    fun onWechatInfo(data: WechatInfoEntity?)
}
