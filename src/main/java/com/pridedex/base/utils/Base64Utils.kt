package com.pridedex.base.utils

import android.util.Base64
import java.io.File

object Base64Utils {

    /**
     * Contents of the image file as Base64 text without line breaks; null when there is no file.
     */
    @JvmStatic
    fun imageToBase64(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.isFile) return null
        // Reads the whole file into memory. A missing path or a directory has already returned
        // null.
        return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }
}
