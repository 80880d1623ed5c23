/*
 * Drives a repeat real-person verification screen by uploading images and video to object storage
 * and then telling the server about them, with results reported back through view callbacks. Each
 * upload builds an object key from the user id, a folder, the current millisecond time and the
 * file suffix. Photo and video uploads only hand their keys to the view, and the caller later
 * passes both keys to uploadPhotoAndVideo for one combined submission. The video path compresses
 * first and then uploads either the compressed copy or the original. Every callback fetches the
 * view through view.get() and quietly drops the result when that is null.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.iamkdblue.videocompressor.VideoCompress
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IRealCertifyAgainPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IRealPersonAuthenticationAgainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import java.io.File
import javax.inject.Inject

class RealCertifyAgainPresenter : BasePresenter<IRealPersonAuthenticationAgainActivity>(), IRealCertifyAgainPresenter
{
    companion object
    {
        private val logger = Logger.getLogger(RealCertifyAgainPresenter::class.java)
    }

    // These lateinit fields must be injected before any presenter method runs, or the first access
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var configService: IConfigManager

    override fun onCreate(view: IRealPersonAuthenticationAgainActivity?)
    {
        // super.onCreate runs first so the view is attached before initObservers reads it.
        super.onCreate(view)
        initObservers()
    }

    override fun getCertifyUrl(url: String): String
    {
        return ossService.signImageUrl(url)
    }

    override fun uploadAvatar(avatarFile: File)
    {
        // Checking existence first means a missing file only produces a toast, with no storage
        // call and no callback.
        if (!avatarFile.exists())
        {
            view.get()?.showToast("头像文件不存在，请重新选择")
            return
        }
        val localPath = avatarFile.path
        val fileType = FileSuffixUtils.getSuffix(localPath)
        // With userId u1, millis 123 and a suffix of ".jpg" from getSuffix, the key is
        // "u1/avatar/123.jpg". The millisecond time keeps repeated uploads from reusing a key.
        val objectKey = "${loginService.userId}/avatar/${System.currentTimeMillis()}${fileType}"
        ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, localPath, object : ICallback<Boolean>
        {
            override fun onError(error: Exception)
            {
                logger.info(error)
                val v = view.get() ?: return
                v.onUploadError(false, error.toString())
            }

            override fun onSuccess(success: Boolean)
            {
                // The stored object's key, not the local path, becomes the client's avatar field,
                // so the server points at the uploaded object.
                val params = mapOf("avatar" to objectKey)
                val jsonStr = JsonUtils.paramsMap2Json(params)
                // subscribeOn puts the request on the io scheduler, and observeOn delivers the
                // observer callbacks on the main thread where the view can be touched. Where
                // subscribeOn appears in the chain does not change the subscription thread.
                webApi.updateClient(loginService.token, loginService.userId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<BaseResponseEntity<Any>>
                        {
                            override fun onSubscribe(d: Disposable)
                            {
                                super.onSubscribe(d)
                            }

                            override fun onNext(t: BaseResponseEntity<Any>)
                            {
                                logger.info(t)
                                // The client is refreshed before the view is notified. The same
                                // onUploadError callback carries both outcomes, with true marking
                                // success.
                                if (t.isSuccess)
                                {
                                    //刷新个人信息
                                    loginService.refreshClient()
                                    val v = view.get() ?: return
                                    v.onUploadError(true, "上传成功")
                                } else
                                {
                                    val v = view.get() ?: return
                                    v.onUploadError(false, t.message)
                                }
                            }

                            override fun onError(e: Throwable)
                            {
                                // super.onError runs BaseObserver's own handling before the view
                                // gets the message derived from the throwable.
                                super.onError(e)
                                val v = view.get() ?: return
                                v.onUploadError(false, e.showCustomMsg)
                            }

                            override fun onComplete()
                            {
                                super.onComplete()
                            }
                        })
            }
        })
    }

    override fun uploadPhoto(path: String)
    {
        // Unlike uploadAvatar, this does not check that the path exists, so a bad path surfaces
        // only through the storage callback.
        val fileType = FileSuffixUtils.getSuffix(path)
        val objectKey = "${loginService.userId}/verification/photo/${System.currentTimeMillis()}${fileType}"
        ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, path, object : ICallback<Boolean>
        {
            override fun onError(error: Exception)
            {
                val v = view.get() ?: return
                v.onImageRegistered(false, "", error.toString())
            }

            override fun onSuccess(success: Boolean)
            {
                // The key is passed on only when storage reports true. Otherwise the view gets an
                // empty key together with an error text.
                if (success)
                {
                    //图片认证
                    val v = view.get() ?: return
                    v.onImageRegistered(true, objectKey, "")
                } else
                {
                    val v = view.get() ?: return
                    v.onImageRegistered(false, "", "oss上传失败")
                }
            }
        })
    }

    override fun uploadPhotoAndVideo(photoObjectKey: String, videoObjectKey: String)
    {
        val params = HashMap<String, Any>()
        // Both status fields are sent as 0 next to their keys. Gson writes the HashMap as a flat
        // JSON object such as {"photoStatus":0,"photo":"k1",...}, and key order is not fixed.
        params["photoStatus"] = 0
        params["photo"] = photoObjectKey
        params["videoStatus"] = 0
        params["video"] = videoObjectKey
        val jsonStr = Gson().toJson(params)
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonStr)
        webApi.uploadPhotoAndVideo(loginService.token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>>
                {
                    override fun onSubscribe(d: Disposable)
                    {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<Any>)
                    {
                        // This path calls super.onNext before checking isSuccess, which the avatar
                        // observer does not do.
                        super.onNext(t)
                        if (t.isSuccess)
                        {
                            loginService.refreshClient()
                            val v = view.get() ?: return
                            v.onPhotoVideoComplete(true, "提交成功")
                        } else
                        {
                            val v = view.get() ?: return
                            v.onPhotoVideoComplete(false, t.message)
                        }
                    }

                    override fun onError(e: Throwable)
                    {
                        super.onError(e)
                        val v = view.get() ?: return
                        v.onPhotoVideoComplete(false, e.showCustomMsg)
                    }

                    override fun onComplete()
                    {
                        super.onComplete()
                    }
                })

    }

    override fun uploadVideo(context: Context, media: LocalMedia)
    {
        val localPath = media.realPath
        val outDir = File(configService.cacheVideo)
        // mkdirs creates any missing parent folders so the compressor has a folder to write into.
        if (!outDir.exists()) outDir.mkdirs()
        // The compressed copy keeps the media's file name inside the cache folder.
        val outPath = "${configService.cacheVideo}/${media.fileName}"
        // onZipping is shown before compression starts, and onZippingComplete closes it in both
        // outcomes below.
        view.get()?.onZipping()

        VideoCompress.compressVideo(localPath, outPath, object : VideoCompress.CompressListener
        {
            override fun onStart()
            {

            }

            override fun onSuccess(compressVideoPath: String?)
            {
                logger.info("onSuccess")
                view.get()?.onZippingComplete(true)
                // The upload reads outPath, which was fixed before compression, and ignores the
                // compressVideoPath argument.
                uploadVideo(outPath)
            }

            override fun onFail()
            {
                logger.info("onFail")
                view.get()?.onZippingComplete(true)
                // When compression fails, the original realPath is uploaded instead, so
                // verification still goes ahead with the uncompressed video.
                uploadVideo(localPath)
            }

            override fun onProgress(progress: Float)
            {
                // Progress is only logged and never forwarded to the view.
                logger.info("onProgress: $progress")
            }
        })
    }

    /**
     * 真正地上传视频
     */
    private fun uploadVideo(localPath: String)
    {
        // This private overload takes a single path and is called only from the compression
        // callbacks. It stores under verification/video, using the same key scheme as photos.
        val fileType = FileSuffixUtils.getSuffix(localPath)
        val objectKey = "${loginService.userId}/verification/video/${System.currentTimeMillis()}${fileType}"
        ossService.asyncPutVideo(loginService.userId, loginService.token, objectKey, localPath, object : ICallback<Boolean>
        {
            override fun onError(error: Exception)
            {
                val v = view.get() ?: return
                v.onVideoRegistered(false, "", error.toString())
            }

            override fun onSuccess(success: Boolean)
            {
                // This mirrors uploadPhoto: a true result passes on the key, and false passes an
                // empty key with an error text.
                if (success)
                {
                    //视频认证
                    val v = view.get() ?: return
                    v.onVideoRegistered(true, objectKey, "")
                } else
                {
                    val v = view.get() ?: return
                    v.onVideoRegistered(false, "", "oss上传失败")
                }
            }
        })
    }

    private fun initObservers()
    {
        // The cast assumes the attached view implementation is also a LifecycleOwner.
        val owner = view.get() as LifecycleOwner
    }
}
