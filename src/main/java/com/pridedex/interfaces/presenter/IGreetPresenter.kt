/*
 * Adds a greetings fetch and sendBatch, which takes one greeting id.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IGreetPresenter : IBasePresenter {
    fun getGreetings()
    fun sendBatch(greetingId: String)
}
