/*
 * Album callbacks: the full updated cover list after an update, or a plain error message when an
 * upload fails.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CoverEntity

interface IAlbumActivity : IBaseView {
    fun onAlbumUpdate(coverList: List<CoverEntity>)
    fun onUploadError(message: String)
}
