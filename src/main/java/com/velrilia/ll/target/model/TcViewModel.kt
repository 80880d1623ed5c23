/*
 * Runs asynchronous requests and reports each outcome through a paired success and failure
 * LiveData field. Each request method starts a coroutine with launchOn and passes a service call
 * to mCommonRepository.executeRequest, whose callbacks post either the result or an error message.
 * runCatching catches any exception that escapes executeRequest and posts its showCustomMsg text
 * to the same failure field, so observers only need to watch the two fields. Because values are
 * set with postValue, observers receive them later on the main thread.
 */
package com.velrilia.ll.target.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import kotlinx.coroutines.delay
import okhttp3.MediaType
import okhttp3.RequestBody

class TcViewModel : CommonViewModel() {

    val commitRightsSuccessEvent = MutableLiveData<String>()
    val commitRightsFailedEvent = MutableLiveData<String>()

    /**
     * Calls no service; it suspends for 2000 ms inside the coroutine and then posts a fixed
     * success text.
     */
    fun commitRights() {
        launchOn {
            delay(2000)
            commitRightsSuccessEvent.postValue("提交成功")
        }

    }


    val onRequestStrangersSuccessEvent = MutableLiveData<SuggestListInfoEntity>()
    val onRequestStrangersFailedEvent = MutableLiveData<String?>()
    fun requestStrangers(targetId: String) {

        launchOn {
            runCatching {
                mCommonRepository.executeRequest(
                    mService.requestStrangers(targetId, 1, 20, false, false), {
                        onRequestStrangersSuccessEvent.postValue(it)
                    }, {
                        onRequestStrangersFailedEvent.postValue(it)
                    }, {
                    }
                )
            }.onFailure {
                // Thrown failures end up in the same field as the error callback, so observers
                // cannot tell the two apart.
                onRequestStrangersFailedEvent.postValue(it.showCustomMsg)
            }
        }

    }

    /**
     *    创建订单
     */
    val onRequestOrderSuccessEvent = MutableLiveData<PayEntity>()
    val onRequestOrderFailedEvent = MutableLiveData<String?>()
    /**
     * Builds the JSON body from a map in insertion order, with serviceType stored under the key
     * serverType. For example, ("7", "vip") sends {"diamondId":"7","serverType":"vip"}.
     */
    fun requestOrder(diamondId: String, serviceType: String) {
        val map = mutableMapOf<String, String>()
        map.put("diamondId", diamondId)
        map.put("serverType", serviceType)
        launchOn {
            runCatching {
                mCommonRepository.executeRequest(
                    mService.requestOrder(
                        RequestBody.create(
                            (MediaType.parse("application/json; charset=utf-8")),
                            GsonUtils.toJson(map)
                        )
                    ), {
                        onRequestOrderSuccessEvent.postValue(it)
                    }, {
                        onRequestOrderFailedEvent.postValue(it)
                    }
                )
            }.onFailure {
                onRequestOrderFailedEvent.postValue(it.showCustomMsg)
            }
        }

    }

    /**
     *    钻石列表
     */
    val onGetVipGoodsListSuccessEvent = MutableLiveData<List<DiamondGoodsBean>>()
    val onGetVipGoodsListFailedEvent = MutableLiveData<String?>()

    /**
     * Passes 0 to getVipGoodsList and posts the returned list unchanged to the success field.
     */
    fun getVipGoodsList() {
        launchOn {
            runCatching {
                mCommonRepository.executeRequest(
                    mService.getVipGoodsList(0), {
                        onGetVipGoodsListSuccessEvent.postValue(it)
                    }, {
                        onGetVipGoodsListFailedEvent.postValue(it)
                    }
                )
            }.onFailure {
                onGetVipGoodsListFailedEvent.postValue(it.showCustomMsg)
            }
        }

    }


}
