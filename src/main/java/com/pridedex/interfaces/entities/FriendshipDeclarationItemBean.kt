/*
 * Pairs a title with content text; both are non-null and empty by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class FriendshipDeclarationItemBean : Serializable {
    var title: String = ""
    var content: String = ""
}
