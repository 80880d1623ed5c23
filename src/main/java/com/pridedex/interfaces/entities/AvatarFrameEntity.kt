package com.pridedex.interfaces.entities

import java.io.Serializable

class AvatarFrameEntity : Serializable {
    var frame: String? = null
}
