package com.pridedex.interfaces.base

interface IBaseView {
    fun startLoading()
    fun startLoading(content: String?)
    fun startLoading(content: String?, duration: Long)
    fun stopLoading()
    fun showToast(msg: String?)
    fun showToastLong(msg: String?)
    fun showMessage(msg: String?)
    fun showMessage(msg: String?, listener: IOnClickListener?)
    fun showMessage(msg: String?, listener: IOnClickListener?, cancelListener: IOnClickListener?)
    fun showProgressLoading(currentSize: Int, totalSize: Int)
}
