package com.pridedex.base.utils

import com.google.gson.Gson

object JsonUtils {

    /**
     * One shared instance. A null map is sent as {}.
     */
    private val gson = Gson()

    /**
     * JSON object of the map's entries, used as request body; null values are left out.
     */
    @JvmStatic
    fun paramsMap2Json(params: Map<*, *>?): String = gson.toJson(params ?: emptyMap<String, Any>())
}
