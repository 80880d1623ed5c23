/*
 * Pairs a name with a text, both defaulting to an empty string.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class SimpleEntity(var name: String = "", var text: String = "") : Serializable
