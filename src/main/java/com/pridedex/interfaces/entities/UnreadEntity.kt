/*
 * Pairs a targetId with an int count. Because both parameters have defaults, the class also has a
 * no-argument constructor.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class UnreadEntity(var targetId: String = "", var count: Int = 0) : Serializable
