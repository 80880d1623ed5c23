/*
 * Drives a profile-editing screen. Each public method sends one WebApi request with the current
 * login token, runs it on the IO scheduler, and hands the result to the weakly held view on the
 * main thread. Image and voice paths from the server are turned into signed URLs through the OSS
 * support before they reach the view. A successful updateClient or updateProfile call re-runs
 * requestClient or requestProfile, so fresh data reaches the view through its usual response
 * callback. Avatar upload first stores the file in object storage and only then records its object
 * key on the client record.
 */
package com.velrilia.ll.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.AlbumBean
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.VoiceAuditEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IInfoEditPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IInfoEditActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import java.io.File
import javax.inject.Inject

class InfoEditPresenter: BasePresenter<IInfoEditActivity>(), IInfoEditPresenter {
    /**
     * Supplies the token and user id, read again on every request, so each call uses whatever
     * login state is current at that moment.
     */
    @Inject
    lateinit var loginService: ILoginSupport
    /**
     * Turns raw storage paths into signed URLs and uploads avatar files.
     */
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi

    /**
     * Shared by every getShortVideo call: a successful non-empty response clears and refills this
     * same instance, which is then handed to the view, so the view holds a reference that the next
     * load changes.
     */
    private var videoList: ArrayList<CoverEntity> = ArrayList()

    companion object {
        val logger = Logger.getLogger(InfoEditPresenter::class.java)
    }

