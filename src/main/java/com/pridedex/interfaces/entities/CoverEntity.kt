package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * An album photo or short video cover as a profile shows it: the signed url to display, the
 * local file before upload and the server key once uploaded.
 */
class CoverEntity(
    var albumId: String? = null,
    var key: String? = null,
    var signUrl: String? = null,
    var localPath: String? = null,
    var status: Int? = null,
    var hasBeenLike: Boolean = false,
    var hasBeenComment: Boolean = false
) : Serializable {

    /** The accessor form the profile screen calls. */
    @JvmName("signUrlCall")
    fun getSignUrl(): String? = signUrl
}
