/*
 * Declares the HTTP endpoints from which Retrofit builds requests, one request per method,
 * assembled from its annotations. Every path begins with "/", so Retrofit resolves it against the
 * host root of the base URL and drops any path segment the base URL carries. Endpoints under /pub/
 * send no token header, and neither do the two property getters. Results come back per method as
 * an RxJava Observable or Single, or as a plain Retrofit Call, which runs only when executed or
 * enqueued and only once.
 */
package com.pridedex.base.api

import com.pridedex.interfaces.entities.AddFriendResponse
import com.pridedex.interfaces.entities.AdsListEntity
import com.pridedex.interfaces.entities.AlbumBean
import com.pridedex.interfaces.entities.AlipayCertifiedEntity
import com.pridedex.interfaces.entities.AttentionEntity
import com.pridedex.interfaces.entities.AudioVideoResponse
import com.pridedex.interfaces.entities.BankCardEntity
import com.pridedex.interfaces.entities.BaseResponse
import com.pridedex.interfaces.entities.BonusResponse
import com.pridedex.interfaces.entities.CallRecordResponse
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.ChargeResponse
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CloseFriendsEntity
import com.pridedex.interfaces.entities.CloseFriendsResponse
import com.pridedex.interfaces.entities.CommentBean
import com.pridedex.interfaces.entities.ContactResponse
import com.pridedex.interfaces.entities.CouponResponse
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.DeviceEntity
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.DislikeResponse
import com.pridedex.interfaces.entities.DisplaySwitch
import com.pridedex.interfaces.entities.EarningEntity
import com.pridedex.interfaces.entities.EarningTypeEntity
import com.pridedex.interfaces.entities.ExchangeResponse
import com.pridedex.interfaces.entities.ExpendResponse
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.FodderEntity
import com.pridedex.interfaces.entities.FriendshipDeclarationItemBean
import com.pridedex.interfaces.entities.GiftResponse
import com.pridedex.interfaces.entities.GiftRollResponse
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.entities.GuardResponse
import com.pridedex.interfaces.entities.InviteResponse
import com.pridedex.interfaces.entities.LikeResponse
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.OnlineStatusEntity
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.RandomResponse
import com.pridedex.interfaces.entities.RelationEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.SystemMessage
import com.pridedex.interfaces.entities.SystemResponse
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.TemporaryTokenEntity
import com.pridedex.interfaces.entities.TotalNotFrozenEntity
import com.pridedex.interfaces.entities.UnfrozenEntity
import com.pridedex.interfaces.entities.UpdateApkEntity
import com.pridedex.interfaces.entities.User
import com.pridedex.interfaces.entities.VoiceAuditEntity
import com.pridedex.interfaces.entities.WechatInfoEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity
import com.pridedex.interfaces.entities.WxEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.oss.OssInfoData
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's server interface. Replies come wrapped in BaseResponseEntity (code 0 = success),
 * except the few raw ResponseBody calls whose callers parse the body themselves. The login token
 * travels in the "token" header.
 */
interface WebApi {

    // settings, app, login

    @GET("/api/v1/settings")
    fun requestSettings(@Header("token") token: String?): Observable<BaseResponseEntity<SettingsResponse>>

    /**
     * apkType goes into the query string; Retrofit leaves it out when it is null.
     */
    @GET("/api/v1/settings/apk")
    fun getSettingsWithApkType(
        @Header("token") token: String?,
        @Query("apkType") apkType: String?
    ): Observable<BaseResponseEntity<SettingsResponse>>

    /**
     * data is declared nullable, so a successful reply may still carry no value.
     */
    @GET("/api/v1/settings/customer-service-phone")
    fun getTelephoneCustomerService(@Header("token") token: String?): Observable<BaseResponseEntity<String?>>

    /**
     * The annotation sits on a property getter, so each read of the property calls Retrofit's
     * proxy again and yields a new Observable with no token.
     */
    @get:GET("/api/v1/settings/new-function")
    val newFunctionConfig: Observable<BaseResponseEntity<Any>>

    /**
     * Takes no arguments, so every call sends the same bare request.
     */
    @GET("/api/v1/pub/settings/payment-display")
    fun getPaymentDisplaySwitch(): Observable<BaseResponseEntity<DisplaySwitch>>

    /**
     * No parameters; each subscription issues the request again.
     */
    @GET("/api/v1/pub/settings/wx")
    fun requestWxSetting(): Observable<BaseResponseEntity<WxEntity>>

    /**
     * Parameter order differs from getAppVersion, but Retrofit binds each argument by its
     * annotation, not by its position.
     */
    @GET("/api/v1/user/{id}/oss/sts")
    fun requestOssSetting(
        @Path("id") id: String?,
        @Header("token") token: String?
    ): Observable<BaseResponseEntity<OssInfoData>>

