/*
 * Handles the reply to the device-update request: on success it writes the returned deviceId to
 * SPStaticUtils under "deviceChannelRelativeId", the key the login requests later send as
 * deviceId. The other callbacks only defer to BaseObserver.
 */
package com.velrilia.ll.presenter

import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.DeviceEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import io.reactivex.disposables.Disposable

class UpdateDeviceObserver : BaseObserver<BaseResponseEntity<DeviceEntity>> {
    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }

    override fun onNext(t: BaseResponseEntity<DeviceEntity>) {
        super.onNext(t)
        // A failed response leaves the previously stored id unchanged.
        if (t.isSuccess) {
            val deviceEntity = t.data
            SPStaticUtils.put("deviceChannelRelativeId", deviceEntity?.deviceId)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
