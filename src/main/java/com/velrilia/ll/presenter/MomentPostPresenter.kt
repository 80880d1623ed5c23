/*
 * Publishes a moment, made of a text message with optional images or one video, by uploading any
 * media to object storage first and then posting a JSON body to the web API. postMoment takes one
 * of three paths. Text alone is posted at once. A video goes through uploadVideo, after
 * compression when it is large. Images are uploaded one by one, and the post is sent when the
 * count of finished uploads matches the count of generated keys. The keys and ossKeys lists hold
 * state for one postMoment call and are cleared at its start, and every outcome reaches the view
 * through uploadComplete with a success flag and a message.
 */
package com.velrilia.ll.presenter

import android.content.Context
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IMomentPostPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IMomentPostActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

class MomentPostPresenter : BasePresenter<IMomentPostActivity>(), IMomentPostPresenter {

    companion object {
        private val logger = Logger.getLogger(MomentPostPresenter::class.java)
    }

    /**
     * Storage client used for every upload, images and videos alike, through asyncPutImage.
     */
    @Inject
    lateinit var ossService: IOssSupport

    /**
     * Supplies the token and user id sent with each request; the user id also prefixes every
     * object key.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Supplies the cacheVideo directory that receives compressed videos.
     */
    @Inject
    lateinit var configService: IConfigManager

    /**
     * Object keys for the current image batch, in media-list order; their comma-joined form
     * becomes the "images" field.
     */
    private val keys by lazy {
        mutableListOf<String>()
    }

    /**
     * Keys whose upload has reported success; compared by size with keys to detect that the batch
     * is done.
     */
    private val ossKeys by lazy {
        mutableListOf<String>()
    }

    /**
     * Held while ossKeys is changed and condition is signalled.
     */
    private val ossLock = ReentrantLock()

    private val condition = ossLock.newCondition()

    /**
     * Records one finished upload and signals condition while holding ossLock.
     */
    private fun onOssSuccess(objectKey: String) {
        ossLock.withLock {
            ossKeys.add(objectKey)
            condition.signalAll()
        }
    }

    /**
     * The first item alone decides video versus images: a nonzero duration means video, and then
     * only that first item is uploaded.
     */
    override fun postMoment(context: Context, message: CharSequence, mediaList: MutableList<LocalMedia>, isPlaza: Boolean) {
        // Clearing both lists first means the size check in checkOssComplete counts only this
        // call's uploads.
        keys.clear()
        ossKeys.clear()

        // With no media nothing is uploaded; the body carries only the content and is_in_plaza
        // fields.
        if (mediaList.isEmpty()) {
            val map = HashMap<String, Any>()
            map["content"] = message.toString()
            map["is_in_plaza"] = isPlaza

            val gson = Gson()
            val json = gson.toJson(map)
            val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)

            webApi.postMoment(loginService.token, loginService.userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                        // This path passes showCustomMsg to uploadComplete, while the media paths
                        // pass e.toString() and show showCustomMsg as a toast.
                        view.get()?.uploadComplete(false, e.showCustomMsg)
                    }

                    override fun onNext(loginEntity: BaseResponseEntity<Any>) {
                        super.onNext(loginEntity)

                        // A response that arrives but reports failure still ends the flow,
                        // carrying the server's message.
                        if(loginEntity.isSuccess) {
                            view.get()?.uploadComplete(true, "")
                        } else {
                            view.get()?.uploadComplete(false, loginEntity.message)
                        }

                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })

