/*
 * Holds a single nullable appId string, null until set, in a Serializable object.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class WxEntity : Serializable {
    var appId: String? = null
}
