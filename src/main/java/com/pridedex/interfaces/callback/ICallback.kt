package com.pridedex.interfaces.callback

interface ICallback<in T> {
    fun onSuccess(result: T)
    fun onError(error: Exception)
}
