/*
 * Wraps a single device id string that stays null until it is set.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class DeviceEntity : Serializable {
    var deviceId: String? = null
}
