/*
 * Signals that the autograph update is done, with no payload attached.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IAutographActivity : IBaseView {
    fun updateSuccess()
}
