/*
 * Handles the updateClient response after a voice change. On success it shows a fixed confirmation
 * toast and reloads the client for the presenter's targetId, so the page shows the new voice;
 * otherwise it toasts the server message. Errors only reach BaseObserver's default handling.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.base.BaseResponseEntity

class PersonalDetailPresenterUpdateAudio1OnSuccess1(
  private val presenter: PersonalDetailPresenter
) : BaseObserver<BaseResponseEntity<Any>> {
  override fun onError(e: Throwable) {
    super.onError(e)
  }

  override fun onNext(response: BaseResponseEntity<Any>) {
    PersonalDetailPresenter.logger.info(response)
    run {
      if (response.isSuccess) {
        presenter.view.get()?.run {
          showToast("上传成功")
        }
        presenter.getClient(presenter.targetId)
      } else {
        presenter.view.get()?.run {
          showToast(response.message)
        }
      }
    }
  }
}
