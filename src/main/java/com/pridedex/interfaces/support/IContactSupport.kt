/*
 * Contract whose list requests take a refresh flag, and whose handleRequest accepts a nullable id.
 */
package com.pridedex.interfaces.support

interface IContactSupport {
    fun requestContact(refresh: Boolean)
    fun getFriendRequest(refresh: Boolean)
    fun handleRequest(id: String?, agree: Boolean)
}
