/*
 * Adds a client fetch by target id, a startConversation call needing a Context, and two
 * no-argument fetches.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface IExitPresenter : IBasePresenter {
    fun getClient(targetId: String)
    fun getExitRetain()
    fun startConversation(context: Context)
    fun getConversations()
}
