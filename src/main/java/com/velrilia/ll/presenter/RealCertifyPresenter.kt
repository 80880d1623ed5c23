/*
 * Handles uploads for real-person verification: a photo or a video goes to object storage under a
 * per-user key, and the two keys are then posted together to the web API. uploadVideo(context,
 * media) first compresses the clip into the configured video cache directory, then passes either
 * the compressed copy or the original path to the private uploadVideo, which reports the stored
 * key through onVideoRegistered. uploadPhoto reports its key through onImageRegistered, and
 * uploadPhotoAndVideo takes the keys those two callbacks return. Every view callback goes through
 * view.get()?. and is skipped when it yields null.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IRealCertifyPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IRealPersonAuthenticationActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import java.io.File
import javax.inject.Inject

/**
 * 真人认证P
 */
open class RealCertifyPresenter : BasePresenter<IRealPersonAuthenticationActivity>(), IRealCertifyPresenter {
    companion object {
        private val logger = Logger.getLogger(RealCertifyPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi
    @Inject
    lateinit var configService: IConfigManager

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun uploadPhoto(path: String) {
        // The key has the form "<userId>/verification/photo/<millis><suffix>". For example, user
        // 42 at millis 1000 with a suffix of ".jpg" gives "42/verification/photo/1000.jpg".
        val objectKey = "${loginService.userId}/verification/photo/${System.currentTimeMillis()}${FileSuffixUtils.getSuffix(path)}"
        ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, path, object : ICallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                if (result) {
                    // The callback captures objectKey, so the view gets the exact key that was
                    // written. Failure paths pass an empty key instead.
                    view.get()?.onImageRegistered(true, objectKey, "")
                } else {
                    view.get()?.onImageRegistered(false, "", "oss上传失败")
                }
            }

            override fun onError(error: Exception) {
                view.get()?.onImageRegistered(false, "", error.toString())
            }
        })
    }

    override fun uploadPhotoAndVideo(photoObjectKey: String, videoObjectKey: String) {
        val map: MutableMap<String, Any> = HashMap()
        // Both status fields are sent as 0 next to their keys, and Gson turns the map into one
        // flat JSON object.
        map["photoStatus"] = 0
        map["photo"] = photoObjectKey
        map["videoStatus"] = 0
        map["video"] = videoObjectKey
        val jsonStr: String = Gson().toJson(map)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"),
            jsonStr
        )

        // The request runs on the IO scheduler and results come back on the Android main thread,
        // where the view callbacks run.
        webApi.uploadPhotoAndVideo(loginService.token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // refreshClient is called before the view is told that the submission
                        // succeeded.
                        loginService.refreshClient()
                        view.get()?.onPhotoVideoComplete(true, "提交成功")
                    } else {
                        // When the server rejects the request, its own message is passed to the
                        // view as the failure text.
                        view.get()?.onPhotoVideoComplete(false, t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The failure text shown to the view comes from getShowCustomMsg(e) after the
                    // base observer has handled the error.
                    view.get()?.onPhotoVideoComplete(false, getShowCustomMsg(e))
                }
            })
    }

    override fun uploadVideo(context: Context, media: LocalMedia) {
        val path = media.realPath
        // The cache directory is created when it does not exist, so the compressor has a folder to
        // write dest into.
        val file = File(configService.cacheVideo)
        if (!file.exists()) {
            file.mkdirs()
        }
        val filename = media.fileName
        // The compressed output is written as cacheVideo/fileName, which keeps the clip's original
        // file name.
        val dest = configService.cacheVideo + "/" + filename
        //压缩视频
        view.get()?.onZipping()

        com.iamkdblue.videocompressor.VideoCompress.compressVideo(path, dest, object : com.iamkdblue.videocompressor.VideoCompress.CompressListener {
            override fun onStart() {
            }

            override fun onSuccess(compressVideoPath: String?) {
                logger.info("onSuccess")
                view.get()?.onZippingComplete(true)
                // Uploads dest, the path this presenter chose, rather than the compressVideoPath
                // argument.
                uploadVideo(dest)
            }

            override fun onFail() {
                logger.info("onFail")
                view.get()?.onZippingComplete(true)
                // When compression fails, the uncompressed source at path is uploaded instead, so
                // a video is still sent to storage.
                uploadVideo(path)
            }

            override fun onProgress(progress: Float) {
                logger.info("onProgress: $progress")
            }

        })
    }

    private fun uploadVideo(localPath: String) {
        // Uses the same key scheme as photos, but under "verification/video/", with the suffix
        // taken from whichever path is being uploaded.
        val objectKey = "${loginService.userId}/verification/video/${System.currentTimeMillis()}${FileSuffixUtils.getSuffix(localPath)}"
        ossService.asyncPutVideo(loginService.userId, loginService.token, objectKey, localPath, object : ICallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                if (result) {
                    view.get()?.onVideoRegistered(true, objectKey, "")
                } else {
                    view.get()?.onVideoRegistered(false, "", "oss上传失败")
                }
            }

            override fun onError(error: Exception) {
                view.get()?.onVideoRegistered(false, "", error.toString())
            }
        })
    }

    private fun initObservers() {
        val owner = view.get() as LifecycleOwner
    }
}
