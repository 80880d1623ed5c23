package com.pridedex.interfaces.entities

import java.io.Serializable

class ChargeResponse : Serializable {
    var page: Int = 0
    var list: MutableList<ChargeEntity> = mutableListOf()
}
