/*
 * Holds the gift list and a list of default value strings; both start empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class GiftResponse : Serializable {
    var list: MutableList<GiftEntity> = mutableListOf()
    var defaultValues: MutableList<String> = mutableListOf()
}
