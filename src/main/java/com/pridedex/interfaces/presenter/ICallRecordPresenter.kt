/*
 * Declares contact calls that need an Android Context, a consumption check on a target id and
 * text, and call-log fetch and load-more by a type string.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface ICallRecordPresenter : IBasePresenter {
    fun checkConsumption(targetId: String, text: String)
    fun smsContact(context: Context, targetId: String)
    fun videoContact(context: Context, targetId: String)
    fun getCallLog(type: String)
    fun getMoreCallLog(type: String)
}
