package com.destinytech.base_library.bean

/**
 * Server reply envelope {"code": 0, "message": "...", "data": ...}; code 0 means success.
 */
class ApiResponse<T> {

    /**
     * Minus one until parsed, so a reply without a code is not a success.
     */
    var code: Int = -1

    var message: String? = null

    var data: T? = null

    fun isSuccess(): Boolean = code == 0
}
