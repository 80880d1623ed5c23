/*
 * Moment post callbacks: upload start, upload result with message, and zipping progress and
 * completion.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IMomentPostActivity : IBaseView {
    fun onUploadMoment()
    fun uploadComplete(success: Boolean, message: String)
    fun onZipping()
    fun onZippingComplete()
}
