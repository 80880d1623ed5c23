package com.pridedex.interfaces.entities

import java.io.Serializable

class AlbumBean : Serializable {
    var list: MutableList<Album?> = mutableListOf()

    class Album : Serializable {
        var id: String? = null
        var url: String? = null
        var status: Int = 0
    }
}
