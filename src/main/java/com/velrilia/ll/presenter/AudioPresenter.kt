/*
 * Fetches and replaces the current user's voice recording for an audio screen. requestAudio reads
 * the user's fodder record with the login token and user id, signs the stored voice path through
 * the OSS support and passes the resulting URL to the view. updateAudio uploads a local file to
 * object storage under a per-user key, writes that key into the fodder record and, on success,
 * calls requestAudio again so the view receives a freshly signed URL. Network calls subscribe on
 * the io scheduler and report on the main thread, and every view call goes through view.get() so a
 * cleared view is skipped.
 */
package com.velrilia.ll.presenter

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.FodderEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IAudioPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IAudioActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class AudioPresenter : BasePresenter<IAudioActivity>(), IAudioPresenter {

    companion object {
        private val logger: Logger = Logger.getLogger(AudioPresenter::class.java)
    }

    /**
     * The three services are injected before any request runs; reading a lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Returns nothing; the outcome reaches the view later as onAudioResponse on success or as a
     * toast carrying the server message on failure.
     */
    override fun requestAudio() {
        webApi.getFodders(
            loginService.token,
            loginService.userId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FodderEntity>> {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<FodderEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val fodderEntity = response.data
                        // A missing record or a blank voice path sends no callback at all, so the
                        // view gets neither a URL nor a toast in that case.
                        if (fodderEntity != null && !fodderEntity.voice.isNullOrBlank()) {
                            // The fallback to an empty string only satisfies the nullable type,
                            // since the blank check above has already excluded null; the image
                            // signing call is reused for the audio key.
                            val url = ossService.signImageUrl(fodderEntity.voice ?: "")
                            view.get()?.onAudioResponse(url)
                        }
                    } else {
                        view.get()?.showToast(response.message)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


    /**
     * The storage key joins the user id, an audio folder, the current time in milliseconds and the
     * file's suffix, so user 42 uploading /sdcard/a.mp3 at time 1000 gets 42/audio/1000.mp3 when
     * getSuffix keeps the dot.
     */
    override fun updateAudio(path: String) {
        val suffix = FileSuffixUtils.getSuffix(path)
        val fileName = loginService.userId + "/audio/" + System.currentTimeMillis() + suffix
        ossService.asyncPutImage(
            loginService.userId, loginService.token,
            fileName, path, object : ICallback<Boolean> {
                override fun onSuccess(success: Boolean) {
                    if (success) {
                        // Only the storage key is saved in the record, never the local path; it is
                        // placed into the JSON by a string template.
                        val fodderEntity = "{\"voice\":\"$fileName\"}"
                        webApi.putFodder(
                            loginService.token,
                            loginService.userId, RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                fodderEntity
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                                override fun onSubscribe(d: Disposable) {
                                    super.onSubscribe(d)
                                }

                                override fun onNext(response: BaseResponseEntity<Any>) {
                                    super.onNext(response)
                                    // stopLoading runs on both success and failure of the record
                                    // update; a failed upload stops it in onError, one that
                                    // returns false does not.
                                    view.get()?.stopLoading()
                                    if (response.isSuccess) {
                                        // Reloading the record instead of signing fileName
                                        // directly sends the new URL through the same path as the
                                        // first load.
                                        requestAudio()
                                        view.get()?.showToast("已上传")
                                    } else {
                                        view.get()?.showToast(response.message)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                }

                                override fun onComplete() {
                                    super.onComplete()
                                }
                            })
                    }
                }

                override fun onError(error: Exception) {
                    logger.error("audio upload failed", error)
                    // scheduleDirect moves the view calls onto the main thread whichever thread
                    // the storage callback uses.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        view.get()?.stopLoading()
                        // A null exception message produces an empty toast.
                        view.get()?.showToast(error.message ?: "")
                    }
                }
            })
    }
}
