/*
 * Adds one profile update that takes a String-to-Any map and returns nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IAutographPresenter : IBasePresenter {
    fun updateProfile(map: Map<String, Any>)
}
