/*
 * Adds one upload that takes front and back paths as strings.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IIdCardCertifyPresenter : IBasePresenter {
    fun uploadIdCard(frontPath: String, backPath: String)
}
