/*
 * Holds a targetUid and an rcRoom string, both empty by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class VideoCommentEntity : Serializable {
    var targetUid: String = ""
    var rcRoom: String = ""
}
