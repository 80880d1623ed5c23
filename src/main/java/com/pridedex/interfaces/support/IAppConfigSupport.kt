/*
 * Contract around a recommend list, a goods list and settings. getSettingFromRemote reports
 * through a nullable IBaseCallback, while getSettingFromLocal returns a nullable SettingsResponse
 * directly. setGoodsList and getGoodsList both allow null.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.SettingsResponse

interface IAppConfigSupport {
    fun addRecommendList(list: List<ClientEntity>)
    fun getSettingFromRemote(callback: IBaseCallback<SettingsResponse>?)
    /**
     * Returns a nullable ClientEntity, so callers must handle a null result for the given
     * targetId.
     */
    fun getTargetRecommendNextOne(targetId: String): ClientEntity?
    fun setGoodsList(list: List<DiamondGoodsBean>?)
    fun clearRecommendList()
    fun getGoodsList(): List<DiamondGoodsBean>?
    fun getSettingFromLocal(): SettingsResponse?
}