            return
        }

        val isVideo = mediaList[0].duration != 0L
        if (isVideo) {
            val media = mediaList[0]
            val path = media.realPath

            val extension = FileSuffixUtils.getFileSuffix(path)
            // Example: for userId 7, timestamp 1234567 and a suffix of ".mp4", the key is
            // "7/moment/1234567.mp4". The same key is used whether the original or the compressed
            // file is uploaded.
            val objectKey = "${loginService.userId}/moment/${System.currentTimeMillis()}${extension}"
            // Videos larger than 8 MB are compressed into the video cache before upload
            if (media.size <= 8 * 1024 * 1024L) {
                uploadVideo(objectKey, path, message.toString(),isPlaza)
            } else {
                // Creates the cache directory on demand, since compressVideo writes to cachePath
                // inside it.
                val dir = File(configService.cacheVideo)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // The compressed copy keeps the source file name inside cacheVideo.
                val cachePath = "${configService.cacheVideo}/${media.fileName}"

                // onZipping here and onZippingComplete in onFail and onSuccess bracket the
                // compression for the view.
                view.get()?.onZipping()

                com.iamkdblue.videocompressor.VideoCompress.compressVideo(path, cachePath,
                    object : com.iamkdblue.videocompressor.VideoCompress.CompressListener {
                        override fun onStart() {

                        }

                        // When compression fails, the original file is uploaded instead, so a
                        // large video is still posted.
                        override fun onFail() {
                            logger.info("onFail")
                            view.get()?.onZippingComplete()
                            uploadVideo(objectKey, path, message.toString(), isPlaza)
                        }

                        override fun onSuccess(compressVideoPath: String?) {
                            logger.info("onSuccess")
                            view.get()?.onZippingComplete()
                            // Uploads cachePath, the target given to compressVideo, rather than
                            // the compressVideoPath argument.
                            uploadVideo(objectKey, cachePath, message.toString(),isPlaza)
                        }

                        override fun onProgress(progress: Float) {
                            logger.info("onProgress: ${progress}")
                        }
                    })
            }
        } else {
            // Shown once for the whole batch, not per image.
            view.get()?.onUploadMoment()
            logger.info("上传前1>>>>>>>>>>>>>>>>>>>>>>>>")

            mediaList.forEach {
                // Each image is uploaded from its compressed path, not its original.
                val imagePath = it.compressPath
                val extension =FileSuffixUtils.getFileSuffix(imagePath)
                // The random five-digit suffix keeps keys distinct when several images get the
                // same millisecond timestamp, e.g. "7/moment/1234567_48213.jpg".
                val objectKey =
                    "${loginService.userId}/moment/${System.currentTimeMillis().toString() + "_" + AppUtils.randomInt(10000, 99999)}${extension}"
                // Added before the upload for this image starts, so keys grows to the full batch
                // size as the loop runs.
                keys.add(objectKey)

                logger.info("上传中1>>>>>>>>>>>>>>>>>>>>>>>>${imagePath}-------${objectKey}")

                ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, imagePath, object : ICallback<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        // Recorded before the check, so the callback that completes the count is
                        // the one that posts.
                        onOssSuccess(objectKey)
                        //全部完成
                        if (checkOssComplete()) {

                            val map = HashMap<String, Any>()
                            val json: String
                            if (isVideo) {
                                map["content"] = message.toString()
                                map["video"] = objectKey
                                map["is_in_plaza"] = isPlaza

                                val gson = Gson()
                                json = gson.toJson(map)
                            } else {
                                // Keys are joined in media-list order, not in upload-finish order,
                                // e.g. "k1,k2,k3".
                                val images = keys.joinToString(separator = ",", prefix = "", postfix = "")

                                map["content"] = message.toString()
                                map["images"] = images
                                map["is_in_plaza"] = isPlaza

                                val gson = Gson()
                                json = gson.toJson(map)

                                logger.info("上传中image>>>>>>>>>>>>>>>>>>>>>>>>$images")
                            }
                            val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)

                            webApi.postMoment(
                                loginService.token,
                                loginService.userId,
                                body
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                                    override fun onSubscribe(d: Disposable) {
                                        super.onSubscribe(d)
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)

                                        // The view gets the raw exception text here, while the
                                        // toast below shows showCustomMsg.
                                        view.get()?.uploadComplete(false, e.toString())

                                        view.get()?.showToast(e.showCustomMsg)
                                    }

                                    override fun onNext(loginEntity: BaseResponseEntity<Any>) {
                                        super.onNext(loginEntity)

                                        if(loginEntity.isSuccess) {
                                            view.get()?.uploadComplete(true, "")
                                        }else {
                                            view.get()?.uploadComplete(false, loginEntity.message)
                                        }
                                    }

                                    override fun onComplete() {
                                        super.onComplete()
                                    }
                                })
                        }

                    }

                    // A failed image reports failure at once, and its key never reaches ossKeys,
                    // so the sizes no longer match and no post is sent for this batch.
                    override fun onError(e: Exception) {
                        view.get()?.uploadComplete(false, e.toString())
                    }
                })
            }
        }
    }

    /**
     * True when every generated key has a matching success entry.
     */
    private fun checkOssComplete() = keys.size == ossKeys.size

    /**
     * Uploads one video file under objectKey and, once storage reports success, posts the moment
     * with that key in the "video" field. Both the direct path and the compressed path use this
     * method.
     */
    private fun uploadVideo(objectKey: String, filePath: String, content: String, isPlaza: Boolean) {
        // Shown after any compression has ended, right before the upload begins.
        view.get()?.onUploadMoment()

        ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, filePath, object : ICallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                val map = HashMap<String, Any>()
                map["content"] = content
                map["video"] = objectKey
                map["is_in_plaza"] = isPlaza

                val gson = Gson()
                val json = gson.toJson(map)
                val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)
                webApi.postMoment(loginService.token, loginService.userId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view.get()?.uploadComplete(false, e.toString())

                            view.get()?.showToast(e.showCustomMsg)
                        }

                        override fun onNext(loginEntity: BaseResponseEntity<Any>) {
                            super.onNext(loginEntity)

                            if(loginEntity.isSuccess) {
                                view.get()?.uploadComplete(true, "")
                            }else {
                                view.get()?.uploadComplete(false, loginEntity.message)
                            }
                        }

                        override fun onComplete() {
                            super.onComplete()
                        }
                    })
            }

            // A storage failure ends the flow without posting.
            override fun onError(e: Exception) {
                view.get()?.uploadComplete(false, e.toString())
            }
        })
    }
}
