/*
 * Greet popup callbacks: greeting list, update signal, and a toast that accepts a null message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.GreetingEntity

interface IGreetPopup {
    fun onGreetingResponse(greetingEntity: List<GreetingEntity>)
    fun onUpdateGreet()
    fun toast(message: String?)
}
