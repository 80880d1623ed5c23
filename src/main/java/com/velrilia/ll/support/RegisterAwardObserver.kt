package com.velrilia.ll.support

import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import org.apache.log4j.Logger

/**
 * Reply of the registration reward claim. The granted rewards arrive afterwards as IM notices,
 * which show their own award popups; a refused claim is shown to the user.
 */
class RegisterAwardObserver : BaseObserver<BaseResponseEntity<Any>> {

    companion object {
        private val logger = Logger.getLogger(RegisterAwardObserver::class.java)
    }

    /**
     * Success only logs, since the rewards appear later as IM notices. A refusal with a blank
     * message shows no toast rather than an empty one.
     */
    override fun onNext(t: BaseResponseEntity<Any>) {
        super.onNext(t)
        if (t.isSuccess) {
            logger.info("register reward claimed")
        } else if (t.message.isNotBlank()) {
            ToastUtils.make().show(t.message)
        }
    }
}
