/*
 * Holds a value string together with an Int type code.
 */
package com.velrilia.ll.target.bean

data class PhoneOrEmailWrapperBean(
    val type: Int,
    val value: String
)
