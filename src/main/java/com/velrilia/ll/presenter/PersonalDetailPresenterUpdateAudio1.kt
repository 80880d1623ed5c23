/*
 * Continues a voice update once an earlier step reports a Boolean result. On true it sends the
 * object key and the greeting's duration as the voice and voice_duration fields through
 * updateClient for the logged-in user. The response goes to
 * PersonalDetailPresenterUpdateAudio1OnSuccess1; an error from the earlier step is toasted as its
 * toString text.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.GreetingEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class PersonalDetailPresenterUpdateAudio1(
  private val objectKey: String,
  private val greetingEntity: GreetingEntity?,
  private val presenter: PersonalDetailPresenter
) : ICallback<Boolean> {
  override fun onSuccess(result: Boolean) {
    // A false result does nothing: no request is sent and no toast appears.
    if (result) {
      // greetingEntity and its duration must be non-null here, otherwise !! throws inside this
      // callback.
      val map = mutableMapOf(
        Pair("voice",objectKey),Pair("voice_duration",greetingEntity?.duration!!)
      )
      val token = presenter.loginService.getToken()
      run {
        // The subscription runs on the io scheduler and the response is handled on the main
        // thread, so the follow-up observer can update the view.
        presenter.webApi.updateClient(
          token,
          presenter.loginService.userId,
          RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.paramsMap2Json(map)
          )
        )
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(PersonalDetailPresenterUpdateAudio1OnSuccess1(presenter))
      }
    }
  }

  override fun onError(error: Exception) {
    presenter.view.get()?.run {
      showToast(error.toString())
    }
  }
}
