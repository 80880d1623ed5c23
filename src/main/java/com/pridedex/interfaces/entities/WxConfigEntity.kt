/*
 * An empty Serializable type that declares no fields or methods of its own.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class WxConfigEntity : Serializable
