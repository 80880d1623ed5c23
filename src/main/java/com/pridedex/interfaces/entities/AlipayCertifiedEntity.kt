package com.pridedex.interfaces.entities

import java.io.Serializable

class AlipayCertifiedEntity : Serializable {
    var certifyId: String? = null
    var url: String? = null
}
