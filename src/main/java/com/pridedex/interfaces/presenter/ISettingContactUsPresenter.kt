/*
 * Marker presenter type that adds nothing beyond IBasePresenter.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ISettingContactUsPresenter : IBasePresenter
