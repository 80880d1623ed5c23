/*
 * Observer for a BaseResponseEntity<Any> response that only defers to BaseObserver's default
 * onNext and onError, so no view sees the result.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.base.BaseResponseEntity

class PersonalDetailPresenterLookClient1 : BaseObserver<BaseResponseEntity<Any>> {
  override fun onError(e: Throwable) {
    super.onError(e)
  }

  override fun onNext(t: BaseResponseEntity<Any>) {
    super.onNext(t)
  }
}
