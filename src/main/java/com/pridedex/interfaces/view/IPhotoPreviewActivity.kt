/*
 * Photo preview callbacks: toast, client info, onStrangerHi result code, nullable like flag and
 * comment result with text.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.ClientEntity

interface IPhotoPreviewActivity {
    fun onToast(text: String)
    fun onClientResponse(client: ClientEntity)
    fun onStrangerHi(result: Int, message: String)
    fun onDynamicLike(b: Boolean?)
    fun onDynamicComment(result: Int, msg: String, text: String)
}
