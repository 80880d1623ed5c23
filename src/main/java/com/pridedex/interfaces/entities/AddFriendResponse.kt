package com.pridedex.interfaces.entities

import java.io.Serializable

class AddFriendResponse : Serializable {
    var id: String = ""
    var send_id: String = ""
}
