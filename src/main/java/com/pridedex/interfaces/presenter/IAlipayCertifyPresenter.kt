/*
 * Adds one call taking four strings, including a returnUrl, and returning nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IAlipayCertifyPresenter : IBasePresenter {
    fun getAlipayCertify(certName: String, certNo: String, bizCode: String, returnUrl: String)
}
