/*
 * Presenter contract with one postMoment call taking a Context, the message text, a mutable list
 * of LocalMedia and an isPlaza flag.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter

interface IMomentPostPresenter : IBasePresenter {
    fun postMoment(context: Context, message: CharSequence, mediaList: MutableList<LocalMedia>, isPlaza: Boolean)
}
