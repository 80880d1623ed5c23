/*
 * Saves a recorded voice signature in two chained steps. The local file is uploaded through
 * ossService, and only when that upload reports true is the profile updated through webApi with
 * the uploaded object's key and the duration. A failure at either step ends in a toast of the
 * error or server message. Success shows a toast and then notifies the view.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IVoiceSignaturePresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IVoiceSignatureActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class VoiceSignaturePresenter : BasePresenter<IVoiceSignatureActivity>(), IVoiceSignaturePresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    override fun getSignature() {

    }

    override fun addVoiceSignature(voice: String, duration:Int) {
        // A blank path returns before any upload or request.
        if(voice.isBlank()) return
        val suffix = FileSuffixUtils.getSuffix(voice)
        // objectKey is built once and used for both the upload and the profile update, so the
        // stored reference names the uploaded object. For user 1001 at time 1700000000000, with
        // getSuffix returning ".m4a", the key is "1001/audio/1700000000000.m4a". The timestamp
        // keeps uploads made in different milliseconds apart.
        val objectKey = "${loginService.getUserId()}/audio/${System.currentTimeMillis()}$suffix"
        ossService.asyncPutImage(loginService.getUserId(),loginService.getToken(),objectKey, voice, object :
            ICallback<Boolean> {
            override fun onError(error: Exception) {
                getView().get()?.showToast(error.toString())
            }

            override fun onSuccess(result: Boolean) {
                // A false result ends the flow silently, with no profile update and no toast.
                if(result){
                    val params  = mutableMapOf(
                        "voice" to objectKey,
                        "voice_duration" to duration
                    )
                    webApi.updateClient(loginService.getToken(), loginService.getUserId(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(params))
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }

                            override fun onNext(response: BaseResponseEntity<Any>) {
                                // Every profile-update response is logged before its success is
                                // checked.
                                logger.info(response)
                                if (response.isSuccess()) {
                                    getView().get()?.showToast("上传成功")
                                    getView().get()?.onVoiceSignatureResponse()
                                } else {
                                    getView().get()?.showToast(response.message)
                                }
                            }

                        })
                }

            }

        })
    }



    companion object {
        private val logger: Logger = Logger.getLogger(VoiceSignaturePresenter::class.java)
    }

    private fun initObservers() {
        val owner = getView().get() as LifecycleOwner
    }

    /**
     * initObservers casts the view to LifecycleOwner, so the view must be attached and implement
     * it when onCreate runs.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

}
