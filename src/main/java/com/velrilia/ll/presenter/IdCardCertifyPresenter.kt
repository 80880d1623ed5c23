/*
 * Reads the front and back ID card images from their file paths, encodes each to Base64 and posts
 * both as one JSON body to the web API along with the login token. The outcome always reaches the
 * view as onComplete with a success flag and a message. The request runs on the IO scheduler and
 * its results are delivered on the Android main thread. Every view call goes through view.get()
 * with a safe call, so a result arriving after the view is gone is dropped. The injected fields
 * must be set before uploadIdCard runs.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.Base64Utils
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IIdCardCertifyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IIdCardCertifyActivity

import java.util.HashMap

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger

/**
 *  身份证认证
 */
open class IdCardCertifyPresenter : BasePresenter<IIdCardCertifyActivity>(), IIdCardCertifyPresenter {

    companion object {
        private val logger = Logger.getLogger(IdCardCertifyPresenter::class.java)
    }

    /**
     * Supplies the token sent with the upload; as a lateinit field it throws if read before
     * injection.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    private fun initObservers() {
        // The cast requires the attached view to be a LifecycleOwner; a null or other view makes
        // this throw during onCreate.
        val owner = view.get() as LifecycleOwner
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // Runs after the base onCreate, so the base setup is done before the view is read.
        initObservers()
    }

    /**
     * 上传身份证
     */
    override fun uploadIdCard(
        frontPath: String,
        backPath: String
    ) {
        // Either path failing to encode to Base64 is reported to the view as a failed onComplete,
        // before any request is sent.
        val frontBase64 = Base64Utils.imageToBase64(frontPath)
        val backBase64 = Base64Utils.imageToBase64(backPath)
        if (frontBase64 == null || backBase64 == null) {
            //信息上传失败
            view.get()?.onComplete(
                false,
                "图片读取失败"
            )
            return
        }
        // The two keys are the field names the upload endpoint receives, giving a body such as
        // {"front_image":"...","back_image":"..."}.
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        hashMap.put("front_image", frontBase64!!)
        hashMap.put("back_image", backBase64!!)

        val jsonString = Gson().toJson(hashMap)
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonString)

        webApi.apply {
            uploadIdCard(loginService.token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    // Transport or parsing failures report the exception's display message instead
                    // of a server message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        //信息上传失败
                        view.get()?.onComplete(
                            false,
                            e.getShowCustomMsg()
                        )
                    }

                    override fun onNext(it: BaseResponseEntity<Any>) {
                        super.onNext(it)
                        // A reply that arrives but is not marked successful is still a failure,
                        // and the server's own message is passed to the view.
                        if (it.isSuccess()) {
                            //身份信息上传成功
                            view.get()?.onComplete(
                                true,
                                "身份证上传成功"
                            )
                            return@onNext
                        }
                        //信息上传失败
                        view.get()?.onComplete(
                            false,
                            it.message
                        )
                    }
                })
        }
    }

}
