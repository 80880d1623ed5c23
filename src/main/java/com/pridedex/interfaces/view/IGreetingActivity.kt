/*
 * Greeting callbacks: the greeting list, and a no-payload signal once an update is done.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.GreetingEntity

interface IGreetingActivity : IBaseView {
    fun onGreetingResponse(greetingEntity: List<GreetingEntity>)
    fun onUpdateGreeting()
}
