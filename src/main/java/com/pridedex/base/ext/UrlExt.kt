@file:JvmName("UrlExt")

package com.pridedex.base.ext

import com.pridedex.interfaces.TheConstants
import okhttp3.HttpUrl

/**
 * Returns this address when it is set; otherwise the fallback's path and query on the configured
 * server, so the fallback's own host is never called.
 */
fun String?.transform(fallback: String): String {
    // A blank address counts as unset.
    if (!isNullOrBlank()) return this
    val target = HttpUrl.get(fallback)
    return HttpUrl.get(TheConstants.AppServer.BASE_URL).newBuilder()
        .encodedPath(target.encodedPath())
        .encodedQuery(target.encodedQuery())
        .build()
        .toString()
}

/**
 * Same JVM signature as the extension above, hence the rename.
 */
@JvmName("transformUrl")
fun transform(url: String?, fallback: String): String = url.transform(fallback)
