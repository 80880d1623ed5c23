/*
 * Collects a user's profile and verification media and sends them to the backend. Local files go
 * to object storage first, under a key built from the user id, a folder, the current millisecond
 * time and the file suffix. That key is then handed to the view or put into a JSON request body.
 * The `type` field is shared state: it is 0 after a profile save and 1 after a photo/video save,
 * and it is read when a "key_info_updated" event arrives. The view is expected to run uploadPhoto
 * and uploadVideo first and then pass both returned keys to uploadPhotoAndVideo.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.iamkdblue.videocompressor.VideoCompress
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IInfoEntryPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IInfoEntryActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

class InfoEntryPresenter : BasePresenter<IInfoEntryActivity>(), IInfoEntryPresenter {

    @Inject
    lateinit var configService: IConfigManager

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Stage marker passed to updateInfo when the refresh event fires; it stays 0 until a
     * photo/video submit succeeds and sets it to 1.
     */
    private var type = 0

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // Each onCreate call registers another event observer, so this must run once per attached
        // view.
        initObserver()
    }

    /**
     * The attached view must be a LifecycleOwner; the observer is bound to that owner's lifecycle
     * rather than held forever.
     */
    private fun initObserver() {
        (view.get() as LifecycleOwner).let { owner ->
            LiveEventBus.get("key_info_updated", Boolean::class.java).observe(
                owner, {
                    // Only a true event triggers a refresh; false is ignored.
                    if (it) {
                        view.get()?.let { activity ->
                            activity.updateInfo(type)
                        }
                    }
                }
            )
        }
    }

    /**
     * 检查邀请码是否有效
     */
    override fun checkInvitationCode(trim: String) {
        // The request body is a one-field JSON object built from this map; the input is sent
        // exactly as the caller passes it.
        val paramMaps = mapOf("invitationCode" to trim)
        val json = JsonUtils.paramsMap2Json(paramMaps)
        // subscribeOn puts the request on the io scheduler and observeOn delivers callbacks on the
        // main thread, so the view can be updated directly.
        webApi.checkInvitationCode(loginService.token,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).observeOn(
            AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                // This and the other pass-through overrides only defer to BaseObserver; on failure
                // the view gets no callback from this method.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    logger.info(t)
                    // A non-success response reaches the view not at all; on success `data` is
                    // forwarded unchecked.
                    if (t.isSuccess) {
                        view.get()?.onInvitationCode(t.data)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    /**
     * 跳转客服
     */
    override fun customerService(context: Context) {
        val systemUserId = AppUtils.getSystemUserId()
        // Nothing happens when the system user id is null or blank; otherwise the system user is
        // refreshed before the conversation opens.
        if (!systemUserId.isNullOrBlank()) {
            imService.updateSystemUser()
            imService.startConversation(context, AppUtils.getSystemUserId())
        }
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
    }

    /**
     * 获取邀请码
     */
    override fun getInvitationCode() {
        // The code comes from shared preferences; when it is missing or empty no request is made.
        val inviteCode = SPStaticUtils.getString("sharetrace_invite_code")
        if (!inviteCode.isNullOrEmpty()) {
            webApi.getInvitationCode(inviteCode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(object :
                    BaseObserver<BaseResponseEntity<String>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BaseResponseEntity<String>) {
                        logger.info(t)
                        if (t.isSuccess) {
                            val data = t.data
                            // An empty code in a successful response is dropped, so the view only
                            // ever receives a non-empty string.
                            if (!data.isNullOrEmpty()) {
                                view.get()?.onInvitationCodeResponse(data)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                })
        }
    }

    /**
     * 获取昵称
     */
    override fun getNickname() {
        webApi.randomNickname().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<BaseResponseEntity<String>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                // Unlike the other handlers, this one calls super.onNext and does not log, and it
                // forwards `data` without an empty check.
                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val data = t.data
                        view.get()?.onRandomNickname(data)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    /**
     * 上传资料
     */

    override fun submitInfo(
        sex: Int, nickname: String, birthday: String, emotionalState: Int, avatarFile: File,
        invitationCode: String,
    ) {
        // The checks run in order: a blank nickname is reported before a missing avatar file, and
        // either one returns before any upload starts.
        if (nickname.isBlank()) {
            view.get()?.noNickname()
            return
        }
        if (!avatarFile.exists()) {
            view.get()?.noAvatar()
            return
        }
        val path = avatarFile.path
        val suffix = FileSuffixUtils.getSuffix(path)
        // Object key example: user id 42, time 1000 and a suffix of ".png" give
        // "42/avatar/1000.png"; the millisecond time separates repeat uploads.
        val key = "${loginService.userId}/avatar/${System.currentTimeMillis()}${suffix}"
        ossService.asyncPutImage(loginService.userId, loginService.token, key, path,
            object : ICallback<Boolean> {
                // The profile update starts whenever this callback fires, whatever its Boolean
                // says, and it stores the storage key as "avatar".
                override fun onSuccess(result: Boolean) {
                    val paramMaps = mapOf(
                        "sex" to sex,
                        "nickname" to nickname,
                        "birthday" to birthday,
                        "marital_status" to emotionalState,
                        "avatar" to key,
                        "inviter_code" to invitationCode
                    )
                    val json = JsonUtils.paramsMap2Json(paramMaps)
                    webApi.updateClient(loginService.token, loginService.userId, RequestBody
                        .create(MediaType.parse("application/json; charset=utf-8"), json))
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // A failure from either the storage upload or this request is
                                // reported through the same onUploadAvatar(false, message)
                                // callback.
                                view.get()?.onUploadAvatar(false, e.showCustomMsg)
                            }

                            override fun onNext(t: BaseResponseEntity<Any>) {
                                logger.info(t)
                                if (t.isSuccess) {
                                    // `type` is set before the client refresh, so any refresh
                                    // event raised afterwards maps to the profile stage.
                                    type = 0
                                    loginService.refreshClient()
                                    view.get()?.onUploadAvatar(true, "提交成功")
                                } else {
                                    view.get()?.onUploadAvatar(false, t.message)
                                }
                            }

                            override fun onComplete() {
                                super.onComplete()
                            }

                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                            }

                        })
                }

                // If the storage upload fails, the profile request is never sent.
                override fun onError(error: Exception) {
                    logger.info(error)
                    view.get()?.onUploadAvatar(false, error.toString())
                }
            })

    }

    /**
     * Uploads one verification photo; on success the view receives the storage key, which it later
     * passes to uploadPhotoAndVideo.
     */
    override fun uploadPhoto(path: String) {
        val suffix = FileSuffixUtils.getSuffix(path)
        val fileKey =
            "${loginService.userId}/verification/photo/${System.currentTimeMillis()}${suffix}"
        ossService.asyncPutImage(loginService.userId, loginService.token, fileKey, path,
            object : ICallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // A false result and an exception both give an empty key, with different
                    // messages.
                    if (result) {
                        view.get()?.onImageRegistered(true, fileKey, "")
                    } else {
                        view.get()?.onImageRegistered(false, "", "oss上传失败")
                    }
                }

                override fun onError(error: Exception) {
                    view.get()?.onImageRegistered(false, "", error.toString())
                }

            }
        )
    }

    /**
     * Both statuses are sent as 0 next to the two storage keys; the body is serialized with Gson
     * rather than JsonUtils.
     */
    override fun uploadPhotoAndVideo(photoObjectKey: String, videoObjectKey: String) {
        val paramMaps = HashMap<String, Any>()
        paramMaps["photoStatus"] = 0
        paramMaps["photo"] = photoObjectKey
        paramMaps["videoStatus"] = 0
        paramMaps["video"] = videoObjectKey
        val json = Gson().toJson(paramMaps)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"), json
        )
        webApi.uploadPhotoAndVideo(loginService.token, requestBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On a transport error the message comes from showCustomMsg; a non-success
                    // response uses the server's message instead.
                    view.get()?.onPhotoVideoComplete(false, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // Marks the photo/video stage, so the next "key_info_updated" event calls
                        // updateInfo(1).
                        type = 1
                        loginService.refreshClient()
                        view.get()?.onPhotoVideoComplete(true, "提交成功")
                    } else {
                        view.get()?.onPhotoVideoComplete(false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    /**
     * 视频压缩并上传
     */
    override fun uploadVideo(context: Context, media: LocalMedia) {
        // Compresses the selected video into the configured cache folder, then uploads it. The
        // cache folder is created on first use.
        val srcPath = media.realPath
        val file = File(configService.cacheVideo)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The output keeps the source file name, so compressing the same file twice writes to the
        // same path.
        val compressPath = "${configService.cacheVideo}/${media.fileName}"
        // The view is told compression started before work begins; both outcomes below report true
        // and still upload.
        view.get()?.onZipping()
        VideoCompress.compressVideo(srcPath, compressPath, object : VideoCompress.CompressListener {
            override fun onSuccess(compressVideoPath: String?) {
                logger.info("onSuccess")
                view.get()?.onZippingComplete(true)
                // The path built above is uploaded, not the compressVideoPath argument.
                uploadVideo(compressPath)
            }

            override fun onFail() {
                logger.info("onFail")
                view.get()?.onZippingComplete(true)
                // If compression fails, the original uncompressed file is uploaded instead.
                uploadVideo(srcPath)
            }

            // Progress is only logged and never reaches the view.
            override fun onProgress(progress: Float) {
                logger.info("onProgress: $progress")
            }

            override fun onStart() {
            }

        })
    }

    /**
     * 上传视频
     */
    private fun uploadVideo(localPath: String) {
        // Overload chosen by the single String argument. It stores the file under
        // "verification/video" and gives the resulting key to the view.
        val suffix = FileSuffixUtils.getSuffix(localPath)
        val uploadPath =
            "${loginService.userId}/verification/video/${System.currentTimeMillis()}${suffix}"
        ossService.asyncPutVideo(loginService.userId, loginService.token, uploadPath, localPath,
            object : ICallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // Key example: user 7, time 2000, suffix ".mp4" give
                    // "7/verification/video/2000.mp4"; on a false result the view gets an empty
                    // key.
                    if (result) {
                        view.get()?.onVideoRegistered(true, uploadPath, "")
                    } else {
                        view.get()?.onVideoRegistered(false, "", "oss上传失败")
                    }
                }

                override fun onError(error: Exception) {
                    view.get()?.onVideoRegistered(false, "", error.toString())
                }

            })
    }


    /**
     * 上传资料，不带头像
     */
    override fun submitInfo(
        sex: Int,
        nickname: String,
        birthday: String,
        emotionalState: Int,
        invitationCode: String,
    ) {
        // No nickname check and no storage upload happen here; avatar is sent as an empty string.
        // The callbacks match the avatar variant, including type = 0.
        val paramMaps = mapOf(
            "sex" to sex,
            "nickname" to nickname,
            "birthday" to birthday,
            "marital_status" to emotionalState,
            "avatar" to "",
            "inviter_code" to invitationCode
        )
        val json = JsonUtils.paramsMap2Json(paramMaps)
        webApi.updateClient(loginService.token, loginService.userId, RequestBody
            .create(MediaType.parse("application/json; charset=utf-8"), json))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onUploadAvatar(false, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    logger.info(t)
                    if (t.isSuccess) {
                        // Same ordering as the avatar path: the stage is set, then the client
                        // refresh, then the success callback.
                        type = 0
                        loginService.refreshClient()
                        view.get()?.onUploadAvatar(true, "提交成功")
                    } else {
                        view.get()?.onUploadAvatar(false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

            })
    }

    companion object {
        /**
         * One logger shared by all presenter instances and their anonymous observers.
         */
        val logger = Logger.getLogger(InfoEntryPresenter::class.java)
    }
}
