/*
 * Holds a type option list and a date option list, both made of the shared name-value Data entries
 * and both starting empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class EarningTypeEntity : Serializable {
    var typeList: MutableList<Data> = mutableListOf()
    var dateList: MutableList<Data> = mutableListOf()

    class Data : Serializable {
        var name: String = ""
        var value: String = ""
    }
}
