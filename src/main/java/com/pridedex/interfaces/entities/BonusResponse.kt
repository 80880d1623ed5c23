package com.pridedex.interfaces.entities

import java.io.Serializable

class BonusResponse : Serializable {
    var page: Int = 0
    var list: MutableList<BonusEntity> = mutableListOf()
}
