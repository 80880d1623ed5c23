package com.pridedex.base.manager

import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pridedex.interfaces.callback.ICallback
import org.apache.log4j.Logger

/**
 * OSS completion callbacks are not tied to the main thread. Posting here makes every ICallback run
 * on it.
 */
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * The OSS error as one exception: the client-side one when there is one, else the service's.
 */
private fun uploadError(clientException: ClientException?, serviceException: ServiceException?): Exception =
    clientException ?: serviceException ?: Exception("upload failed")

/**
 * Reports the end of a simple upload to the caller's callback, on the main thread.
 */
class PutImageCallback(private val callback: ICallback<Boolean>) :
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        // The upload result is not passed on, and success is always reported as true.
        mainHandler.post { callback.onSuccess(true) }
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // The exception is built before posting, so the posted task only delivers it.
        val error = uploadError(clientException, serviceException)
        mainHandler.post { callback.onError(error) }
    }
}

/**
 * Reports the end of a multipart (video) upload to the caller's callback, on the main thread.
 */
class PutVideoCompletedCallback(private val callback: ICallback<Boolean>) :
    OSSCompletedCallback<MultipartUploadRequest<*>, CompleteMultipartUploadResult> {

    /**
     * The upload result is not passed on, and success is always reported as true.
     */
    override fun onSuccess(request: MultipartUploadRequest<*>?, result: CompleteMultipartUploadResult?) {
        mainHandler.post { callback.onSuccess(true) }
    }

    override fun onFailure(
        request: MultipartUploadRequest<*>?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        val error = uploadError(clientException, serviceException)
        mainHandler.post { callback.onError(error) }
    }
}

/**
 * Logs the progress of multipart uploads.
 */
object PutVideoProgressCallback : OSSProgressCallback<MultipartUploadRequest<*>> {

    /**
     * This is one shared object, so log lines from concurrent uploads interleave with no way to
     * tell them apart.
     */
    private val logger = Logger.getLogger(PutVideoProgressCallback::class.java)

    override fun onProgress(request: MultipartUploadRequest<*>?, currentSize: Long, totalSize: Long) {
        // Logged on the calling thread, not posted to the main thread.
        logger.info("MultipartUpload: currentSize: $currentSize totalSize: $totalSize")
    }
}