    /**
     * Same path with /signed added; the Single emits one reply or one error and then ends.
     */
    @GET("/api/v1/user/{id}/oss/sts/signed")
    fun requestOssSettingSigned(
        @Path("id") id: String?,
        @Header("token") token: String?
    ): Single<BaseResponseEntity<OssInfoData>>

    /**
     * os is a plain Int and is always sent; the nullable string queries are left out when null,
     * and a null userId makes Retrofit throw.
     */
    @GET("/api/v1/user/{id}/app/version")
    fun getAppVersion(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Query("channel") channel: String?,
        @Query("os") os: Int,
        @Query("version") version: String?,
        @Query("manual") manual: String?
    ): Observable<BaseResponseEntity<UpdateApkEntity>>

    /**
     * Takes the same channel, os and version queries as getAppVersion, but no token, no user id
     * and no manual flag.
     */
    @GET("/api/v1/pub/app/version")
    fun getAppVersionLogin(
        @Query("channel") channel: String?,
        @Query("os") os: Int,
        @Query("version") version: String?
    ): Observable<BaseResponseEntity<UpdateApkEntity>>

    /**
     * Retrofit sends the caller's RequestBody as given, with that body's own media type.
     */
    @POST("/api/v1/pub/user/login")
    fun login(@Body body: RequestBody): Observable<BaseResponseEntity<LoginEntity>>

    /**
     * data travels in the query string and the body separately; the reply data is a String, not an
     * entity.
     */
    @POST("/api/v1/pub/user/login/encrypted")
    fun loginSingleBody(
        @Query("data") data: String?,
        @Body body: RequestBody
    ): Single<BaseResponseEntity<String>>

    /**
     * data is typed Any, so no entity shape is imposed on the reply.
     */
    @POST("/api/v1/pub/user/login/sms")
    fun requestCode(@Body body: RequestBody): Observable<BaseResponseEntity<Any>>

