/*
 * Backs the personal-detail screen of another user. Each public method sends one web request with
 * the logged-in user's token, subscribes on the IO scheduler, observes on the Android main thread,
 * and passes either data or error text to the view's activity. Media URLs go through
 * ossService.signImageUrl before the view receives them. Moment lists arrive as an AES-encrypted
 * string that is decrypted and then parsed. Report submission first uploads files to object
 * storage, tracking their keys in two lists, and sends the report only after every upload has
 * succeeded.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.utils.AesUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.AlbumBean
import com.pridedex.interfaces.entities.AttentionEntity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CommentBean
import com.pridedex.interfaces.entities.ContactResponse
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.entities.GuardResponse
import com.pridedex.interfaces.entities.MomentResponse
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.RelationEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IPersonalDetailPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.view.IPersonDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

/**
 * Implements IPersonalDetailPresenter on top of BasePresenter typed to IPersonDetailActivity.
 * Every callback reaches the screen through view.activity with a safe call, so a result is dropped
 * whenever view.activity is null.
 */
class PersonalDetailPresenter : BasePresenter<IPersonDetailActivity>(), IPersonalDetailPresenter {
    /**
     * All five collaborators are field-injected lateinit properties. Reading one before injection
     * has run throws UninitializedPropertyAccessException, so no request method may be called
     * before then.
     */
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var suggestService: ISuggestSupport

    /**
     * Object keys queued by the current submitReport call, one per media file in mediaList order.
     * The list is cleared at the start of each submitReport, and its size is compared against
     * ossKeys.
     */
    private val keys: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Keys whose uploads have reported success. Entries are added only inside onOssSuccess, under
     * ossLock, and the list is cleared together with keys at the start of submitReport.
     */
    private val ossKeys: MutableList<String> by lazy { mutableListOf<String>() }


    /**
     * Binds two LiveEventBus channels to the activity's lifecycle. An audio-update event uploads
     * the greeting voice through updateAudio, and a free-video flag is passed to the activity's
     * tips. This must run after the view is attached, because it reads view.activity.
     */
    private fun initObservers() {
        // The activity has to implement LifecycleOwner, or this cast throws ClassCastException. A
        // null activity also fails the cast, because the target type is non-null.
        val owner: LifecycleOwner = view.activity as LifecycleOwner
        // Observing with the owner ties each subscription to that lifecycle instead of leaving a
        // permanent observer on the bus.
        LiveEventBus.get("key_audio_update", GreetingEntity::class.java).observe(owner) {
            updateAudio(it)
        }
        LiveEventBus.get("free_video", Boolean::class.java).observe(owner) {
            view.activity?.onFreeVideoTips(it)

        }
    }


    /**
     * Records one finished upload. The lock serialises additions coming from upload callbacks.
     * signalAll wakes any thread waiting on condition. The unlock is in finally, so the lock is
     * released even if add throws.
     */
    private fun onOssSuccess(objectKey: String) {
        ossLock.lock()
        try {
            ossKeys.add(objectKey)
            condition.signalAll()
        } finally {
            ossLock.unlock()
        }
    }

