/*
 * Links user_id and followed_id, with a name and avatar for each, plus sex, age, a chat flag, and
 * created and updated times kept as strings rather than Dates.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class LikeEntity : Serializable {
    var user_id: String = ""
    var user_name: String? = null
    var user_avatar: String? = null
    var followed_id: String = ""
    var follower_name: String? = null
    var follower_avatar: String? = null
    var sex: Int = 0
    var age: Int = 0
    var hasChat: Boolean = false
    var createdAt: String? = null
    var updatedAt: String? = null
}