    //获取用户相册
    @SuppressLint("CheckResult")
    override fun getAlbum(userId: String) {
        // A new cover list is built for each response, so earlier album results are never merged
        // into later ones.
        webApi.getAlbum(loginService.getToken(), userId, page = 9,size = 2).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AlbumBean>> {
                override fun onNext(t: BaseResponseEntity<AlbumBean>) {
                    super.onNext(t)
                    if (t.isSuccess){
                        val coverList = ArrayList<CoverEntity>()
                        // A missing list ends the call silently, with no toast and no
                        // onCoverUpdate.
                        if (t.data?.list == null)return
                        t.data!!.list!!.forEach {
                            // Null entries are skipped rather than ending the loop; return@forEach
                            // only leaves this one iteration.
                            if (it == null)return@forEach
                            coverList.add(
                                CoverEntity(
                                    it.id, it.url,
                                    ossService.signImageUrl(it.url ?: ""), null, it.status, hasBeenLike = false
                                ,hasBeenComment = false)

                            )
                        }
                        view.get()?.onCoverUpdate(coverList)
                    }else{
                        view.get()?.showToast(t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors are shown through showCustomMsg, the same helper the client and
                    // profile requests use.
                    view.get()?.showToast(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun getShortVideo(targetId: String) {
        webApi.getShortVideoList(loginService.getToken(), targetId, "true", page = 1, size = 3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // A null or empty list returns before videoList.clear(), so the previous
                        // videos stay in the field and the view is not told about the empty
                        // result.
                        if (t.data == null || t.data?.list.isNullOrEmpty()) return
                        videoList.clear()
                        t.data!!.list!!.forEach {
                            // Each cover is built with empty id and url and status 0; only the
                            // signed cover image and the like and comment flags come from the
                            // server item.
                            videoList.add(CoverEntity("", "", ossService.signImageUrl(
                                it.cover ?: ""), "",0, it.hasBeenLike, it.hasBeenComment))
                        }
                        view.get()?.onShortVideoResponse(videoList)
                    } else {
                        view.get()?.showToast(t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    // Network errors only reach the base observer; the view gets no toast or
                    // callback here.
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun getTaskNovice() {
        // The same taskList request as isTaskNovice, but the whole TaskResponse is passed through
        // without looking at the tasks.
        webApi.taskList(loginService.getToken(), 1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {
                override fun onNext(response: BaseResponseEntity<TaskResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        view.get()?.onNoviceTask(response.data)
                    } else {
                        view.get()?.showToast(response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.message)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * userId is not sent; the request carries only the token, so it returns the status for the
     * logged-in account.
     */
    override fun getVoiceAutographStatus(userId: String) {
        webApi.voiceAutographStatus(loginService.getToken()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<VoiceAuditEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<VoiceAuditEntity>) {
                    super.onNext(response)
                    if (response.isSuccess){
                        // Only a non-empty voice path is signed; an empty one goes to the view
                        // unchanged.
                        if (response.data.voice.length > 0){
                            response.data.voice = ossService.signImageUrl(response.data.voice ?: "")
                        }
                        view.get()?.onVoiceAutographStatus(response.data)
                    }else{
                        view.get()?.showToast(response.message)
                    }
                }
            })
    }

    //判断是否完成新手任务
    override fun isTaskNovice() {
        webApi.taskList(loginService.getToken(), 1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {
                override fun onNext(response: BaseResponseEntity<TaskResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // Becomes true as soon as any of the four tracked task types is
                        // incomplete, and nothing resets it to false.
                        var tag = false
                        // No tasks at all counts as nothing left to do, so the view gets false.
                        if (response.data.tasks.isNullOrEmpty()){
                            view.get()?.onIsTaskNovice(false)
                            return
                        }
                        response.data.tasks.forEach {
                            // Only these four types matter; any other type is ignored whatever its
                            // state. For example, tasks [introduceMyself done, uploadShortVideo
                            // not done, someOtherTask not done] give true because of
                            // uploadShortVideo alone.
                            when(it.type){
                                "introduceMyself", "perfectInformation", "uploadShortVideo", "uploadPhoneAlbum"->{
                                    if (!it.isCompleted){
                                        tag = true
                                    }
                                }
                            }
                        }

                        view.get()?.onIsTaskNovice(tag)
                    } else {
                        // A failed response still calls onIsTaskNovice(false), so the view always
                        // gets an answer; the error path below does the same.
                        view.get()?.showToast(response.message)
                        view.get()?.onIsTaskNovice(false)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.showToast(e.message)
                    view.get()?.onIsTaskNovice(false)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // Runs after the base onCreate has done its own setup with the view.
        initObservers()
    }

    @SuppressLint("CheckResult")
    override fun requestClient() {
        // Without a user id no request is sent and the view receives no onClientResponse at all.
        if(loginService.getUserId().isNullOrEmpty()){
            return
        }
        webApi.requestClientInfo(loginService.getToken(), loginService.getUserId()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val client = response.data
                        // Only a non-blank avatar is signed, so an empty avatar reaches the view
                        // as it came.
                        if (!client.avatar.isNullOrBlank()){
                            client.avatar = ossService.signImageUrl(client.avatar ?: "")
                        }
                        // On success the message argument is empty; on failure the client is null
                        // and the message carries the reason.
                        view.get()?.onClientResponse(isSuccess = true,client,"")
                    }else{
                        view.get()?.onClientResponse(false,null,response.message)
                        loginService.setTargetUser(response.data)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onClientResponse(false,null,e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun requestProfile() {
        // Unlike requestClient, there is no check for an empty user id here; the id is passed as
        // it is.
        webApi.getProfile(loginService.getToken(), loginService.getUserId()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ProfileEntity>> {
                override fun onNext(response: BaseResponseEntity<ProfileEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val profileEntity = response.data
                        view.get()?.onProfileResponse(isSuccess = true,profile = profileEntity,"")
                    }else{
                        view.get()?.onProfileResponse(false,null,response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onProfileResponse(false,null,e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    @SuppressLint("CheckResult")
    override fun updateClient(map: Map<String, Any>) {
        // The map is serialized to a JSON body; the keys and values are whatever the caller
        // supplies.
        webApi.updateClient(
            loginService.getToken(),
            loginService.getUserId(), RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map)
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    logger.info(response)
                    if (response.isSuccess) {
                        view.get()?.showToast("设置成功")
                        // Reloads the client after a successful save, so the view gets
                        // onClientResponse with the saved data.
                        requestClient()
                    } else {
                        view.get()?.showToast(response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    // Errors only reach the base observer; the view gets no toast or callback.
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    @SuppressLint("CheckResult")
    override fun updateProfile(map: Map<String, Any>) {
        // Unlike updateClient, no user id is sent; the request carries only the token and the JSON
        // body.
        webApi.updateProfile(
            loginService.getToken(), RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(map)
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    logger.info(response)
                    if (response.isSuccess) {
                        view.get()?.showToast("设置成功")
                        // Reloads the profile after a successful save, so the view gets
                        // onProfileResponse with the saved data.
                        requestProfile()
                    } else {
                        view.get()?.showToast(response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    //上传头像
    @SuppressLint("CheckResult")
    override fun uploadAvatar(avatar: File) {
        // A missing file is rejected at once, before any upload or request.
        if (!avatar.exists()) {
            view.get()?.onUploadAvatar(false, "请选择图片")
            return
        }
        val filePath = avatar.path
        val avatarExt = FileSuffixUtils.getFileSuffix(filePath)
        // The key groups avatars under the user id and uses the current time in milliseconds to
        // make each upload unique. For example, user id "42", time 1000 and suffix ".png" give
        // "42/avatar/1000.png".
        val objectKey = "${loginService.getUserId()}/avatar/${System.currentTimeMillis()}${avatarExt}"
        ossService.asyncPutImage(loginService.getUserId(), loginService.getToken() ,objectKey, filePath, object :
            ICallback<Boolean> {
            // Storage failures are logged and reported as a failed upload; the client record is
            // not touched.
            override fun onError(error: Exception) {
                logger.info(error)
                view.get()?.onUploadAvatar(false, "头像上传失败了")
            }

            override fun onSuccess(result: Boolean) {
                // The object key, not a signed URL, is saved as the avatar; requestClient signs it
                // again when the client is read back.
                val mapT = mapOf("avatar" to objectKey)
                val mapStr = JsonUtils.paramsMap2Json(mapT)
                //update avatar
                webApi.updateClient(
                    loginService.getToken(),
                    loginService.getUserId(), RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), mapStr
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                        override fun onNext(t: BaseResponseEntity<Any>) {
                            logger.info(t)

                            if (t.isSuccess){
                                // The message says the new avatar must be reviewed before it is
                                // used.
                                view.get()?.onUploadAvatar(true, "头像提交成功，需要经过客服审核后，即可使用")
                                // Tells any observer of "key_update_avatar" that the avatar
                                // changed; this is sent only after the client update succeeds.
                                LiveEventBus.get<Any>("key_update_avatar").post(true)
                            }else{
                                view.get()?.onUploadAvatar(false, t.message)
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // A failed client update reports the same failure message as a failed
                            // storage upload, so the view cannot tell the two steps apart.
                            view.get()?.onUploadAvatar(false, "头像上传失败了")
                        }

                        override fun onComplete() {
                            super.onComplete()
                        }

                    })
            }

        })
    }

    /**
     * Called only from onCreate; it reads the current view as a LifecycleOwner.
     */
    private fun initObservers() {
        val view = view.get() as LifecycleOwner
    }
}
