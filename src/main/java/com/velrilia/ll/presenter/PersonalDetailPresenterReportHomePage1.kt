/*
 * Observer for a Boolean response that only defers to BaseObserver's onNext, so no view receives
 * the result.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.base.BaseResponseEntity

class PersonalDetailPresenterReportHomePage1 : BaseObserver<BaseResponseEntity<Boolean>> {
  override fun onNext(response: BaseResponseEntity<Boolean>) {
    super.onNext(response)
  }
}
