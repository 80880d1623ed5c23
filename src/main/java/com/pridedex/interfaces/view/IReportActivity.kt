/*
 * Extends IBaseView with one no-argument callback, onReportResponse, carrying no result.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IReportActivity : IBaseView {
    fun onReportResponse()
}
