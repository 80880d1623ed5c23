/*
 * Extends IBasePresenter with three album calls, taking a CoverEntity list or string ids, all
 * returning nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.CoverEntity

interface IAlbumPresenter : IBasePresenter {
    fun updateAlbum(list: List<CoverEntity>)
    fun getAlbum(targetId: String)
    fun deleteAlbum(albumId: String)
}
