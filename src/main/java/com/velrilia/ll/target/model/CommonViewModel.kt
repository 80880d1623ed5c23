/*
 * A shared view model that runs the network calls for client info, user info, email codes and SMS
 * codes, and also a countdown, and reports every outcome by posting to LiveData fields that
 * screens observe. Each request runs inside launchOn and goes through the repository's
 * executeRequest, whose success and error callbacks post to a matching success or failure event.
 * Exceptions thrown around that call are turned into display text for the failure event. The
 * countdown keeps its job in countdownJob so cancelCountDown can stop it, and start, tick and stop
 * reach observers as separate events.
 */
package com.velrilia.ll.target.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.destinytech.base_library.base.model.BaseViewModel
import com.velrilia.ll.target.http.ApiService
import com.velrilia.ll.target.http.TargetRetrofitClient
import com.velrilia.ll.target.http.request.EmailCodeRequest
import com.velrilia.ll.target.repository.CommonRepository
import com.velrilia.ll.utils.CountDownUtils
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType
import okhttp3.RequestBody

open class CommonViewModel : BaseViewModel() {
    /**
     * Set by startCountDown from the job that launchIn returns; while it is null, cancelCountDown
     * only posts the stop event.
     */
    var countdownJob: Job? = null
    /**
     * Both are created on first access, so a subclass that never makes a request never builds
     * them.
     */
    val mService: ApiService by lazy { TargetRetrofitClient.service }
    val mCommonRepository: CommonRepository by lazy { CommonRepository() }
    /**
     * For the start, stop and code events, posting is the signal and the String carries no data.
     * postValue delivers on the main thread, and values posted before delivery collapse into the
     * last one.
     */
    val getCountDownStartEvent = MutableLiveData<String>()
    val getCountDownStopEvent = MutableLiveData<String>()
    val getCountDownEvent = MutableLiveData<Long>()
    val getSmsCodeSuccessEvent = MutableLiveData<String>()
    val getSmsCodeFailedEvent = MutableLiveData<String>()
    val getGoogleEmailCodeSuccessEvent = MutableLiveData<String>()
    val getGoogleEmailCodeFailedEvent = MutableLiveData<String>()
    val onGetUserInfoSuccessEvent = MutableLiveData<User>()
    val onGetUserInfoFailedEvent = MutableLiveData<String>()
    val onGetClientInfoSuccessEvent = MutableLiveData<ClientEntity>()
    val onGetClientInfoFailedEvent = MutableLiveData<String>()
    val onShowMessageEvent = MutableLiveData<String>()

    override fun start() {
    }

    /**
     * The stop event is posted even if no countdown was running.
     */
    fun cancelCountDown(){
        countdownJob?.cancel()
        getCountDownStopEvent.postValue("")
    }

    open fun getClientInfo(id:String) {
        launchOn {
            try {
                mCommonRepository.executeRequest(
                    mService.requestClientInfo(id),
                    onSuccess = { clientInfo ->
                        onGetClientInfoSuccessEvent.postValue(clientInfo)
                    },
                    onError = { message ->
                        onGetClientInfoFailedEvent.postValue(message)
                    }
                )
            } catch (e: Exception) {
                // Covers failures thrown outside executeRequest's callbacks, such as a failed
                // call, and turns them into display text.
                onGetClientInfoFailedEvent.postValue(e.getShowCustomMsg())
            }
        }

    }

    fun getEmailCode(email: String) {
        launchOn {
            // Unlike the try blocks in the client and user calls, any Throwable is caught here and
            // routed to the same failure event.
            runCatching {
                mCommonRepository.executeRequest(
                    mService.requestEmailCode(EmailCodeRequest(email)),
                    onSuccess = {
                        getGoogleEmailCodeSuccessEvent.postValue("")
                    },
                    onError = {
                        getGoogleEmailCodeFailedEvent.postValue(it ?: "")
                    }
                )
            }.onFailure { getGoogleEmailCodeFailedEvent.postValue(it.getShowCustomMsg().toString()) }
        }
    }

    fun getSmsCode(mobile: String) {
        launchOn {
            runCatching {
                // The body is the JSON object with one key, phone, holding the number as given.
                val map = mapOf("phone" to mobile)
                val paramsRequestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map)
                )
                // A null error message is posted as an empty string, so observers still hear about
                // the failure.
                mCommonRepository.executeRequest(
                    mService.requestCode(paramsRequestBody),
                    onSuccess = {
                        getSmsCodeSuccessEvent.postValue("")
                    },
                    onError = {
                        getSmsCodeFailedEvent.postValue(it ?: "")
                    }
                )
            }.onFailure { getSmsCodeFailedEvent.postValue(it.getShowCustomMsg().toString()) }
        }
    }

    open fun getUserInfo(id:String) {
        launchOn {
            try {
                // Same flow as getClientInfo, but the success payload is a User.
                mCommonRepository.executeRequest(
                    mService.getUserInfo(id),
                    onSuccess = { userInfo ->
                        GsonUtils.toJson(userInfo)
                        onGetUserInfoSuccessEvent.postValue(userInfo)
                    },
                    onError = { message ->
                        onGetUserInfoFailedEvent.postValue(message)
                    }
                )
            } catch (e: Exception) {
                onGetUserInfoFailedEvent.postValue(e.getShowCustomMsg())
            }
        }
    }

    /**
     * 倒计时
     * @param duration Long 总时长
     * @param interval Long 倒计时间隔
     */
    fun startCountDown(duration:Long,interval:Long){
        // onStart posts before the first tick. onCompletion posts stop when the flow ends, whether
        // it finishes, fails or is cancelled.
        countdownJob = CountDownUtils.countdown(duration, interval) {
            getCountDownEvent.postValue(it)
        }.onStart {
            getCountDownStartEvent.postValue("")
        }.onCompletion {
            getCountDownStopEvent.postValue("")
        }.launchIn(mViewModelScope)
    }

}
