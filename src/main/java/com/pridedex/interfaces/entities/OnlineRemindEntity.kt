/*
 * Bundles a target id, an integer status and a float intimacy, all with defaults, which also gives
 * a no-argument constructor.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class OnlineRemindEntity(var targetId: String = "", var status: Int = 0, var intimacy: Float = 0f) : Serializable
