/*
 * Immutable holder of sex, nickname, birthday and marital status values.
 */
package com.velrilia.ll.target.bean

data class SetDefaultUserInfoRequest(
    val sex: Int,
    val nickname: String,
    val birthday: String,
    val marital_status: Int
)
