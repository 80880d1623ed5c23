/*
 * Update details: four strings, empty by default, and forcedToUpdate, which is false unless set.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class UpdateApkEntity : Serializable {
    var version: String = ""
    var link: String = ""
    var downloadPageUrl: String = ""
    var remark: String = ""
    var forcedToUpdate: Boolean = false
}
