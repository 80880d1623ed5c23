package com.velrilia.ll.target.http.request

/**
 * Google 登录请求体
 */
data class GoogleLoginRequest(val email: String, val idToken: String)
