package com.pridedex.interfaces.entities

import java.io.Serializable

class AdsListEntity : Serializable {
    var list: MutableList<AdsEntity> = mutableListOf()
}
