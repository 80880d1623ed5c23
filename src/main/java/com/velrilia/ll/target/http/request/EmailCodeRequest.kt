package com.velrilia.ll.target.http.request

/**
 * 邮箱验证码请求体
 */
data class EmailCodeRequest(val email: String)
