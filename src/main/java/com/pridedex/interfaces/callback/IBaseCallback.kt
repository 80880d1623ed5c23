package com.pridedex.interfaces.callback

interface IBaseCallback<T> {
    fun onSuccess(result: T)
    fun onFailed(msg: String?)
}
