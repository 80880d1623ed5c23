/*
 * Exit popup callbacks: a no-client signal, a client result with an Int user type and nullable
 * client, and a toast.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.ClientEntity

interface IExitPopup {
    fun onNoClientResponse()
    fun onClientResponse(userType: Int, client: ClientEntity?)
    fun toast(message: String)
}
