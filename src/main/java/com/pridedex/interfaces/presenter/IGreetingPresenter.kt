/*
 * Adds a greetings fetch, an add taking a GreetingEntity, and delete and set calls that each take
 * a greeting id string.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.GreetingEntity

interface IGreetingPresenter : IBasePresenter {
    fun getGreetings()
    fun addGreeting(greetingEntity: GreetingEntity)
    fun deleteGreeting(gid: String)
    fun setGreeting(gid: String)
}
