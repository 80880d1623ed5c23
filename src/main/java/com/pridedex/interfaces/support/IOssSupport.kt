/*
 * Contract where initService takes OssInfoData, and signImageUrl and getRegion return Strings
 * directly.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.oss.OssInfoData

interface IOssSupport {
    /**
     * asyncPutVideo and asyncPutImage share one signature: an id, a token, an object key and a
     * local path. Both report through an ICallback<Boolean> rather than a return value.
     */
    fun asyncPutVideo(id: String, token: String, objectKey: String, path: String, callback: ICallback<Boolean>)
    fun asyncPutImage(id: String, token: String, objectKey: String, path: String, callback: ICallback<Boolean>)
    fun initService(ossInfo: OssInfoData)
    fun signImageUrl(objectKey: String): String
    fun getRegion(): String
}
