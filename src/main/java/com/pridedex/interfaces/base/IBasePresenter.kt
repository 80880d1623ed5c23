package com.pridedex.interfaces.base

interface IBasePresenter {
    fun onCreate(view: Any?)
    fun onDestroy(view: Any?)
}
