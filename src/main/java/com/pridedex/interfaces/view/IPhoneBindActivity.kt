/*
 * Phone bind callbacks: one for the code-input step and one when binding finishes.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IPhoneBindActivity : IBaseView {
    fun onInputCode()
    fun onBindPhone()
}
