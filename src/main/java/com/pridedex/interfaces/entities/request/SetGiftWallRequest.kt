/*
 * Wraps one String value, empty by default, in a Serializable object.
 */
package com.pridedex.interfaces.entities.request

import java.io.Serializable

class SetGiftWallRequest(var value: String = "") : Serializable
