package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * One page of a list reply.
 */
class BaseResponse<T> : Serializable {
    var page: Int = 0
    var list: MutableList<T> = mutableListOf()
}
