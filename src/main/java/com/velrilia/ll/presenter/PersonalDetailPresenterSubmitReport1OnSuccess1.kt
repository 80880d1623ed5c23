/*
 * Handles the response to a report submission for PersonalDetailPresenter. A successful response
 * calls the view's onReportResponse; a failed response toasts the server message, and an error
 * toasts the throwable's custom message. Each branch is skipped once view.get() is null.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.interfaces.entities.base.BaseResponseEntity

class PersonalDetailPresenterSubmitReport1OnSuccess1(
  private val presenter: PersonalDetailPresenter
) : BaseObserver<BaseResponseEntity<Any>> {
  override fun onError(e: Throwable) {
    super.onError(e)
    presenter.view.get()?.run {
      showToast(e.showCustomMsg)
    }
  }

  override fun onNext(response: BaseResponseEntity<Any>) {
    super.onNext(response)
    if (response.isSuccess) {
      presenter.view.get()?.run {
        onReportResponse()
      }
    } else {
      presenter.view.get()?.run {
        showToast(response.message)
      }
    }
  }
}