    /**
     * Blacklists the target through a call that carries only the token and targetId. Unlike
     * joinBlacklist, it reports only through toasts: a fixed confirmation on success and the
     * server's message on a business failure.
     */
    override fun addBlackList(targetId: String) {
        webApi.addBlackList(loginService.getToken(), targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Transport or parsing failures arrive here, while business failures
                        // arrive in onNext with isSuccess false. Both paths end in a toast, and
                        // the view gets no result callback either way.
                        view.activity?.showToast(e.getShowCustomMsg())
                    }

                    override fun onNext(t: BaseResponseEntity<Any>) {
                        super.onNext(t)
                        if (t.isSuccess()) {
                            view.activity?.showToast("已拉黑用户")
                        } else {
                            view.activity?.showToast(t.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                })
    }

    /**
     * Sends a friend request. The body is a Gson-serialised map holding friend_id from the client
     * and the given content. The call also carries the token and the current user id.
     */
    override fun addFriend(targetClient: ClientEntity, content: String) {
        val params = HashMap<String?, Any?>()
        params["friend_id"] = targetClient.id
        params["content"] = content

        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), Gson().toJson(params))
        webApi.requestAddFriend(loginService.getToken(), loginService.getUserId(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(baseResponseEntity: BaseResponseEntity<Boolean?>) {
                    super.onNext(baseResponseEntity)
                    if (baseResponseEntity.isSuccess()) {
                        // Only success reaches onAddFriendResponse, and always with true. Failures
                        // are shown as toasts and are never reported as false.
                        view.activity?.onAddFriendResponse(true)
                    } else {
                        view.activity?.showToast(baseResponseEntity.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }


            })
    }

    /**
     * Hands the client to the IM service first, then starts a one-to-one audio call addressed by
     * client.id. No network request or view callback is involved.
     */
    override fun audioContact(context: Context, client: ClientEntity) {
        imService.updateUserInfo(client)
        imService.startSingleAudioCall(context, client.id, false)
    }

    /**
     * Posts receiverId and type as a JSON map and passes the resulting FemaleCostEntity to the
     * view. Business and transport failures both go through onFemaleCostError.
     */
    override fun checkConsumption(targetId: String, text: String) {
        val map = mapOf("receiverId" to targetId, "type" to text)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        webApi.checkConsumption(loginService.getToken(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A transport failure is reported with false and without the throwable's text.
                    // A business failure below carries the server message instead.
                    view.activity?.onFemaleCostError(false, "")
                }

                override fun onNext(t: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data = t.data
                        view.activity?.onFemaleCost(data)
                    } else {
                        view.activity?.onFemaleCostError(false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })

    }

    /**
     * Decides friendship on the client side. It loads the current user's contact list with the
     * fixed arguments 1 and 999, then searches the returned entries for the target.
     */
    override fun checkFriend(targetId: String) {
        webApi.requestContact(loginService.getToken(), loginService.getUserId(), 1, 999)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ContactResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(baseResponseEntity: BaseResponseEntity<ContactResponse>) {
                    super.onNext(baseResponseEntity)
                    if (baseResponseEntity.isSuccess()) {
                        val list = baseResponseEntity.data.list
                        // firstOrNull stops at the first entry whose friend_id equals targetId.
                        // Only entries in this one response are checked. Example: entries with
                        // friend_id "7" and "9" and a targetId of "9" give
                        // onIsFriendResponse(true); a targetId of "5" gives false.
                        val first = list.firstOrNull { it.friend_id == targetId }
                        view.activity?.onIsFriendResponse(first != null)
                    } else {
                        view.activity?.showToast(baseResponseEntity.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Deletes one moment by id. Success, business failure and transport failure all report through
     * onDeleteComplete, with a fixed message on success and the server or throwable text
     * otherwise.
     */
    override fun deleteMoment(friendCircleId: String) {
        val map = mapOf("friendCircleId" to friendCircleId)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        webApi.deleteFriendCircle(loginService.getToken(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.onDeleteComplete(false, e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onDeleteComplete(true, "删除成功")
                    } else {
                        view.activity?.onDeleteComplete(false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Posts a comment on a moment. text must be non-null and the token must be present; otherwise
     * the !! operators throw NullPointerException before any request is made.
     */
    override fun dynamicComment(id: String, text: String?, targetId: String) {

        val map = mapOf("friendCircleId" to id, "text" to text!!)
        webApi.dynamicComment(
            loginService.getToken()!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<StrangerHiEntity>) {
                    // A successful response without data is ignored. Otherwise the server's result
                    // flag and msg are passed on, together with the text that was sent.
                    if (t.isSuccess()) {
                        val data = t.data ?: return
                        view.activity?.onDynamicComment(data.result, data.msg, text)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Sends a like for the moment id with a force-unwrapped token. On success the returned Boolean
     * is logged and passed to onDynamicLike. Transport failures reach no view callback.
     */
    override fun dynamicLike(id: String) {
        val map = mapOf("friendCircleId" to id)
        webApi.dynamicLike(
            loginService.getToken()!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    if (t.isSuccess()) {
                        logger.info("${t.data}")
                        view.activity?.onDynamicLike(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Loads the target's album with the fixed arguments 9 and 1 and turns the entries into cover
     * items for onCoverUpdate.
     */
    override fun getAlbum(targetId: String) {
        webApi.getAlbum(loginService.getToken(), targetId, 9, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AlbumBean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<AlbumBean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // A success without data or list returns without any view callback.
                        val albums = t.data?.list ?: return
                        val array = arrayListOf<CoverEntity>()
                        // Each non-null album entry becomes a CoverEntity holding the raw url and
                        // its signed form side by side, and null entries are skipped. Example:
                        // three entries with one null give two covers. A null url is signed as an
                        // empty string.
                        albums.forEach {
                            if (it == null) return@forEach
                            array.add(
                                CoverEntity(
                                    it.id,
                                    it.url,
                                    ossService.signImageUrl(it.url ?: ""),
                                    null,
                                    it.status,
                                    false,
                                    false
                                )
                            )
                        }
                        view.activity?.onCoverUpdate(array)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Fetches verification status using only the token, with no target id. Business failures are
     * toasted, and transport errors reach no view callback.
     */
    override fun getCertifyStatus() {
        webApi.getVerifyStatus(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<CertifyStatusEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<CertifyStatusEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onStatusChanged(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Loads the viewed user's client record. An empty id returns at once: no request is sent and
     * targetId keeps its previous value. A non-empty id is stored in targetId before the request,
     * so it stays set even if the request fails.
     */
    override fun getClient(targetId: String) {
        if (targetId.isEmpty()) return
        this.targetId = targetId
        webApi.requestClientInfo(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // Avatar and voice are replaced in place with signed URLs, and a null
                        // value is signed as an empty string. This happens before the entity
                        // reaches the view and loginService, so both receive the same signed
                        // object.
                        t.data.also {
                            it.avatar = ossService.signImageUrl(it.avatar ?: "")
                            it.voice = ossService.signImageUrl(it.voice ?: "")
                        }
                        view.activity?.onClientResponse(t.data)
                        // The signed entity is stored as the current target user only after the
                        // view has been updated.
                        loginService.setTargetUser(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Asks the server about a close relationship with the target. The Boolean goes to onClose,
     * business failures are toasted, and transport failures reach no view callback.
     */
    override fun getClose(targetId: String) {
        webApi.isCloseRelationship(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onClose(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            })
    }

    /**
     * The response data is typed as Any and treated as a list of strings. Each string is signed
     * and copied into a new ArrayList for onFriendCircle.
     */
    override fun getFriendCircle(targetId: String) {
        webApi.getFriendCircle(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data = (t.data as ArrayList<String>).map {
                            ossService.signImageUrl(it ?: "")
                        }
                        view.activity?.onFriendCircle(ArrayList(data))
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Loads the target's guard list. Each entry's avatar is rewritten in place before the whole
     * response reaches onGuardResponse: null becomes an empty string and is not signed, and any
     * other value becomes its signed URL.
     */
    override fun getGuard(targetId: String) {
        webApi.requestGuard(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<GuardResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<GuardResponse>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data = t.data
                        data.list.forEach {
                            it.avatar = when (val avatar = it.avatar) {
                                null -> ""
                                else -> ossService.signImageUrl(avatar)
                            }
                        }
                        view.activity?.onGuardResponse(data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Profile data reaches the view only on success. Business failures and transport errors both
     * leave the view without a callback here.
     */
    override fun getProfile(targetId: String) {
        webApi.getProfile(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ProfileEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<ProfileEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val data = t.data
                        view.activity?.onProfileResponse(data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Only the intimacy value of the RelationEntity reaches the view. Failures of either kind
     * produce no callback.
     */
    override fun getRelation(targetId: String) {
        webApi.getRelation(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<RelationEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<RelationEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onRelationResponse(t.data.intimacy)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Loads the remark name for id and passes the string to onRemarksNameResponse. Business
     * failures are toasted, and transport errors reach no view callback.
     */
    override fun getRemarksName(id: String?) {
        webApi.getRemarkName(loginService.getToken(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onRemarksNameResponse(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Holds the latest short-video covers. The same list object is handed to the view on every
     * successful load, so the view's reference is cleared and refilled by later responses.
     */
    private var videoList: MutableList<CoverEntity> = arrayListOf()
    /**
     * Requests the target's short videos with the fixed arguments "true", 1 and 9.
     */
    override fun getShortVideo(targetId: String) {
        webApi.getShortVideoList(loginService.getToken(), targetId, "true", 1, 9)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val list = t.data?.list
                        // A missing or empty list returns early. videoList keeps the previous
                        // covers, and the view gets no callback.
                        if (list.isNullOrEmpty()) return
                        videoList.clear()
                        list.forEach {
                            videoList.clear()
                            // Each video becomes a CoverEntity with the video id, the owner's
                            // user_id, signed cover and video URLs, 0 in the slot that getAlbum
                            // fills from the album status, and the video's like and comment flags.
                            list.forEach { video ->
                                videoList.add(
                                    CoverEntity(
                                        video.id,
                                        video.user_id,
                                        ossService.signImageUrl(video.cover ?: ""),
                                        ossService.signImageUrl(video.url ?: ""),
                                        0,
                                        video.hasBeenLike,
                                        video.hasBeenComment
                                    )
                                )
                            }
                        }
                        view.activity?.onShortVideoResponse(videoList)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })

    }

    /**
     * Passes the WechatStatusEntity for id to onWechatStatus. Business and transport failures are
     * both shown as toasts.
     */
    override fun getWechatStatus(id: String?) {
        webApi.getWechatStatus(loginService.getToken(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WechatStatusEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<WechatStatusEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onWechatStatus(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Blacklists the target by sending a JSON body with targetId. The server's Boolean goes to
     * onJoinBlacklist, business failures are toasted, and transport errors reach no view callback.
     */
    override fun joinBlacklist(targetId: String) {
        val map = mapOf("targetId" to targetId)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        webApi.joinBlacklist(loginService.getToken(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onJoinBlacklist(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Toggles the like on a user. The request type is chosen from the client's current is_my_like
     * flag, so the same call undoes an earlier like. Example: is_my_like false sends "like" and
     * ends in onLikeResponse(true); true sends "dislike" and ends in false.
     */
    override fun like(client: ClientEntity) {
        val id = client.id
        val is_my_like = client.is_my_like
        val type = if (is_my_like) "dislike" else "like"
        webApi.like(
            loginService.getToken(),
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "{\"userId\":\"${id}\",\"type\":\"$type\"}"
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AttentionEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<AttentionEntity>) {
                    // On success the cached client is refreshed and suggestService is told about
                    // the change. Then the view gets the flipped flag, computed from the value
                    // captured before the request.
                    if (t.isSuccess()) {
                        loginService.refreshClient()
                        suggestService.updateLike(client.id)
                        view.activity?.onLikeResponse(!is_my_like)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Loads the next page of the target's moments, based on how many are already shown. limits is
     * 20; it is set during construction even though it is declared further down. An exact multiple
     * asks for the page after the quotient, and any other size asks for two past it. Example: 40
     * gives 40/20 + 1 = 3, 45 gives 2 + 2 = 4, and 0 gives 1.
     */
    override fun loadMoreMoments(currentSize: Int, targetId: String) {
        val page = currentSize / limits + if ((currentSize % limits == 0)) {
            1
        } else {
            2
        }

        val userId = loginService.getUserId()
        // The arguments are the token, the current user id, the computed page, limits, false and
        // targetId. refreshMoment and refreshMoments use the same order.
        webApi.loadMoment(loginService.getToken(), userId, page, limits, false, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.onLoadMoreComplete(null, false, e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // The data field is an AES-encrypted string. It is decrypted with the key
                        // and IV from AesUtils and parsed as MomentResponse. Any exception during
                        // decryption or parsing is sent to this observer's onError, which reports
                        // a failed load, and the return stops onNext from continuing.
                        val moments = try {
                            GsonUtils.fromJson(
                                AesUtils.decryptAes(
                                    t.data,
                                    AesUtils.getAesKey(),
                                    AesUtils.getAesIv()
                                ), MomentResponse::class.java
                            ).list
                        } catch (e: Exception) {
                            onError(e)
                            return
                        }
                        // Moments are rewritten in place before the view sees them. images is a
                        // comma-separated list: each piece is signed on its own and the pieces are
                        // joined again. Example: "a.jpg,b.jpg" becomes "<signed a>,<signed b>".
                        // Blank images or video fields are left as they are.
                        moments.forEach {
                            if (it.images.isNullOrBlank().not()) {
                                it.images = it.images!!.split(",")
                                    .map { fragment -> ossService.signImageUrl(fragment ?: "") }
                                    .joinToString(",")
                            }
                            if (it.video.isNullOrBlank().not()) {
                                it.video =
                                    ossService.signImageUrl(it.video ?: "")
                            }
                            if (it.nickname.isNullOrBlank().not()) {
                                it.avatar =
                                    ossService.signImageUrl(it.avatar ?: "")
                            }
                        }
                        view.activity?.onLoadMoreComplete(moments, true, "")
                    } else {
                        view.activity?.onLoadMoreComplete(null, false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Fire-and-forget call with a userId body. The observer overrides nothing, so the result and
     * any error go only to BaseObserver's default handlers, and the view is never called.
     */
    override fun lookClient(targetId: String) {
        webApi.look(
            loginService.getToken(),
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"userId\":\"$targetId\"}"
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any> {})
    }

    /**
     * The base class receives the view first. initObservers reads view.activity, so it has to
     * follow super.onCreate.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * Reloads the target's moments with 1 and 30 in the page and limit positions, independent of
     * pages and limits, and reports through onRefreshComplete. Decryption and URL signing follow
     * loadMoreMoments, except that the avatar is signed whenever the avatar itself is non-blank.
     */
    override fun refreshMoment(targetId: String) {
        val userId = loginService.getUserId()
        webApi.loadMoment(loginService.getToken(), userId, 1, 30, false, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.onRefreshComplete(null, false, e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // Decryption or parse failures go to onError, so the view receives
                        // onRefreshComplete with null and false rather than an uncaught exception.
                        val moments = try {
                            GsonUtils.fromJson(
                                AesUtils.decryptAes(
                                    t.data,
                                    AesUtils.getAesKey(),
                                    AesUtils.getAesIv()
                                ), MomentResponse::class.java
                            ).list
                        } catch (e: Exception) {
                            onError(e)
                            return
                        }
                        moments.forEach {
                            if (it.images.isNullOrBlank().not()) {
                                it.images = it.images!!.split(",")
                                    .map { img -> ossService.signImageUrl(img ?: "") }
                                    .joinToString(",")
                            }
                            if (it.video.isNullOrBlank().not()) {
                                it.video = ossService.signImageUrl(it.video ?: "")
                            }
                            if (it.avatar.isNullOrBlank().not()) {
                                it.avatar = ossService.signImageUrl(it.avatar ?: "")
                            }
                        }
                        view.activity?.onRefreshComplete(moments, true, "")
                    } else {
                        view.activity?.onRefreshComplete(null, false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * pages and limits are the page and size that refreshMoments requests. limits also drives the
     * page arithmetic in loadMoreMoments.
     */
    private var pages = 1
    private val limits = 20
    /**
     * Uses the same decryption and signing steps as loadMoreMoments, but requests page pages of
     * size limits. It reports through onRefreshCompletes, a view callback separate from
     * refreshMoment's onRefreshComplete.
     */
    override fun refreshMoments(targetId: String) {
        val userId = loginService.getUserId()
        webApi.loadMoment(loginService.getToken(), userId, pages, limits, false, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.onRefreshCompletes(null, false, e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        val moments = try {
                            GsonUtils.fromJson(
                                AesUtils.decryptAes(
                                    t.data,
                                    AesUtils.getAesKey(),
                                    AesUtils.getAesIv()
                                ), MomentResponse::class.java
                            ).list
                        } catch (e: Exception) {
                            onError(e)
                            return
                        }
                        moments.forEach {
                            if (it.images.isNullOrBlank().not()) {
                                it.images = it.images!!.split(",")
                                    .map { fragment -> ossService.signImageUrl(fragment ?: "") }
                                    .joinToString(",")
                            }
                            if (it.video.isNullOrBlank().not()) {
                                it.video =
                                    ossService.signImageUrl(it.video ?: "")
                            }
                            if (it.nickname.isNullOrBlank().not()) {
                                it.avatar =
                                    ossService.signImageUrl(it.avatar ?: "")
                            }
                        }
                        view.activity?.onRefreshCompletes(moments, true, "")
                    } else {
                        view.activity?.onRefreshCompletes(null, false, t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Sends a reminder for id. On a response, the view gets a fixed success or failure toast and
     * the server's own message is not shown. Transport errors toast the throwable's text.
     */
    override fun remindWechat(id: String) {
        val map = mapOf("id" to id)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        webApi.remindWechat(loginService.getToken(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.activity?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<Boolean?>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.showToast("提醒成功")
                    } else {
                        view.activity?.showToast("提醒失败")
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Removes the target from the blacklist. The Boolean goes to onRemoveBlacklist, business
     * failures are toasted, and transport errors reach no view callback.
     */
    override fun removeBlacklist(targetId: String) {
        val map = mapOf("targetId" to targetId)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        webApi.removeBlacklist(loginService.getToken(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onRemoveBlacklist(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Fire-and-forget report of the target's home page with a userId body. No outcome reaches the
     * view.
     */
    override fun reportHomePage(targetId: String) {
        val map = mapOf("userId" to targetId)
        webApi.reportHomePage(
            loginService.getToken(), RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any> {})
    }

    /**
     * Saves a remark name. A null or empty id returns without a request; otherwise it is sent as
     * content and id as tid, and the Boolean result goes to onRemarksName.
     */
    override fun setRemarksName(it: String, id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        val map = mapOf("content" to it, "tid" to id)
        webApi.setRemarkName(
            loginService.getToken(), RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onRemarksName(t.data)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Hands the client to the IM service, then opens a conversation of the given
     * MessageResourceType with client.id.
     */
    override fun smsContact(context: Context, client: ClientEntity, type: MessageResourceType) {
        imService.updateUserInfo(client)
        imService.startConversation(context, client.id, type)
    }

    /**
     * Posts targetUid with a force-unwrapped token. A success without data is ignored; otherwise
     * result and msg go to onStrangerHi, and business failures are toasted.
     */
    override fun strangerHi(targetId: String) {
        val map = mapOf("targetUid" to targetId)
        webApi.strangerHi(
            loginService.getToken()!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<StrangerHiEntity>) {
                    if (t.isSuccess()) {
                        val data = t.data ?: return
                        view.activity?.onStrangerHi(data.result, data.msg)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }


                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Sends a report in two stages. First each media file is uploaded to object storage under its
     * own key. The report request is built only when the number of successful uploads equals the
     * number of queued keys. With an empty mediaList no upload starts, so no report is sent.
     */
    override fun submitReport(targetId: String, content: String, mediaList: List<LocalMedia>, call: String, phone: String) {
        keys.clear()
        ossKeys.clear()
        mediaList.forEach {
            // The compressed file at compressPath is what gets uploaded, and its suffix is reused
            // in the object key.
            val filePath = it.compressPath
            val suffix = FileSuffixUtils.getSuffix(filePath)
            // The key is built from the user id, a "/report/" folder, the current millisecond time
            // plus the file's position in mediaList, and the file suffix, so files handled in the
            // same millisecond still get distinct keys.
            val objectKey = loginService.getUserId() + "/report/" + (System.currentTimeMillis() + keys.size) + suffix
            keys.add(objectKey)
            ossService.asyncPutImage(loginService.getUserId(), loginService.getToken(), objectKey, filePath, object : ICallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // Example with two files: the first success makes ossKeys size 1 against keys
                    // size 2, so nothing is sent; the second makes both sizes 2 and the report
                    // goes out. The Boolean result is not inspected, so any onSuccess counts as
                    // uploaded.
                    onOssSuccess(objectKey)
                    // the report is sent once every queued upload has finished
                    if (checkOssComplete()) {
                        // Joining keys with commas and splitting them again yields the same keys
                        // in a new list, one per uploaded file, which is sent as imgs.
                        val s = keys.joinToString(",", "", "")
                        val list = mutableListOf<String>()
                        s.split(",").forEach { list.add(it) }
                        // The Gson-serialised body carries targetId as informants_id, content as
                        // reason, the object keys as imgs, and call and phone as nickname and
                        // phone.
                        val params = HashMap<String?, Any?>()
                        params["informants_id"] = targetId
                        params["reason"] = content
                        params["imgs"] = list
                        params["nickname"] = call
                        params["phone"] = phone
                        val str = Gson().toJson(params)
                        val requestBody =
                            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                                    str)
                        webApi.report(loginService.getToken(), requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<Any> {
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        view.activity?.showToast(e.getShowCustomMsg())
                                    }
                                })
                    }
                }

                // A failed upload never adds its key to ossKeys, so the sizes never match and the
                // report is not sent; the user is shown the error.
                override fun onError(error: Exception) {
                    // scheduleDirect posts the toast onto the Android main thread, whichever
                    // thread delivers the upload callback.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        view.activity?.showToast(error.getShowCustomMsg())
                    }
                }

            })
        }
    }

    /**
     * Uploads a greeting voice whose voice field holds a local file path on entry. A null or blank
     * value returns without uploading. The key is the user id, "/audio/", the current millisecond
     * time and the file's suffix.
     */
    override fun updateAudio(greetingEntity: GreetingEntity) {
        if (greetingEntity.voice.isNullOrBlank()) return
        val ext = FileSuffixUtils.getSuffix(greetingEntity.voice)
        val objectKey = loginService.getUserId() + "/audio/" + System.currentTimeMillis() + ext
        ossService.asyncPutImage(
            loginService.getUserId(),
            loginService.getToken(),
            objectKey,
            greetingEntity.voice,
            object : ICallback<Boolean> {
                // On success the voice field of the passed-in GreetingEntity is replaced by the
                // object key. A failure leaves the local path in place and is not reported.
                override fun onSuccess(result: Boolean) {
                    greetingEntity.voice = objectKey
                }

                override fun onError(error: Exception) {
                }
            }
        )
    }

    /**
     * Delegates entirely to loginService with the target id. Nothing is returned to the view from
     * here.
     */
    override fun videoCardStatus(targetId: String) {
        loginService.getVideoStatus(targetId)
    }

    override fun videoContact(
        context: Context,
        client: ClientEntity
    ) {
        // Same steps as audioContact, but opens a one-to-one video call to client.id.
        imService.updateUserInfo(client)
        imService.startSingleVideoCall(context, client.id, false)

    }

    /**
     * Posts shortId, type and comment with a force-unwrapped token. A success without data is
     * ignored; otherwise success and msg go to onVideoInteraction, and business failures are
     * toasted.
     */
    override fun videoInteraction(shortId: String, type: Int, comment: String) {
        val map = mapOf("shortId" to shortId, "type" to type, "comment" to comment)
        webApi.videoInteraction(
            loginService.getToken()!!,
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<CommentBean?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<CommentBean?>) {
                    if (t.isSuccess()) {
                        val data = t.data ?: return
                        view.activity?.onVideoInteraction(data.success, data.msg)
                    } else {
                        view.activity?.showToast(t.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    /**
     * Calls wechatEntrance with only the token and passes the Boolean to onViewWechat on success.
     * Failures of either kind reach no view callback.
     */
    override fun viewWechat() {
        webApi.wechatEntrance(loginService.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        view.activity?.onViewWechat(t.data)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }


    /**
     * Compares only the sizes, not the keys themselves. Example: 3 queued keys and 3 recorded
     * successes give true, and 3 against 2 give false.
     */
    private fun checkOssComplete(): Boolean {
        return keys.size == ossKeys.size
    }


    /**
     * ossLock guards additions to ossKeys in onOssSuccess. condition is created from this lock and
     * is signalled after each addition.
     */
    private val ossLock = ReentrantLock()
    private val condition = ossLock.newCondition()
    private var page = 1
    private val limit = 3
    /**
     * getClient sets this to the last non-empty id it was asked to load. It stays empty until
     * then.
     */
    var targetId: String = ""

    companion object {
        /**
         * Shared log4j logger. dynamicLike writes the returned like flag at info level.
         */
        internal val logger = Logger.getLogger(PersonalDetailPresenter::class.java)
    }
}
