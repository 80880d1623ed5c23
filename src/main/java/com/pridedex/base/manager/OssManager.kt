/*
 * Uploads local files to OSS using temporary STS credentials fetched from the backend, and builds
 * public links for stored objects. Each upload first checks the object key and the local file,
 * then asks WebApi for OSS settings. On a successful response, initService rebuilds the shared
 * client, bucket and endpoint before the upload request is sent. Videos use multipart upload and
 * images use a single put. signImageUrl and getRegion read the same shared state, so they have
 * nothing useful to work with until an upload has reached initService.
 */
package com.pridedex.base.manager

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.oss.OssInfoData
import com.pridedex.interfaces.support.IOssSupport
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * Implements IOssSupport and keeps the Context both for dependency injection and for building the
 * OSS client.
 */
class OssManager(val context: Context) : IOssSupport {

    companion object {
        private val logger = Logger.getLogger(OssManager::class.java)
    }

    /**
     * Stays empty until initService runs, so getRegion returns an empty string before the first
     * successful settings response.
     */
    private var endPoint : String = ""
    /**
     * Assigned only in initService, so reading it earlier throws; signImageUrl catches that and
     * returns an empty string.
     */
    private lateinit var bucket : String

    /**
     * Null until initService runs, and replaced with a new client on every successful settings
     * response, so each upload uses the credentials it has just fetched.
     */
    private var oss: OSS? = null

    /**
     * Filled by ComponentUtils.inject in init, so it is set by the time the constructor returns.
     */
    @Inject
    lateinit var webApi: WebApi

    init {
        ComponentUtils.inject(this, context)
    }

    /**
     * 上传视频
     * @param objectKey oss对象路径
     * @param path 本地文件路径
     */
    override fun asyncPutVideo(
        id: String,
        token: String,
        objectKey: String,
        path: String,
        callback: ICallback<Boolean>
    ) {
        // 判断Object名称是否为空
        if (objectKey.isBlank()) {
            // A blank key or a missing local file ends the call here, before any network request
            // is made.
            logger.info("AsyncPutImage:ObjectNull")
            return
        }
        // 判断本地文件是否存在
        if (!File(path).exists()) {
            logger.info("AsyncPutImage:FileNotExist")
            logger.info("LocalFile: $path")
            return
        }
        // Settings are fetched on an IO thread and observed on the main thread, so initService and
        // the start of the upload run on the main thread, while the SDK call itself runs
        // asynchronously.
        webApi.requestOssSetting(id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<OssInfoData>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(it: BaseResponseEntity<OssInfoData>) {
                    super.onNext(it)
                    // Only a successful response starts an upload; its data supplies the bucket
                    // and the STS credentials.
                    if (it.isSuccess()) {
                        val ossInfo = it.getData()
                        // This must run before the request is built, because the request reads
                        // bucket and the upload uses the oss client that initService assigns here.
                        initService(ossInfo)
                        // 文件metadata
                        val metadata = ObjectMetadata()
                        // Making the object publicly readable is what lets the unsigned links from
                        // signImageUrl be fetched.
                        metadata.setHeader("x-oss-object-acl", "public-read")
                        // Parts are 5 * 1024 * 1024 = 5,242,880 bytes, so a 12 MB file is sent as
                        // three parts of 5, 5 and 2 MB.
                        val request = MultipartUploadRequest<MultipartUploadRequest<*>>(bucket, objectKey, path, metadata)
                        // 设置上传分片大小
                        request.partSize = 5 * 1024 * 1024
                        // 设置进度回调
                        request.progressCallback = PutVideoProgressCallback
                        // 异步分片上传
                        oss!!.asyncMultipartUpload(
                            request, PutVideoCompletedCallback(callback)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Failures of the settings request reach the caller wrapped in an Exception.
                    callback.onError(Exception(e))
                }

                override fun onComplete() {}
            })

    }

    /**
     * 上传图片
     */
    override fun asyncPutImage(
        id: String,
        token: String,
        objectKey: String,
        path: String,
        callback: ICallback<Boolean>
    ) {
        // 判断Object名称是否为空
        if (objectKey.isBlank()) {
            logger.info("AsyncPutImage:ObjectNull")
            return
        }
        // 判断本地文件是否存在
        if (!File(path).exists()) {
            logger.info("AsyncPutImage:FileNotExist")
            logger.info("LocalFile: $path")
            return
        }
        webApi.requestOssSetting(id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<OssInfoData>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(it: BaseResponseEntity<OssInfoData>) {
                    super.onNext(it)
                    if (it.isSuccess()) {
                        val ossInfo = it.getData()
                        // As with videos, the client and bucket are rebuilt from this response
                        // before the put request reads bucket.
                        initService(ossInfo)
                        // 创建上传请求
                        val put = PutObjectRequest(bucket, objectKey, path)
                        // With CRC64 enabled, the SDK compares a checksum of the uploaded data
                        // with the one the server reports.
                        put.setCRC64(OSSRequest.CRC64Config.YES)
                        // 上传进度回调
                        put.progressCallback =
                            OSSProgressCallback { request, currentSize, totalSize ->
                                logger.info(
                                    "PutObject: currentSize: $currentSize totalSize: $totalSize"
                                )
                            }
                        // 异步上传
                        oss!!.asyncPutObject(put, PutImageCallback(callback))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onError(Exception(e))
                }

                override fun onComplete() {

                }
            })

    }

    /**
     * 初始化OSS服务
     */
    override fun initService(ossInfo: OssInfoData) {
        // The endpoint is the accelerated domain (the "ll.oss" setting); the server response only
        // supplies bucket and credentials.
        endPoint = System.getProperty("ll.oss", "https://oss-accelerate.aliyuncs.com")
        // Overwritten on every call, so the most recent settings response decides which bucket
        // signImageUrl uses.
        bucket = ossInfo.bucket
        // 使用OSS STS模式
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossInfo.accessKeyId,
            ossInfo.accessKeySecret,
            ossInfo.securityToken
        )
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds, so 15 * 1000 gives 15 seconds each.
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        OSSLog.enableLog() // 本地sdk调试日志
        // 创建OSS服务
        oss = OSSClient(context, endPoint, credentialProvider, conf)
        // Listeners on "key_oss_inited" receive true after every client rebuild, not only after
        // the first one.
        LiveEventBus.get<Any>("key_oss_inited").post(true)
    }

    /**
     * 获取图片链接
     */
    override fun signImageUrl(objectKey: String): String {
        // An empty key gives "" at once. Before initService has run, the missing client or bucket
        // throws inside the try block, and that also yields "".
        return try {
            if (objectKey.isNotEmpty()) {
                val url = oss!!.presignPublicObjectURL(bucket, objectKey)
                url
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the endpoint chosen in initService, or "" if initService has not run yet.
     */
    override fun getRegion(): String {
        return endPoint
    }

}
