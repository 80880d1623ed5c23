/*
 * Pairs a target id with a remark name; both are empty by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class RemarkNameEntity(var targetId: String = "", var remarkName: String = "") : Serializable
