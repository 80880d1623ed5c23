/*
 * Declares the app's HTTP endpoints for Retrofit as suspend functions, each returning an
 * ApiResponse wrapper around its typed payload. Paths begin with "/", so Retrofit resolves them
 * against the host root of the base URL rather than any path in it. Some endpoints share one URL
 * and differ only in method or typing. "/api/v1/user/{id}/info" is read as either ClientEntity or
 * User, and written with either a raw RequestBody or a SetDefaultUserInfoRequest. The
 * implementation comes from TargetRetrofitClient.service, so every call passes through
 * TargetLogInterceptor.
 */
package com.velrilia.ll.target.http

import com.destinytech.base_library.bean.ApiResponse
import com.velrilia.ll.target.bean.SetDefaultUserInfoRequest
import com.velrilia.ll.target.http.request.EmailCodeRequest
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.request.GiftWallEntity
import com.pridedex.interfaces.entities.request.SetGiftWallRequest
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

//接口请求的集中列表
interface ApiService {

    /**
     * Same GET URL as getUserInfo, decoded as ClientEntity instead of User. Retrofit rejects a
     * null id for a path parameter with an IllegalArgumentException.
     */
    @GET("/api/v1/user/{id}/info")
    suspend fun requestClientInfo(@Path("id") id: String?): ApiResponse<ClientEntity>

    //发送验证码
    @POST("/api/v1/pub/user/login/sms")
    suspend fun requestCode(@Body requestBody: RequestBody): ApiResponse<Boolean>

    /**
     * The payload is typed Any, so callers can only rely on the wrapper's own fields.
     */
    @POST("/api/v1/pub/user/login/email")
    suspend fun requestEmailCode(@Body request: EmailCodeRequest): ApiResponse<Any>

    //登录
    @POST("/api/v1/pub/user/login")
    suspend fun login(@Body requestBody: RequestBody): ApiResponse<LoginEntity>

    //获取推荐列表信息
    @GET("/api/v1/user/contact/{id}/strangers")
    suspend fun requestStrangers(
        @Path("id") id: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("isEverydayRecommends") isEverydayRecommends: Boolean,
        @Query("isHighQualityMale") isHighQualityMale: Boolean
    ):

            ApiResponse<SuggestListInfoEntity>

    /**
     * Sends the caller-built body unchanged, while setDefaultUserInfo writes the same URL from a
     * typed request object.
     */
    @PUT("/api/v1/user/{id}/info")
    suspend fun updateClient(
        @Path("id") id: String?,
        @Body body: RequestBody
    ): ApiResponse<Any>

    // 默认配置资料接口
    @PUT("/api/v1/user/{id}/info")
    suspend fun setDefaultUserInfo(
        @Path("id") id: String?,
        @Body body: SetDefaultUserInfoRequest
    ): ApiResponse<Any>

    // 获取随机昵称
    @GET("/api/v1/pub/user/nickname")
    suspend fun randomNickname(): ApiResponse<String>

    // 用户钻石购买列表
    @GET("/api/v1/user/order/matchmaker/recharge/diamonds")
    suspend fun getVipGoodsList(
        @Query("os") os: Int
    ): ApiResponse<MutableList<DiamondGoodsBean>>

    // 补充用户个人资料
    @POST("/api/v1/user/bindUserInfo")
    suspend fun bindUserInfo(
        @Body body: RequestBody
    ): ApiResponse<Any>

    /**
     * Identical request to requestClientInfo; only the response type differs.
     */
    @GET("/api/v1/user/{id}/info")
    suspend fun getUserInfo(@Path("id") userId: String?): ApiResponse<User>

    // 1. 获取礼物墙列表
    @GET("/api/v1/user/consumption/gift/tv")
    suspend fun getGiftWallList(): ApiResponse<List<GiftWallEntity>>

    // 2. 获取用户礼物墙数据
    @GET("/api/v1/user/consumption/gift/tv/config")
    suspend fun getGiftWallConfig(): ApiResponse<String>

    // 3. 设置礼物墙数据
    @PUT("/api/v1/user/consumption/gift/tv/config")
    suspend fun setGiftWallConfig(@Body request: SetGiftWallRequest): ApiResponse<Any>

    // 下单
    @POST("/api/v1/user/order/recharge")
    suspend fun requestOrder(@Body requestBody: RequestBody?): ApiResponse<PayEntity>
}
