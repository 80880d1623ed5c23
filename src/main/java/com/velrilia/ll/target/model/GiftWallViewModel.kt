/*
 * Runs the gift-wall requests: setting the status, fetching the list and fetching the config
 * switch, each inside launchOn and wrapped in runCatching around mCommonRepository.executeRequest.
 * Results are published through LiveData with postValue. Status failures go to the shared
 * onShowMessageEvent, while list failures have their own event.
 */
package com.velrilia.ll.target.model

import androidx.lifecycle.MutableLiveData
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.interfaces.entities.request.GiftWallEntity
import com.pridedex.interfaces.entities.request.SetGiftWallRequest

class GiftWallViewModel:CommonViewModel() {
    /**
     * 获取送礼墙列表成功事件
     * */
    val onGetGiftWallListSuccessEvent = MutableLiveData<List<GiftWallEntity>>()

    /**
     * 获取送礼墙列表失败事件
     * */
    val onGetGiftWallListFailedEvent = MutableLiveData<String>()

    /**
     * 获取送礼墙配置开关成功事件
     * */
    val onGetGiftWallStatusSuccessEvent = MutableLiveData<String>()
    /**
     * 设置送礼墙状态成功事件
     * */
    val onSetGiftWallStatusSuccessEvent = MutableLiveData<String>()

    /**
     * 设置送礼墙状态
     * */
    fun setGiftWallStatus(value:String){
        launchOn {
            runCatching {
                // The success callback posts the requested value rather than a response body, so
                // observers receive exactly what was sent.
                mCommonRepository.executeRequest(mService.setGiftWallConfig(SetGiftWallRequest(value)), success = {
                    onSetGiftWallStatusSuccessEvent.postValue(value)
                }, failed = {
                    onShowMessageEvent.postValue(it)
                })
            }.onFailure {
                // Exceptions thrown while building or running the request are turned into a
                // message through showCustomMsg.
                onShowMessageEvent.postValue(it.showCustomMsg)
            }
        }
    }

    /**
     * 获取赠送礼物列表
     * */
    fun getGiftWallList(){
        launchOn {
            runCatching {
                mCommonRepository.executeRequest(mService.getGiftWallList(), success = {
                    onGetGiftWallListSuccessEvent.postValue(it)
                }, failed = {
                    onGetGiftWallListFailedEvent.postValue(it)
                })
            }.onFailure {
                // Both reported and thrown list errors reach one observer, kept apart from the
                // shared message event.
                onGetGiftWallListFailedEvent.postValue(it.showCustomMsg)
            }
        }
    }

    /**
     * 获取送礼墙配置开关
     * */
    fun getGiftWallStatus(){
        launchOn {
            runCatching {
                mCommonRepository.executeRequest(mService.getGiftWallConfig(), success = {
                    onGetGiftWallStatusSuccessEvent.postValue(it)
                }, failed = {
                    onShowMessageEvent.postValue(it)
                })
            }.onFailure {
                onShowMessageEvent.postValue(it.showCustomMsg)
            }
        }
    }
}
