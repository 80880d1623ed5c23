/*
 * Sends each request through WebApi on the io scheduler, switches back to the main thread, and
 * passes a successful payload to the view from getView().get(), often after
 * ossService.signImageUrl has rewritten its image URLs; most failures end as a toast. onCreate
 * must run first, because it subscribes to four LiveEventBus channels tied to the view's lifecycle
 * and forwards their events to view callbacks. loginService supplies the token and user id for
 * every call. submitReport is the one multi-step flow: it uploads media, records finished keys
 * under ossLock, and posts one report once finished and planned key counts match.
 */
package com.velrilia.ll.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AdsListEntity
import com.pridedex.interfaces.entities.AttentionEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.ContactResponse
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.FriendshipDeclarationItemBean
import com.pridedex.interfaces.entities.RelationEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.db.ChatCount
import com.pridedex.interfaces.presenter.IConversationPresenter
import com.pridedex.interfaces.support.IContactSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.view.IConversationActivity

import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Acts as the MVP presenter for IConversationActivity. Every view call goes through
 * getView().get() with a safe call, so a response that arrives when get() yields null is dropped
 * without error.
 */
class ConversationPresenter: BasePresenter<IConversationActivity>(), IConversationPresenter {

    /**
     * All injected services are lateinit, so calling any method below before injection has filled
     * them throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var imService: IImSupport

    @Inject
    protected lateinit var ossService: IOssSupport

    @Inject
    protected lateinit var contactService: IContactSupport

    @Inject
    protected lateinit var suggestService: ISuggestSupport

    @Inject
    protected lateinit var webApi: WebApi

    @Inject
    protected lateinit var loginService: ILoginSupport

    /**
     * Holds the advertisements from the latest successful getTips response. It is cleared and
     * refilled in place, so the view receives the same list instance on each call and sees its
     * contents replaced.
     */
    private val advertListInfoList: ArrayList<AdsEntity> by lazy {
        ArrayList()
    }

    /**
     * Planned upload keys for the current submitReport call, one per media file and in mediaList
     * order. The report's imgs array is built from this list, not from ossKeys.
     */
    private val keys by lazy {
        ArrayList<String>()
    }
    /**
     * Keys whose upload has finished. They are added only through onOssSuccess while ossLock is
     * held, and their count is compared with keys to detect the last upload.
     */
    private val ossKeys by lazy {
        ArrayList<String>()
    }
    /**
     * Taken by onOssSuccess around each addition to ossKeys and each signal on condition.
     */
    private val ossLock = ReentrantLock()
    private val condition = ossLock.newCondition()