    /**
     * Needs both the token header and a body; a null body makes Retrofit throw before sending.
     */
    @POST("/api/v1/user/login/temporary")
    fun temporaryToken(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<TemporaryTokenEntity>>

    /**
     * No parameters and no token; the reply data is a plain String.
     */
    @GET("/api/v1/pub/user/nickname")
    fun randomNickname(): Observable<BaseResponseEntity<String>>

    /**
     * code fills {code}; a null code makes Retrofit throw while building the request.
     */
    @GET("/api/v1/pub/invitation/{code}")
    fun getInvitationCode(@Path("code") code: String?): Observable<BaseResponseEntity<String>>

    /**
     * Token plus body; the outcome comes back as Boolean data.
     */
    @POST("/api/v1/user/invitation/check")
    fun checkInvitationCode(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Only the token header is sent; the path holds no user id.
     */
    @GET("/api/v1/user/invitation/url")
    fun requestInviteUrl(@Header("token") token: String?): Observable<BaseResponseEntity<String>>

    /**
     * userId fills {id}, while the token still goes in the header.
     */
    @POST("/api/v1/user/{id}/logout")
    fun logout(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Observable<BaseResponseEntity<Any>>

    @POST("/api/v1/user/cancellation")
    fun cancellation(@Header("token") token: String?): Observable<BaseResponseEntity<Boolean>>

    /**
     * Also bodiless, so an empty body goes out; only the token header varies between calls.
     */
    @POST("/api/v1/user/heartbeat")
    fun heartBeat(@Header("token") token: String?): Observable<BaseResponseEntity<Boolean>>

    /**
     * Token and body; the reply data decodes to DeviceEntity.
     */
    @POST("/api/v1/user/device")
    fun updateDevice(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<DeviceEntity>>

    /**
     * Under /pub/, so it sends a body but no token.
     */
    @POST("/api/v1/pub/rongyun/connect")
    fun rongyunConnect(@Body body: RequestBody): Observable<BaseResponseEntity<Boolean>>

    /**
     * Shares its path with updateSetting, which uses PUT.
     */
    @GET("/api/v1/user/{id}/setting")
    fun requestSetting(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Observable<BaseResponseEntity<Setting>>

    /**
     * PUT with a body to the path requestSetting reads; the reply data is untyped.
     */
    @PUT("/api/v1/user/{id}/setting")
    fun updateSetting(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * This GET and the PUT below share one path, and both reply with Int data.
     */
    @GET("/api/v1/user/setting/city-switch")
    fun getCitySwitch(@Header("token") token: String?): Observable<BaseResponseEntity<Int>>

    /**
     * PUT with a body to the path getCitySwitch reads.
     */
    @PUT("/api/v1/user/setting/city-switch")
    fun setCitySwitch(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Int>>

    /**
     * Token-only GET whose data is a list of SystemMessage.
     */
    @GET("/api/v1/user/popups")
    fun getPopups(@Header("token") token: String?): Observable<BaseResponseEntity<List<SystemMessage>>>

    /**
     * Token-only GET with untyped data.
     */
    @GET("/api/v1/user/channel-reward")
    fun getChannelReward(@Header("token") token: String?): Observable<BaseResponseEntity<Any>>

    /**
     * Like newFunctionConfig, a getter property: no token, and a new Observable on each read.
     */
    @get:GET("/api/v1/user/gifts/popup")
    val giftsPopup: Observable<BaseResponseEntity<MutableList<GiftRollResponse>>>

    /**
     * Token-only GET with Boolean data.
     */
    @GET("/api/v1/user/valentine/enable")
    fun valentineCheckEnable(@Header("token") token: String?): Observable<BaseResponseEntity<Boolean>>

    /**
     * page, limit and type are Ints, so all three always appear in the query.
     */
    @GET("/api/v1/user/advertisements")
    fun requestAdvertisements(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: Int
    ): Observable<BaseResponseEntity<AdsListEntity>>

    /**
     * type is an Int query, so it is always sent.
     */
    @GET("/api/v1/user/tasks")
    fun taskList(
        @Header("token") token: String?,
        @Query("type") type: Int
    ): Observable<BaseResponseEntity<TaskResponse>>

    /**
     * The reply is a raw ResponseBody, which the caller must read and close.
     */
    @POST("/api/v1/user/model-log")
    fun getNewModelLog(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<ResponseBody>

    /**
     * A plain Call runs once, on execute or enqueue; repeating it needs clone.
     */
    @GET("/api/v1/user/{id}/sign-in")
    fun getSign(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Call<ResponseBody>

    /**
     * Same sign-in path without {id}, and again a single-use Call with a raw body.
     */
    @POST("/api/v1/user/sign-in")
    fun getSignIn(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Call<ResponseBody>

    // users

    @GET("/api/v1/user/{id}/info")
    fun requestClientInfo(
        @Header("token") token: String?,
        @Path("id") id: String?
    ): Observable<BaseResponseEntity<ClientEntity>>

    /**
     * Same {id} slot as requestClientInfo but under /account; the data decodes to User.
     */
    @GET("/api/v1/user/{id}/account")
    fun requestUserInfo(
        @Header("token") token: String?,
        @Path("id") id: String?
    ): Observable<BaseResponseEntity<User>>

    /**
     * PUT with a body to the path requestClientInfo reads.
     */
    @PUT("/api/v1/user/{id}/info")
    fun updateClient(
        @Header("token") token: String?,
        @Path("id") id: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * id fills {id}; a null id makes Retrofit throw before anything is sent.
     */
    @GET("/api/v1/user/{id}/profile")
    fun getProfile(
        @Header("token") token: String?,
        @Path("id") id: String?
    ): Observable<BaseResponseEntity<ProfileEntity>>

    /**
     * Unlike getProfile, the path carries no user id.
     */
    @PUT("/api/v1/user/profile")
    fun updateProfile(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Paged with the query names page and size, not page and limit.
     */
    @GET("/api/v1/user/{id}/albums")
    fun getAlbum(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<BaseResponseEntity<AlbumBean>>

    /**
     * POST to /albums without {id}, unlike getAlbum's path.
     */
    @POST("/api/v1/user/albums")
    fun addAlbum(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * albumId fills {albumId}; the DELETE carries no body.
     */
    @DELETE("/api/v1/user/albums/{albumId}")
    fun deleteAlbum(
        @Header("token") token: String?,
        @Path("albumId") albumId: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * justSuccess is a String query, left out when null; paging uses size.
     */
    @GET("/api/v1/user/{id}/short-videos")
    fun getShortVideoList(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Query("justSuccess") justSuccess: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<BaseResponseEntity<ShortVideoEntity>>

    /**
     * POST to short-videos with no {id}, unlike getShortVideoList.
     */
    @POST("/api/v1/user/short-videos")
    fun uploadShortVideo(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Deletion goes through a POST with a body, not through DELETE.
     */
    @POST("/api/v1/user/short-videos/delete")
    fun deleteShortVideo(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Token and body; the reply data decodes to CommentBean.
     */
    @POST("/api/v1/user/short-videos/interaction")
    fun videoInteraction(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<CommentBean>>

    /**
     * Both Boolean queries are always sent, as true or false; the data is a String.
     */
    @GET("/api/v1/user/contact/{id}/strangers")
    fun requestStrangers(
        @Header("token") token: String?,
        @Path("id") id: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("isEverydayRecommends") isEverydayRecommends: Boolean,
        @Query("isHighQualityMale") isHighQualityMale: Boolean
    ): Observable<BaseResponseEntity<String>>

    /**
     * Paged by page and limit, with no user id in the path.
     */
    @GET("/api/v1/user/contact/online")
    fun getRecentOnline(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<SuggestListInfoEntity>>

    /**
     * userId fills {id}; the reply data decodes to RandomResponse.
     */
    @GET("/api/v1/user/contact/{id}/random")
    fun requestRandom(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Observable<BaseResponseEntity<RandomResponse>>

    /**
     * A null userId or a null body makes Retrofit throw before the request is sent.
     */
    @POST("/api/v1/user/contact/{id}/greet")
    fun contact(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * GET and POST share /friends; this GET pages with page and limit.
     */
    @GET("/api/v1/user/contact/{id}/friends")
    fun requestContact(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<ContactResponse>>

    /**
     * POST with a body to the /friends path that requestContact reads.
     */
    @POST("/api/v1/user/contact/{id}/friends")
    fun requestAddFriend(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Both the envelope's data and the list are declared nullable.
     */
    @GET("/api/v1/user/contact/{id}/friend-requests")
    fun requestFriendRequests(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<MutableList<AddFriendResponse>?>>

    /**
     * POST to the friend-requests path that the GET above lists.
     */
    @POST("/api/v1/user/contact/{id}/friend-requests")
    fun handleFriendRequest(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body; the reply data decodes to AttentionEntity.
     */
    @POST("/api/v1/user/like")
    fun like(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AttentionEntity>>

    /**
     * type is a String query, dropped when null.
     */
    @GET("/api/v1/user/likes")
    fun getLikes(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String?
    ): Observable<BaseResponseEntity<LikeResponse>>

    /**
     * Token and body, with untyped reply data.
     */
    @POST("/api/v1/user/look")
    fun look(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * The reply data is StrangerHiEntity, the same type dynamicComment returns.
     */
    @POST("/api/v1/user/stranger-hi")
    fun strangerHi(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<StrangerHiEntity>>

    /**
     * targetId fills {targetId}; a null value throws before the request.
     */
    @GET("/api/v1/user/relation/{targetId}")
    fun getRelation(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?
    ): Observable<BaseResponseEntity<RelationEntity>>

    /**
     * The same {targetId} path with /close; the data is Boolean.
     */
    @GET("/api/v1/user/relation/{targetId}/close")
    fun isCloseRelationship(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Kotlin names differ from the wire names: curPage goes out as page and pageSize as limit.
     */
    @GET("/api/v1/user/close-friends")
    fun getCloseFriends(
        @Header("token") token: String?,
        @Query("page") curPage: Int,
        @Query("limit") pageSize: Int,
        @Query("updateDate") updateDate: Int,
        @Query("orderTrust") orderTrust: Int
    ): Observable<BaseResponseEntity<CloseFriendsResponse>>

    /**
     * Token-only GET; the data decodes to CloseFriendsEntity.
     */
    @GET("/api/v1/user/exit-retain")
    fun getExitRetain(@Header("token") token: String?): Observable<BaseResponseEntity<CloseFriendsEntity>>

    /**
     * Reads by {targetId}, while setRemarkName writes through a PUT with no path id.
     */
    @GET("/api/v1/user/remark/{targetId}")
    fun getRemarkName(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?
    ): Observable<BaseResponseEntity<String>>

    /**
     * PUT with a body and no target in the path.
     */
    @PUT("/api/v1/user/remark")
    fun setRemarkName(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Paged GET on the same path that joinBlacklist posts to.
     */
    @GET("/api/v1/user/blacklist")
    fun getBlacklist(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<DislikeResponse>>

    @POST("/api/v1/user/blacklist/{targetId}")
    fun addBlackList(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Same path as getBlacklist, but a POST with a body.
     */
    @POST("/api/v1/user/blacklist")
    fun joinBlacklist(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Removal is a POST to /remove, not a DELETE.
     */
    @POST("/api/v1/user/blacklist/remove")
    fun removeBlacklist(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body only; the data is untyped.
     */
    @POST("/api/v1/user/report")
    fun report(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Same shape as report, on the /home-page path.
     */
    @POST("/api/v1/user/report/home-page")
    fun reportHomePage(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * The {id} slot is filled from targetId.
     */
    @GET("/api/v1/user/{id}/guards")
    fun requestGuard(
        @Header("token") token: String?,
        @Path("id") targetId: String?
    ): Observable<BaseResponseEntity<GuardResponse>>

    /**
     * Here too {id} takes targetId.
     */
    @GET("/api/v1/user/{id}/wechat/status")
    fun getWechatStatus(
        @Header("token") token: String?,
        @Path("id") targetId: String?
    ): Observable<BaseResponseEntity<WechatStatusEntity>>

    /**
     * GET, POST and PUT all use /wechat; this GET needs only the token.
     */
    @GET("/api/v1/user/wechat")
    fun getWechatInfo(@Header("token") token: String?): Observable<BaseResponseEntity<WechatInfoEntity>>

    /**
     * POST on /wechat; the reply data is WechatStatusEntity, as for the PUT below.
     */
    @POST("/api/v1/user/wechat")
    fun submitWechatSetting(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<WechatStatusEntity>>

    /**
     * PUT with the same body and reply types as the POST above.
     */
    @PUT("/api/v1/user/wechat")
    fun modifyWechatSetting(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<WechatStatusEntity>>

    /**
     * POST with a body; a null body throws before sending.
     */
    @POST("/api/v1/user/wechat/remind")
    fun remindWechat(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Token-only GET with Boolean data.
     */
    @GET("/api/v1/user/wechat/entrance")
    fun wechatEntrance(@Header("token") token: String?): Observable<BaseResponseEntity<Boolean>>

    /**
     * This GET and the PUT below share /{id}/fodders.
     */
    @GET("/api/v1/user/{id}/fodders")
    fun getFodders(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Observable<BaseResponseEntity<FodderEntity>>

    /**
     * PUT with a body to the path getFodders reads.
     */
    @PUT("/api/v1/user/{id}/fodders")
    fun putFodder(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Token-only GET; the data decodes to VoiceAuditEntity.
     */
    @GET("/api/v1/user/voice-autograph/status")
    fun voiceAutographStatus(@Header("token") token: String?): Observable<BaseResponseEntity<VoiceAuditEntity>>

    /**
     * justSuccess is a Boolean here, always sent, but a String in getShortVideoList.
     */
    @GET("/api/v1/user/greetings")
    fun getGreetings(
        @Header("token") token: String?,
        @Query("justSuccess") justSuccess: Boolean
    ): Observable<BaseResponseEntity<List<GreetingEntity>>>

    /**
     * POST to /greetings; the DELETE and PUT below address one entry through {id}.
     */
    @POST("/api/v1/user/greetings")
    fun addGreeting(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * DELETE by path id with no body.
     */
    @DELETE("/api/v1/user/greetings/{id}")
    fun removeGreeting(
        @Header("token") token: String?,
        @Path("id") id: String?
    ): Observable<BaseResponseEntity<Any>>

    @PUT("/api/v1/user/greetings/{id}/default")
    fun setGreeting(
        @Header("token") token: String?,
        @Path("id") id: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * POST with a body and untyped reply data.
     */
    @POST("/api/v1/user/greetings/send-batch")
    fun sendBatch(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * userId travels as a query, dropped when null, not in the path.
     */
    @GET("/api/v1/user/video-status")
    fun getVideoStatus(
        @Header("token") token: String?,
        @Query("userId") userId: String?
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Token-only GET whose data is a list of Strings.
     */
    @GET("/api/v1/user/penalize")
    fun getPenalizeList(@Header("token") token: String?): Observable<BaseResponseEntity<List<String>>>

    /**
     * Paged by page and limit; both Ints are always sent.
     */
    @GET("/api/v1/user/invitations")
    fun requestInviteList(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<InviteResponse>>

    /**
     * userId fills {id}; the reply data is untyped.
     */
    @GET("/api/v1/user/{id}/soul-matching")
    fun getSoulMatching1V5(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Raw body reply, which the caller parses and closes.
     */
    @GET("/api/v1/user/soul-matching/count")
    fun getSoulMatchingCount(@Header("token") token: String?): Observable<ResponseBody>

    /**
     * Single-use Call with a raw body; a null userId throws.
     */
    @GET("/api/v1/user/{id}/wallet/check")
    fun getcheckWallet(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Call<ResponseBody>

    // moments, stories, marriage seeking

    @GET("/api/v1/user/{id}/moments")
    fun loadMoment(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("isQueryHostMoment") isQueryHostMoment: Boolean,
        @Query("targetId") targetId: String?
    ): Observable<BaseResponseEntity<String>>

    /**
     * POST with a body to the same {id}/moments path that loadMoment reads.
     */
    @POST("/api/v1/user/{id}/moments")
    fun postMoment(
        @Header("token") token: String?,
        @Path("id") userId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Deletion is a POST with a body to /moments/delete.
     */
    @POST("/api/v1/user/moments/delete")
    fun deleteFriendCircle(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * The reply data decodes to StrangerHiEntity, as in strangerHi.
     */
    @POST("/api/v1/user/moments/comment")
    fun dynamicComment(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<StrangerHiEntity>>

    /**
     * POST with a body; the reply data is Boolean.
     */
    @POST("/api/v1/user/moments/like")
    fun dynamicLike(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * {id} takes targetId; the data is untyped.
     */
    @GET("/api/v1/user/{id}/friend-circle")
    fun getFriendCircle(
        @Header("token") token: String?,
        @Path("id") targetId: String?
    ): Observable<BaseResponseEntity<Any>>

    @POST("/api/v1/user/moments/{id}/view")
    fun getCirclesViewNum(
        @Header("token") token: String?,
        @Path("id") circleId: String?
    ): Call<ResponseBody>

    /**
     * A Call with a raw body; userId is a query, dropped when null.
     */
    @GET("/api/v1/user/stories")
    fun getStory(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("userId") userId: String?
    ): Call<ResponseBody>

    /**
     * A single-use Call posting the caller's body; the raw reply must be closed.
     */
    @POST("/api/v1/user/stories/like")
    fun getStoryUp(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * An Observable of a raw body, paged by page and limit.
     */
    @GET("/api/v1/user/marriage-seeking")
    fun getSeekingList(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<ResponseBody>

    /**
     * Same base path with /mine, but as a Call instead of an Observable.
     */
    @GET("/api/v1/user/marriage-seeking/mine")
    fun getMyMarriageSeekingList(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<ResponseBody>

    /**
     * POST to the path getSeekingList reads, as a single-use Call.
     */
    @POST("/api/v1/user/marriage-seeking")
    fun getCreateMarriageSeeking(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * POST to /apply; the raw reply comes through a Call.
     */
    @POST("/api/v1/user/marriage-seeking/apply")
    fun getcreateMarriageSeekingInfo(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * Paged Observable with a raw body for the caller to parse and close.
     */
    @GET("/api/v1/user/marriage-seeking/notices")
    fun getMarriageSeekingInfo(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<ResponseBody>

    /**
     * PUT with a body; the raw reply comes through an Observable.
     */
    @PUT("/api/v1/user/marriage-seeking/notices/seen")
    fun getupdateIsSee(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<ResponseBody>

    // IM

    @POST("/api/v1/user/online-status")
    fun onlineStatus(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<List<OnlineStatusEntity>>>

    /**
     * Paged list whose data decodes to GiftResponse.
     */
    @GET("/api/v1/user/gifts")
    fun requestGifts(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<GiftResponse>>

    /**
     * Same GiftResponse type as requestGifts, but without paging.
     */
    @GET("/api/v1/user/gifts/backpack")
    fun requestBackpackGifts(@Header("token") token: String?): Observable<BaseResponseEntity<GiftResponse>>

    /**
     * POST with a body; the reply data is Boolean.
     */
    @POST("/api/v1/user/gifts/send")
    fun sendGift(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * GET by {targetId}; a null target throws.
     */
    @GET("/api/v1/user/disturb/{targetId}")
    fun getDisturb(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Token-only GET; the data holds one FriendshipDeclarationItemBean.
     */
    @GET("/api/v1/user/friendship-declaration")
    fun getFriendshipDeclaration(@Header("token") token: String?): Observable<BaseResponseEntity<FriendshipDeclarationItemBean>>

    /**
     * page and limit are Strings here, left out when null, unlike the Int paging elsewhere.
     */
    @GET("/api/v1/user/system-messages")
    fun requestSystemMessage(
        @Header("token") token: String?,
        @Query("page") page: String?,
        @Query("limit") limit: String?
    ): Observable<BaseResponseEntity<SystemResponse>>

    /**
     * POST with a body; the reply data is Boolean.
     */
    @POST("/api/v1/user/offline-messages")
    fun sendOfflineMessages(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body; the reply data decodes to FemaleCostEntity.
     */
    @POST("/api/v1/user/consumption/check")
    fun checkConsumption(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<FemaleCostEntity>>

    /**
     * POST with a body and untyped data.
     */
    @POST("/api/v1/user/chatroom/status")
    fun chatroomStatus(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * POST with a body and Boolean data.
     */
    @POST("/api/v1/user/chatroom/faceless")
    fun faceless(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body and untyped data.
     */
    @POST("/api/v1/user/chatroom/plugin")
    fun plugin(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Two String queries, each left out when null.
     */
    @GET("/api/v1/user/evaluation/status")
    fun evaluationStatus(
        @Header("token") token: String?,
        @Query("targetUid") targetUid: String?,
        @Query("rcRoom") rcRoom: String?
    ): Observable<BaseResponseEntity<Boolean>>

    // calls

    @POST("/api/v1/user/call/{targetId}/room")
    fun createRoom(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AudioVideoResponse>>

    /**
     * Same shape as createRoom, {targetId} plus a body, with AudioVideoResponse data.
     */
    @POST("/api/v1/user/call/{targetId}/audio")
    fun startAudio(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AudioVideoResponse>>

    /**
     * Same shape as startAudio, on the /video path.
     */
    @POST("/api/v1/user/call/{targetId}/video")
    fun startVideo(
        @Header("token") token: String?,
        @Path("targetId") targetId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AudioVideoResponse>>

    /**
     * roomId fills {roomId}; the reply data is untyped.
     */
    @POST("/api/v1/user/call/room/{roomId}/audio/check")
    fun checkAudio(
        @Header("token") token: String?,
        @Path("roomId") roomId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Same shape as checkAudio, on the /video/check path.
     */
    @POST("/api/v1/user/call/room/{roomId}/video/check")
    fun checkVideo(
        @Header("token") token: String?,
        @Path("roomId") roomId: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Body only, no path id; the reply decodes to AudioVideoResponse.
     */
    @POST("/api/v1/user/call/audio/disconnect")
    fun disconnectAudio(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AudioVideoResponse>>

    /**
     * Same types as disconnectAudio, on the /video path.
     */
    @POST("/api/v1/user/call/video/disconnect")
    fun disconnectVideo(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AudioVideoResponse>>

    /**
     * A separate /active-disconnect path whose reply is untyped, unlike disconnectAudio.
     */
    @POST("/api/v1/user/call/audio/active-disconnect")
    fun activeDisconnectAudio(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Same shape as activeDisconnectAudio, on the /video path.
     */
    @POST("/api/v1/user/call/video/active-disconnect")
    fun activeDisconnectVideo(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * The data is a Long for the room in {roomId}.
     */
    @GET("/api/v1/user/call/room/{roomId}/duration")
    fun callDuration(
        @Header("token") token: String?,
        @Path("roomId") roomId: String?
    ): Observable<BaseResponseEntity<Long>>

    /**
     * POST with a body and Boolean data.
     */
    @POST("/api/v1/user/call/video/privacy")
    fun videoPrivacy(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body; a null body throws before sending.
     */
    @POST("/api/v1/user/call/virtual-hang-up")
    fun sendVirtualHangUp(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * GET and POST share /call/logs; type is a String query.
     */
    @GET("/api/v1/user/call/logs")
    fun getCallLog(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String?
    ): Observable<BaseResponseEntity<CallRecordResponse>>

    /**
     * POST with a body to the path getCallLog reads.
     */
    @POST("/api/v1/user/call/logs")
    fun reportCallLog(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    // wallet

    @GET("/api/v1/user/order/recharge/diamonds")
    fun requestDiamondGoods(
        @Header("token") token: String?,
        @Query("os") os: Int
    ): Observable<BaseResponseEntity<List<DiamondGoodsBean>>>

    /**
     * POST with a body; the reply data decodes to PayEntity.
     */
    @POST("/api/v1/user/order/recharge")
    fun requestOrder(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<PayEntity>>

    /**
     * POST with a body and Boolean data.
     */
    @POST("/api/v1/user/order/recharge/result")
    fun rechargeResult(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * userId fills {id}; the data decodes to WithdrawEntity.
     */
    @GET("/api/v1/user/{id}/wallet")
    fun requestWithdraw(
        @Header("token") token: String?,
        @Path("id") userId: String?
    ): Observable<BaseResponseEntity<WithdrawEntity>>

    /**
     * POST to /withdraw with untyped reply data.
     */
    @POST("/api/v1/user/withdraw")
    fun withdraw(
        @Header("token") token: String?,
        @Body body: RequestBody?
    ): Observable<BaseResponseEntity<Any>>

    /**
     * Token-only GET; the data decodes to WithdrawCardEntity.
     */
    @GET("/api/v1/user/withdraw/account")
    fun getBeforeWithdraw(@Header("token") token: String?): Observable<BaseResponseEntity<WithdrawCardEntity>>

    /**
     * userId and type are String queries, each dropped when null; page and limit are always sent.
     */
    @GET("/api/v1/user/charges")
    fun requestChargeList(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("userId") userId: String?,
        @Query("type") type: String?
    ): Observable<BaseResponseEntity<ChargeResponse>>

    /**
     * Paged; the data decodes to ExpendResponse.
     */
    @GET("/api/v1/user/consumption")
    fun requestExpendList(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<ExpendResponse>>

    /**
     * POST with a body and untyped data.
     */
    @POST("/api/v1/user/consumption/redeem")
    fun redeem(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * POST and GET share /exchange; this POST returns Boolean data.
     */
    @POST("/api/v1/user/exchange")
    fun exchange(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Paged GET on the path that exchange posts to.
     */
    @GET("/api/v1/user/exchange")
    fun exchangeList(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<ExchangeResponse>>

    /**
     * Paged; the data decodes to CouponResponse.
     */
    @GET("/api/v1/user/coupons")
    fun requestCoupon(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<CouponResponse>>

    /**
     * Paged; the data decodes to BonusResponse.
     */
    @GET("/api/v1/user/income/bonus")
    fun requestBonus(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<BonusResponse>>

    /**
     * The data nests a BaseResponse of DeptEntity inside the envelope.
     */
    @GET("/api/v1/user/income/chat")
    fun requestChatDept(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<BaseResponse<DeptEntity>>>

    /**
     * Same nested BaseResponse<DeptEntity> shape as requestChatDept.
     */
    @GET("/api/v1/user/income/gift")
    fun requestGiftDept(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<BaseResponse<DeptEntity>>>

    /**
     * The same nested shape again, on /freeze.
     */
    @GET("/api/v1/user/income/freeze")
    fun requestFreezeDept(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<BaseResponse<DeptEntity>>>

    /**
     * day is a String query, dropped when null; the nested items are UnfrozenEntity.
     */
    @GET("/api/v1/user/income/settled")
    fun requestNotFreezeDept(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("day") day: String?
    ): Observable<BaseResponseEntity<BaseResponse<UnfrozenEntity>>>

    /**
     * A nested BaseResponse of TotalNotFrozenEntity; paged, with no day filter.
     */
    @GET("/api/v1/user/income/settled/total")
    fun requestTotalNotFreezeDept(
        @Header("token") token: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<BaseResponse<TotalNotFrozenEntity>>>

    /**
     * type and day are String queries, left out when null; page and limit are always sent.
     */
    @GET("/api/v1/user/earnings")
    fun earningList(
        @Header("token") token: String?,
        @Query("type") type: String?,
        @Query("day") day: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<BaseResponseEntity<BaseResponse<EarningEntity>>>

    /**
     * Token-only GET; the data decodes to EarningTypeEntity.
     */
    @GET("/api/v1/user/earnings/types")
    fun earningType(@Header("token") token: String?): Observable<BaseResponseEntity<EarningTypeEntity>>

    /**
     * GET and POST share /bank-cards, and the PUT below adds {id}.
     */
    @GET("/api/v1/user/bank-cards")
    fun getBankCardList(@Header("token") token: String?): Observable<BaseResponseEntity<List<BankCardEntity>>>

    /**
     * POST with a body to the path listed above.
     */
    @POST("/api/v1/user/bank-cards")
    fun bindBankCard(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * PUT with {id} and a body; a null id throws.
     */
    @PUT("/api/v1/user/bank-cards/{id}")
    fun updateBankCard(
        @Header("token") token: String?,
        @Path("id") id: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    // verification

    @GET("/api/v1/user/verify/status")
    fun getVerifyStatus(@Header("token") token: String?): Observable<BaseResponseEntity<CertifyStatusEntity>>

    /**
     * POST with a body and Boolean data.
     */
    @POST("/api/v1/user/verify/phone/sms")
    fun certifySms(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * Same shape as certifySms, on /verify/phone.
     */
    @POST("/api/v1/user/verify/phone")
    fun identifyPhone(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body and untyped data.
     */
    @POST("/api/v1/user/verify/id-card")
    fun uploadIdCard(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * POST with a body; the data decodes to AlipayCertifiedEntity.
     */
    @POST("/api/v1/user/verify/alipay")
    fun getAlipayCertify(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<AlipayCertifiedEntity>>

    /**
     * certifyId fills {certifyId}; the data is Boolean.
     */
    @GET("/api/v1/user/verify/alipay/{certifyId}")
    fun checkAlipayCertify(
        @Header("token") token: String?,
        @Path("certifyId") certifyId: String?
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * POST with a body; a null body throws before sending.
     */
    @POST("/api/v1/user/verify/wechat")
    fun wxBind(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>

    /**
     * POST with a body and untyped reply data.
     */
    @POST("/api/v1/user/verify/real-people")
    fun uploadPhotoAndVideo(
        @Header("token") token: String?,
        @Body body: RequestBody
    ): Observable<BaseResponseEntity<Any>>
}
