/*
 * Pairs a target id with a float intimacy. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class IntimacyEntity(var targetId: String = "", var intimacy: Float = 0f) : Serializable
