/*
 * Loads paged short-video lists, uploads photos and videos to object storage, registers an
 * uploaded cover and video with the server, and deletes videos, reporting each result to the view
 * held in `view`. The list calls store targetId and justSuccess, and the upload and delete calls
 * reuse them to reload the first page after they succeed. The upload methods hand an object key
 * back to the view, and the view later passes those keys to uploadCoverAndVideo. WebApi calls run
 * on the io scheduler and deliver on the main thread, while storage callbacks are posted to the
 * main looper by hand.
 */
package com.velrilia.ll.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IShortVideoPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IShortVideoActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

class ShortVideoPresenter : BasePresenter<IShortVideoActivity>(), IShortVideoPresenter{


    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var configService: IConfigManager

    /**
     * These hold the filter of the latest list request; upload and delete reuse them to reload
     * page 1, so before any list call they reload with empty strings.
     */
    private var targetId = ""
    private var justSuccess = ""

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * Page number last reported by the server; it starts at 1, so calling getMoreShortVideo before
     * any load asks for page 2.
     */
    private var curPage = 1



    /**
     * Asks for page curPage + 1 with 10 items: after page 1 is loaded curPage is 1, so page 2 is
     * requested. curPage is then set to the page the server returns, not raised locally. Null data
     * or a null list ends the call with no view callback, and a failed response shows its message
     * as a toast.
     */
    override fun getMoreShortVideo(targetId: String, justSuccess: String) {
        this.targetId = targetId
        this.justSuccess = justSuccess
        webApi.getShortVideoList(loginService.token, targetId, justSuccess, 1 + curPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                    override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            val data = t.data ?: return
                            // curPage is set before the list is checked for null, so a response
                            // that has a page number but no list still moves the page forward.
                            curPage = data.page
                            val list = data.list ?: return
                            // Each entry is changed in place: the stored cover and url keys are
                            // replaced with what signImageUrl returns, and a missing key is passed
                            // as an empty string.
                            for (shortVideoEntity in list) {
                                val coverObjKey = shortVideoEntity.cover ?: ""
                                val coverRealUrl = ossService.signImageUrl(coverObjKey)
                                val videoObjKey = shortVideoEntity.url ?: ""
                                val videoRealUrl = ossService.signImageUrl(videoObjKey)
                                shortVideoEntity.cover = coverRealUrl
                                shortVideoEntity.url = videoRealUrl
                            }
                            view.get()?.onMoreShortVideoResponse(list)
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    // Errors go only to BaseObserver, and the view gets no callback of its own.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                })
    }

    /**
     * Builds the key as userId/shortvideo/photo/<current millis>.jpg. On success the view receives
     * that key, not a URL, for later use in uploadCoverAndVideo. Two uploads in the same
     * millisecond would get the same key.
     */
    override fun uploadPhoto(path: String) {
        val objectKey = loginService.userId+ "/shortvideo/photo/" + System.currentTimeMillis() + ".jpg"
        ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, path, object : ICallback<Boolean> {
                    override fun onSuccess(o: Boolean) {
                        // The storage callback is not assumed to be on the main thread, so the
                        // view is only called from a Runnable posted to the main looper.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(Runnable {
                            if (o) {
                                view.get()?.onImageUploadComplete(true, objectKey, "")
                            } else {
                                view.get()?.onImageUploadComplete(false, "", "oss上传失败")
                            }
                        })
                    }

                    override fun onError(error: Exception) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            view.get()?.onImageUploadComplete(false, "", error.toString())
                        }
                    }
                })
    }

    /**
     * These two lazy lists are never read or written anywhere in this class.
     */
    private val needOss: MutableList<CoverEntity> by lazy {
        mutableListOf<CoverEntity>()
    }

    private val ossKeys: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    override fun uploadShortVideo(context: Context,path: String, fileName: String, videoSize: Long) {
        // 8388608 bytes is 8 MiB. A file at or below that size is uploaded as it is, and a larger
        // one is first compressed into the cache video directory under the same fileName.
        if (videoSize <= 8388608) {
            uploadVideo(path)
        } else {
            // The directory is created first so that the compressor can write dest inside it.
            val f  = File(configService.getCacheVideo())
            if (!f.exists()) {
                f.mkdirs()
            }
            val dest = configService.getCacheVideo() + "/" + fileName
            view.get()?.onZipping()
            // On success the file at dest is uploaded and compressVideoPath is ignored. On failure
            // the original path is uploaded instead, so a failed compression still leads to an
            // upload.
            com.iamkdblue.videocompressor.VideoCompress.compressVideo(path,dest, object : com.iamkdblue.videocompressor.VideoCompress.CompressListener {
                override fun onSuccess(compressVideoPath: String?) {
                    logger.info("onSuccess")
                    view.get()?.onZippingComplete(true)
                    uploadVideo(dest)
                }

                override fun onFail() {
                    logger.info("onFail")
                    view.get()?.onZippingComplete(true)
                    uploadVideo(path)
                }

                override fun onProgress(p0: Float) {
                    logger.info("onProgress: $p0")
                }

                override fun onStart() {

                }

            })
        }
    }

    /**
     * 上传视频
     */
    private fun uploadVideo(localPath: String) {
        // The suffix that FileSuffixUtils returns for the local path is appended right after the
        // timestamp, so the stored object keeps the local file's extension.
        val suffix = FileSuffixUtils.getSuffix(localPath)
        val objectKey = loginService.userId+ "/shortvideo/video/" + System.currentTimeMillis() + suffix
        // Same flow as uploadPhoto: onVideoUploadComplete receives the object key on success, or
        // an empty key and a message on failure, always posted to the main thread.
        ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, localPath, object : ICallback<Boolean> {
            override fun onSuccess(o: Boolean) {
                val handler = Handler(Looper.getMainLooper())
                handler.post(Runnable {
                    if (o) {
                        view.get()?.onVideoUploadComplete(true, objectKey, "")
                    } else {
                        view.get()?.onVideoUploadComplete(false, "", "oss上传失败")
                    }
                })
            }

            override fun onError(error: Exception) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    view.get()?.onVideoUploadComplete(false, "", error.toString())
                }
            }
        })
    }


    /**
     * Sends a JSON body with url, cover and duration that points to the already uploaded objects.
     * On success it reloads the first page with the stored filter before it reports success.
     */
    override fun uploadCoverAndVideo(coverObjectKey: String, videoObjectKey: String, duration: Long) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(
                mapOf(
                        Pair("url", videoObjectKey),
                        Pair("cover", coverObjectKey),
                        Pair("duration", duration)
                )
        ))
        webApi.uploadShortVideo(loginService.token, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onNext(t: BaseResponseEntity<Any>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            getShortVideo(targetId,justSuccess)
                            view.get()?.onUploadComplete(true, "上传成功")
                        } else {
                            view.get()?.onUploadComplete(false, t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Unlike the list calls, a transport error here is passed to the view, as
                        // the text from showCustomMsg.
                        view.get()?.onUploadComplete(false, e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                })
    }

    /**
     * Always requests page 1 with 10 items and resets curPage from the response. Results go to
     * onShortVideoResponse rather than onMoreShortVideoResponse, so the view can tell a fresh
     * first page from a further page.
     */
    override fun getShortVideo(targetId: String, justSuccess: String) {
        this.targetId = targetId
        this.justSuccess = justSuccess
        webApi.getShortVideoList(loginService.token, targetId, justSuccess, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                    override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            val data = t.data ?: return
                            curPage = data.page
                            val list = data.list ?: return
                            for (shortVideoEntity in list) {
                                val coverObjKey = shortVideoEntity.cover ?: ""
                                val coverRealUrl = ossService.signImageUrl(coverObjKey)
                                val videoObjKey = shortVideoEntity.url ?: ""
                                val videoRealUrl = ossService.signImageUrl(videoObjKey)
                                shortVideoEntity.cover = coverRealUrl
                                shortVideoEntity.url = videoRealUrl
                            }
                            view.get()?.onShortVideoResponse(list)
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                })
    }

    override fun deleteShortVideo(shortVideoId: String) {
        // The body is JSON with a single videoId field.
        webApi.deleteShortVideo(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(mapOf(Pair("videoId", shortVideoId)))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onNext(t: BaseResponseEntity<Any>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            // After a successful delete the first page is reloaded with the last
                            // used filter, then a toast is shown.
                            getShortVideo(targetId,justSuccess)
                            view.get()?.showToast("删除成功")
                        } else {
                            view.get()?.showToast(t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                })
    }

    /**
     * Called from onCreate right after super.onCreate, so view.get() is read after the base
     * presenter has received the view.
     */
    private fun initObservers() {
        // The attached view must be a LifecycleOwner
        val owner = view.get() as LifecycleOwner
    }

    companion object {
        /**
         * Shared logger that the compression callbacks write to.
         */
        private val logger = Logger.getLogger(ShortVideoPresenter::class.java)
    }
}
