/*
 * Pairs a nullable image name with a nullable url.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class ImageEntity : Serializable {
    var name: String? = null
    var url: String? = null
}
