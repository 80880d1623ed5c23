/*
 * Pairs an image uri string with a text; both default to empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class FriendCircleEntity : Serializable {
    var imgUri: String = ""
    var text: String = ""
}