    /**
     * initObservers reads the view through getView(), so the view must already be reachable there
     * when this runs.
     */
    override fun onCreate(view: IConversationActivity?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * Registers four observers with the view as LifecycleOwner, so each subscription follows the
     * view's lifecycle rather than the presenter's. Each event is handed on unchanged to the
     * matching view callback.
     */
    private fun initObservers() {
        // This cast needs a non-null view that implements LifecycleOwner. Otherwise it throws, and
        // onCreate fails before any observer is registered.
        val owner = getView().get() as LifecycleOwner
        LiveEventBus.get("gift_play", String::class.java).observe(owner) {
            // The view is looked up again on every event instead of being captured once, so
            // delivery uses whatever getView().get() returns at that moment.
            val view = getView().get() as IConversationActivity?
            view?.onGiftPlay(it)
        }
        LiveEventBus.get("key_chat_count", ChatCount::class.java).observe(
            owner
        ) {
            getView().get()?.onChatCount(it)
        }

        // The Boolean payload is ignored. Any event on this channel only triggers
        // onRefreshIntimacy.
        LiveEventBus.get("key_refresh_intimacy", Boolean::class.java).observe(
            owner
        ) {
            getView().get()?.onRefreshIntimacy()
        }
        LiveEventBus.get("next_im_act", String::class.java).observe(
            owner
        ) {
            getView().get()?.onNextImAct(it)
        }
    }

    /**
     * The key is added and waiters are signalled in one locked section. The finally block releases
     * ossLock even if add throws, so a later upload callback cannot block on it.
     */
    private fun onOssSuccess(key: String) {
        ossLock.lock()
        try {
            ossKeys.add(key)
            condition.signalAll()
        } finally {
            ossLock.unlock()
        }
    }

    /**
     * Uploads every media file to OSS, then sends a single report that lists all the uploaded
     * keys. The report is only sent from the upload callback that brings ossKeys level with keys.
     * A failed upload only shows a message in onError, so the counts never match and no report is sent.
     * With an empty mediaList no upload starts, so no report is sent either.
     */
    override fun submitReport(targetId: String, content: String, mediaList: List<LocalMedia>, call: String, phone: String) {
        // Both lists are reset before the loop. Otherwise counts left from an earlier report could
        // make checkOssComplete true too early or never.
        keys.clear()
        ossKeys.clear()
        for (entity in mediaList) {
            // The compressed copy of each file is what gets uploaded. The key suffix is taken from
            // that same compressed path.
            val path = entity.compressPath
            val suffix = FileSuffixUtils.getSuffix(path)
            // Each key has the form "<userId>/report/<millis><suffix>", for example
            // "42/report/1000.jpg" for a file whose suffix is ".jpg"; the millis value has the
            // file's index added, so files handled in the same millisecond get distinct keys.
            val key = "${loginService.userId}/report/${System.currentTimeMillis() + keys.size}$suffix"
            // The key enters keys before asyncPutImage is called, so it is already counted when
            // its own callback compares sizes.
            keys.add(key)
            // Each callback captures the key of its own file, so onOssSuccess records exactly the
            // key that finished, whatever order the uploads complete in.
            ossService.asyncPutImage(loginService.userId, loginService.token, key, path, object : ICallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    onOssSuccess(key)
                    // Example with three files: keys has size 3. The first two successes leave
                    // ossKeys at 1 and then 2, so the check fails. Only the third makes both sizes
                    // 3 and sends the report.
                    if (checkOssComplete()) {
                        // Joining keys with commas and splitting again yields the keys in
                        // mediaList order, not in the order the uploads finished.
                        val keyText = keys.joinToString(",")
                        val imgs = ArrayList<String>()
                        keyText.split(",").forEach {
                            imgs.add(it)
                        }
                        // The body maps targetId to informants_id, content to reason, the key list
                        // to imgs, call to nickname and phone to phone.
                        val params = HashMap<String, Any>()
                        params["informants_id"] = targetId
                        params["reason"] = content
                        params["imgs"] = imgs
                        params["nickname"] = call
                        params["phone"] = phone
                        // Gson serializes the HashMap, so imgs goes out as a JSON array of strings
                        // and not as one comma-joined string.
                        val jsonText = Gson().toJson(params)
                        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonText)
                        // The report request uses the login token. On success the view gets
                        // onReportResponse; on a failed response or a network error it gets a
                        // toast.
                        webApi.report(loginService.token, body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                                    super.onSubscribe(d)
                                }
                                override fun onNext(t: BaseResponseEntity<Any>) {
                                    super.onNext(t)
                                    if (t.isSuccess()) {
                                        getView().get()?.onReportResponse()
                                    } else {
                                        getView().get()?.showToast(t.message)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    getView().get()?.showToast(getShowCustomMsg(e))
                                }

                                override fun onComplete() {
                                    super.onComplete()
                                }
                            })
                    }
                }

                // The toast is scheduled on the main thread so it is shown there whatever thread
                // delivers this callback. The failed key never reaches ossKeys.
                override fun onError(error: Exception) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        getView().get()?.showToast(getShowCustomMsg(error))
                    }
                }
            })
        }
    }

    /**
     * Compares counts only, not contents. This is true when every planned key has been recorded
     * once by onOssSuccess.
     */
    private fun checkOssComplete(): Boolean {
        return keys.size == ossKeys.size
    }

    /**
     * An empty targetId returns before any request. On success the avatar and each album entry are
     * replaced by signed URLs, and a null becomes an empty string before signing. The entity then
     * goes to imService, the view and loginService.targetUser in that order, so all three hold the
     * signed URLs.
     */
    override fun getTargetClient(targetId: String) {
        if (targetId.isEmpty()) return
        webApi.requestClientInfo(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }
                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        t.data.avatar = ossService.signImageUrl(t.data.avatar ?: "")
                        // Entries are replaced by index in place, so albums must be a mutable
                        // list. Nothing is added or removed while it is iterated.
                        t.data.albums?.forEachIndexed { index, s ->
                            t.data.albums[index] = ossService.signImageUrl(s ?: "")
                        }
                        imService.updateUserInfo(t.data)
                        getView().get()?.onClientResponse(t.data)
                        loginService.targetUser = t.data
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun getTips(targetId: String) {
        // Requests advertisements with the fixed arguments 1, 999 and 2. A failed response or
        // network error shows nothing and leaves advertListInfoList as it was.
        webApi.requestAdvertisements(loginService.token, 1, 999, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AdsListEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }

                override fun onNext(t: BaseResponseEntity<AdsListEntity>) {
                    if (t.isSuccess()) {
                        // Logs the whole response before its image URLs are rewritten.
                        logger.info(t)
                        // Each image is signed in place before the list is copied, so the view
                        // only ever sees signed URLs. A null image is signed as an empty string.
                        t.data.list.forEach {
                            it.image = ossService.signImageUrl(it.image ?: "")
                        }
                        advertListInfoList.apply {
                            clear()
                            addAll(t.data.list)
                        }
                        getView().get()?.onTipsResponse(advertListInfoList)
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

    override fun checkFriend(targetId: String) {
        // Fetches the logged-in user's contact list with the fixed arguments 1 and 999. It then
        // reports whether any entry's friend_id equals targetId.
        webApi.requestContact(loginService.token, loginService.userId, 1, 999)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ContactResponse>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }
                override fun onNext(t: BaseResponseEntity<ContactResponse>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // find stops at the first match and only whether it returned null is used,
                        // so duplicate entries for the same friend do not change the result.
                        val index = t.data.list.find {
                            targetId == it.friend_id
                        }
                        getView().get()?.onIsFriendResponse(index != null)
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Passes targetId directly to the endpoint. On success it shows a fixed message in place of
     * the server's; the toast is the only feedback, with no other view callback.
     */
    override fun addBlackList(targetId: String) {
        webApi.addBlackList(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.showToast("已拉黑用户")
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Sends targetClient.id as friend_id and content as the message text. Success always reports
     * true to the view, whatever Boolean the server returned.
     */
    override fun addFriend(targetClient: ClientEntity, content: String) {
        val params = HashMap<String, Any>()
        params["friend_id"] = targetClient.id
        params["content"] = content
        val jsonText = Gson().toJson(params)
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonText)
        webApi.requestAddFriend(loginService.token, loginService.userId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onAddFriendResponse(true)
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * An empty targetId returns before any request. The name argument must not be null, because
     * the non-null assertion below throws NullPointerException before the body is built. A network
     * error shows nothing; only a failed response shows its message.
     */
    override fun setRemarksName(it: String?, targetId: String) {
        if (targetId.isEmpty()) return
        val params = mapOf(
            "content" to it!!,
            "tid" to targetId
        )
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.setRemarkName(loginService.token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onRemarksName(t.data)
                    } else {
                        getView().get()?.showToast(t.message)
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
     * Sends targetId inside a JSON body and passes the returned Boolean to onRemoveBlacklist.
     * Network errors are not shown.
     */
    override fun removeBlacklist(targetId: String) {
        val params = mapOf(
            "targetId" to targetId
        )
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.removeBlacklist(loginService.token, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onRemoveBlacklist(t.data)
                    } else {
                        getView().get()?.showToast(t.message)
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
     * Has the same request shape as removeBlacklist but uses the joinBlacklist endpoint and
     * reports through onJoinBlacklist. Unlike addBlackList, it wraps targetId in a JSON body and
     * lets the view decide what to show.
     */
    override fun joinBlacklist(targetId: String) {
        val params = mapOf(
            "targetId" to targetId
        )
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.joinBlacklist(loginService.token, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onJoinBlacklist(t.data)
                    } else {
                        getView().get()?.showToast(t.message)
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
     * Calls the same endpoint as getRelation below but passes on only the intimacy field. Every
     * failure is silent.
     */
    override fun getIntimacy(targetId: String) {
        webApi.getRelation(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<RelationEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<RelationEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onIntimacyResponse(t.data.intimacy)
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
     * Passes the whole RelationEntity with the flag set to true. A failed response or error
     * produces no callback, so this method never reports false to the view.
     */
    override fun getRelation(targetId: String) {
        webApi.getRelation(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<RelationEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<RelationEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onRelationResponse(true, t.data)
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
     * The text argument is sent as the type field next to receiverId. Only a success calls
     * onCheckCost; every failure is silent.
     */
    override fun checkConsumption(targetId: String, text: String) {
        val params = mapOf(
            "receiverId" to targetId,
            "type" to text
        )
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
        webApi.checkConsumption(loginService.token, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onCheckCost(t.data)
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
     * Reports the server's Boolean through onClose. A failed response shows its message, while a
     * network error shows nothing.
     */
    override fun getClose(targetId: String) {
        webApi.isCloseRelationship(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onClose(t.data)
                    } else {
                        getView().get()?.showToast(t.message)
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
     * Here both a failed response and a network error show a toast, unlike the silent relation and
     * consumption lookups above.
     */
    override fun getWechatStatus(targetId: String) {
        webApi.getWechatStatus(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<WechatStatusEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<WechatStatusEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        getView().get()?.onWechatStatus(t.data)
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Requests settings for AppConfigUtils.channel and answers through onSettingsResponse with a
     * success flag. The message is empty on success and otherwise comes from the server or
     * getShowCustomMsg. A successful response with null data makes no callback at all.
     */
    override fun getSettings() {
        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.channel).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        t.data?.let {
                            getView().get()?.onSettingsResponse(true, it, "")
                        }
                    } else {
                        getView().get()?.onSettingsResponse(false, null, t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.onSettingsResponse(false, null, getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            }
        )
    }

    /**
     * Only a success that carries non-null data reaches the view; every other outcome is silent.
     */
    override fun getFriendshipDeclaration() {
        webApi.getFriendshipDeclaration(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FriendshipDeclarationItemBean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<FriendshipDeclarationItemBean>) {
                    super.onNext(t)
                    if (t.isSuccess() && t.data != null) {
                        getView()?.get()?.onFriendshipDeclarationResponse(t.data)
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


    override fun getShortVideo(targetId: String) {
        // Requests short videos for targetId with the fixed arguments "true", 1 and 9. It hands
        // one randomly chosen entry to the view.
        webApi.getShortVideoList(loginService.token, targetId, "true", 1, 9)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // A null payload, or a list that is null or empty, returns without any
                        // callback or toast.
                        t.data ?: return
                        val videoList = t.data.list
                        if (videoList == null || videoList.isEmpty()) {
                            return
                        }
                        // Cover and url are signed in place for every video, even though only one
                        // video is passed on.
                        videoList.forEach {
                            it.cover = ossService.signImageUrl(it.cover ?: "")
                            it.url = ossService.signImageUrl(it.url ?: "")
                        }
                        // Picks one index uniformly; for three videos it yields 0, 1 or 2. The
                        // empty check above matters, because random() throws on an empty range.
                        val randomIndex = videoList.indices.random()
                        getView().get()?.onShortVideoResponse(videoList[randomIndex])
                    } else {
                        getView().get()?.showToast(t.message)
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
     * Sends no request. The context and target id go straight to imService to start a
     * conversation.
     */
    override fun smsContact(requireContext: Context, nextTargetId: String) {
        imService.startConversation(requireContext, nextTargetId)
    }

    override fun valentineCheckEnable() {
        // A null or empty token skips the request, so the view gets no callback. On success, a
        // null payload also returns without a callback.
        if (loginService.token.isNullOrEmpty()) return
        webApi.valentineCheckEnable(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        t.data ?: return
                        getView().get()?.onValentineEnableResponse(t.data)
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

    override fun getAvatarFrame() {
        // 仅构建请求体，不发送请求
        val userIds = ArrayList<String>().apply {
            add(loginService.userId)
        }
        val params = mapOf(
            "ids" to userIds
        )
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(params))
    }

    /**
     * Toggles the like state from the flag read before the request. A client already liked sends
     * type "dislike", otherwise "like". linkedMapOf keeps userId before type in the serialized
     * JSON.
     */
    override fun like(targetClient: ClientEntity) {
        val userId: String = targetClient.id
        val isCurrentlyLiked = targetClient.is_my_like
        val requestType = if (isCurrentlyLiked) "dislike" else "like"
        webApi.like(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(linkedMapOf("userId" to userId, "type" to requestType))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AttentionEntity>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<AttentionEntity>) {
                    // On success it refreshes the logged-in client, updates suggestService for
                    // this id, and reports the inverse of the earlier flag.
                    // targetClient.is_my_like itself is not changed by this method.
                    if (t.isSuccess()) {
                        loginService.refreshClient()
                        suggestService.updateLike(targetClient.id)
                        getView().get()?.onLikeResponse(!isCurrentlyLiked)
                    } else {
                        getView().get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    companion object {
        /**
         * A log4j logger shared by all instances; getTips is the only method that writes to it.
         */
        private val logger = Logger.getLogger(ConversationPresenter::class.java)
    }

}
