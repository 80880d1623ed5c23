package com.velrilia.ll.target.http.request

/**
 * 短信验证码请求体
 */
data class SmsCodeRequest(val phone: String)
