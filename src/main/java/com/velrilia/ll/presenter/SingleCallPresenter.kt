/*
 * Presenter for a one-to-one call screen that bridges app-wide call events and call-related server
 * requests to the ISingleCallActivity view. onCreate registers LiveEventBus observers bound to the
 * activity's lifecycle, and each observer forwards its event to one view callback. The public
 * methods either delegate to conversationService or loginService, or send a webApi request with
 * loginService.token on the io scheduler and handle the result on the main thread. Every view
 * callback re-reads view.activity through an as? cast, so a view that is not an
 * ISingleCallActivity receives nothing. Events are only observed after onCreate has run.
 */
package com.velrilia.ll.presenter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.AttentionEntity
import com.pridedex.interfaces.entities.BlackScreenEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.HangoutCountDownEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.ViolationEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISingleCallPresenter
import com.pridedex.interfaces.support.IConversationSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.view.ISingleCallActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Holds no call state of its own; call identifiers such as rcRoomId and targetId come in as
 * arguments, and shared user state lives in loginService.
 */
class SingleCallPresenter : BasePresenter<ISingleCallActivity>(), ISingleCallPresenter {

    companion object {
        private val logger = Logger.getLogger(SingleCallPresenter::class.java)
    }

    /**
     * The injected services are lateinit, so touching any of them before injection throws
     * UninitializedPropertyAccessException; loginService supplies the token for every webApi call,
     * plus sex and targetUser.
     */
    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var ossService: IOssSupport

    @Inject
    protected lateinit var webApi: WebApi

    @Inject
    protected lateinit var suggestService: ISuggestSupport

    @Inject
    protected lateinit var conversationService: IConversationSupport

    /**
     * The base class handles the view first, and only then does initObservers read view.activity.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    @SuppressLint("CheckResult")
    private fun initObservers() {
        // This is a hard cast, so an activity that is not a LifecycleOwner throws here. Tying each
        // observer to this owner lets LiveEventBus stop delivering once that lifecycle is
        // destroyed.
        val activity = view.activity as LifecycleOwner
        LiveEventBus.get("hangout_count_down_notify", HangoutCountDownEntity::class.java)
            .observe(activity) { entity: HangoutCountDownEntity? ->
                if (loginService.sex == 2){
                    return@observe
                }
                // The delivery is delayed by 3000 ms on the main looper. The lambda reads
                // view.activity when it fires, not when the event arrived.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // A null entity is skipped, so onCountDown only ever receives a non-null
                        // value.
                        entity?.let { (view.activity as? ISingleCallActivity)?.onCountDown(it) }
                    }, 3000L
                )
            }

        LiveEventBus.get("hang_up_phone_notify", Boolean::class.java)
            .observe(activity) {
                // Only a true payload triggers the hang-up; a posted false is ignored. The next
                // four observers follow the same rule.
                if (it) {
                    (view.activity as? ISingleCallActivity)?.onHangUp()
                }
            }

        LiveEventBus.get("forcu_hang_up_phone_notify", Boolean::class.java)
            .observe(activity) {
                if (it) {
                    (view.activity as? ISingleCallActivity)?.onForceHangUp()
                }
            }

        LiveEventBus.get("hang_up_report_notify", Boolean::class.java)
            .observe(activity) {
                if (it) {
                    (view.activity as? ISingleCallActivity)?.onHangUpReport()
                }
            }

        LiveEventBus.get("female_hang_up_notify", Boolean::class.java)
            .observe(activity) {
                if (it) {
                    (view.activity as? ISingleCallActivity)?.onFemaleHangUp()
                }
            }

        LiveEventBus.get("male_hang_up_notify", Boolean::class.java)
            .observe(activity) {
                if (it) {
                    (view.activity as? ISingleCallActivity)?.onMaleHangUp()
                }
            }

        // The room string is passed through unchanged, with no filtering, unlike the
        // Boolean-guarded events above.
        LiveEventBus.get("accept_call_notify", String::class.java)
            .observe(activity) {
                (view.activity as? ISingleCallActivity)?.onAcceptCall(it)
            }

        LiveEventBus.get("black_screen_notify", BlackScreenEntity::class.java)
            .observe(activity) {
                (view.activity as? ISingleCallActivity)?.onBlackScreen(it)
            }

        // Both true and false are forwarded here, so the view decides what each value means.
        LiveEventBus.get("free_video", Boolean::class.java)
            .observe(activity) {
                (view.activity as? ISingleCallActivity)?.onFreeVideoTips(it)
            }

        LiveEventBus.get("female_violation_notify", ViolationEntity::class.java)
            .observe(activity) {
                (view.activity as? ISingleCallActivity)?.onFemaleViolationNotify(it)
            }

        LiveEventBus.get("start_timing", Boolean::class.java)
            .observe(activity) {
                (view.activity as? ISingleCallActivity)?.onStartTiming(it)
            }
    }

    /**
     * Call setup is left wholly to conversationService; this presenter neither tracks nor confirms
     * the started call.
     */
    override fun startAudio(targetId: String, rcRoomId: String, sessionId: String) {
        conversationService.startAudio(targetId, rcRoomId, sessionId)
    }

    override fun startVideo(targetId: String, rcRoomId: String, sessionId: String) {
        conversationService.startVideo(targetId, rcRoomId, sessionId)
    }

    /**
     * The request body always carries four keys: roomId and endType are sent as empty strings, and
     * only rcRoomId and facelessReport vary per call.
     */
    override fun activeDisconnectAudio(rcRoomId: String, facelessReport: Boolean) {
        val paramsMap = mapOf(
            "roomId" to "",
            "rcRoomId" to rcRoomId,
            "endType" to "",
            "facelessReport" to facelessReport
        )
        // onCallInitiative fires on any response that reaches onNext, without checking isSuccess.
        // Errors are left to BaseObserver's default handling and reach no view callback.
        webApi.activeDisconnectAudio(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any?>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Any?>) {
                    super.onNext(t)
                    (view.activity as? ISingleCallActivity)?.onCallInitiative()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Same flow as activeDisconnectAudio, using the video endpoint; the view is again told through
     * onCallInitiative.
     */
    override fun activeDisconnectVideo(rcRoomId: String, facelessReport: Boolean) {
        val paramsMap = mapOf(
            "roomId" to "",
            "rcRoomId" to rcRoomId,
            "endType" to "",
            "facelessReport" to facelessReport
        )
        webApi.activeDisconnectVideo(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any?>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Any?>) {
                    super.onNext(t)
                    (view.activity as? ISingleCallActivity)?.onCallInitiative()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * The caller's text is sent as the "type" field and targetId as "receiverId".
     */
    override fun checkConsumption(targetId: String, text: String) {
        val paramsMap = mapOf(
            "receiverId" to targetId,
            "type" to text
        )
        webApi.checkConsumption(loginService.token, RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(paramsMap))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(t)
                    // On success, t.data is handed to onFemaleCost as-is. Otherwise the server's
                    // message is shown as a toast.
                    if (t.isSuccess){
                        val entity = t.data
                        (view.activity as? ISingleCallActivity)?.onFemaleCost(entity)
                    } else {
                        (view.activity as? ISingleCallActivity)?.showToast(t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Only forwards to loginService; nothing is returned to or called on the view from here.
     */
    override fun freeVideo(targetId: String) {
        loginService.getVideoStatus(targetId)
    }

    /**
     * status goes into the JSON as an Int alongside the two ids.
     */
    override fun videoPrivacy(targetId: String, rcRoomId: String, status: Int) {
        val map = mapOf(
            "targetId" to targetId,
            "rcRoomId" to rcRoomId,
            "status" to status
        )
        webApi.videoPrivacy(
            loginService.token,
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils.paramsMap2Json(map)
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<Boolean>) {
                    super.onNext(t)
                    t.isSuccess
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun requestIsHasVideoAuth(token: String) {

    }

    /**
     * Asks the server for the duration of the call in rcRoomId and reports it through
     * onCallDurationResponse.
     */
    override fun getCallDuration(rcRoomId: String) {
        webApi.callDuration(loginService.token, rcRoomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Long>> {

                // A failed request is reported as (false, 0L), the same shape as a non-positive
                // duration.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (view.activity as? ISingleCallActivity)?.onCallDurationResponse(false, 0L)
                }

                override fun onNext(t: BaseResponseEntity<Long>) {
                    super.onNext(t)
                    // For example, data 45 yields (true, 45), while data 0, a negative value or an
                    // unsuccessful response yields (false, 0L). The view therefore sees true only
                    // with a positive duration.
                    if (t.isSuccess) {
                        t.data!!.let {
                            if (it > 0) {
                                (view.activity as? ISingleCallActivity)?.onCallDurationResponse(true, it)
                            } else {
                                (view.activity as? ISingleCallActivity)?.onCallDurationResponse(false, 0L)
                            }
                        }
                    } else {
                        (view.activity as? ISingleCallActivity)?.onCallDurationResponse(false, 0L)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * An empty targetId returns before any request is sent, and no view callback is made.
     */
    override fun getClient(targetId: String) {
        if (targetId.isEmpty()) {
            return
        }

        webApi.requestClientInfo(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (view.activity as? ISingleCallActivity)?.showToast(e.getShowCustomMsg())
                }

                override fun onNext(t: BaseResponseEntity<ClientEntity>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // avatar and voice are swapped for URLs from ossService.signImageUrl
                        // before the view sees them; a null field is passed in as an empty string.
                        t.data.apply {
                            avatar = ossService.signImageUrl(avatar ?: "")
                            voice = ossService.signImageUrl(voice ?: "")
                        }
                        (view.activity as? ISingleCallActivity)?.onClientResponse(t.data!!)
                        // The same object, already holding the signed URLs, is stored as
                        // targetUser after the view has been notified.
                        loginService.targetUser = t.data
                    } else {
                        (view.activity as? ISingleCallActivity)?.showToast(t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * A null or blank id returns without a request, and the view is not told.
     */
    override fun getShortVideo(targetId: String?) {
        if (targetId.isNullOrBlank()){
            return
        }
        webApi.getShortVideoList(loginService.token, targetId, "true", 1, 9)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ShortVideoEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<ShortVideoEntity>) {
                    super.onNext(t)
                    if (t.isSuccess){
                        val rawShortVideoEntity = t.data
                        rawShortVideoEntity?.let { data ->
                            data.list?.let {
                                // This return exits onNext itself, because let is inline. So an
                                // empty list, a null list or null data all end without any view
                                // callback.
                                if (it.isEmpty()) {
                                    return
                                }
                                // Every video's cover and url are signed in place, even though
                                // only one item is passed on.
                                it.forEach { video ->
                                    val coverUrl = ossService.signImageUrl(video.cover ?: "")
                                    val videoUrl = ossService.signImageUrl(video.url ?: "")
                                    video.cover = coverUrl
                                    video.url = videoUrl
                                }
                                // indices.random() would throw on an empty range; the early return
                                // above prevents that. For a list of 3, the index is 0, 1 or 2.
                                val index = it.indices.random()
                                (view.activity as? ISingleCallActivity)?.onShortVideoResponse(it[index])
                            }
                        }
                    } else {
                        (view.activity as? ISingleCallActivity)?.showToast(t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Toggles the current user's like on client: a liked client is sent a "dislike" request, an
     * unliked one a "like".
     */
    override fun like(client: ClientEntity) {
        val id = client.id
        val isMyLike = client.is_my_like
        // For example, is_my_like true gives "dislike" and false gives "like".
        val type = if (isMyLike) "dislike" else "like"
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // The JSON is built by hand rather than through JsonUtils. For id 42 and type "like", the
        // body is {"userId":"42","type":"like"}.
        val json = "{\"userId\":\"" + id + "\",\"type\":\"" + type + "\"}"
        webApi.like(loginService.token, mediaType.let {
            RequestBody.create(it, json)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AttentionEntity>> {
                // On failure the view gets only a toast from getShowCustomMsg; onLikeResponse is
                // not called, so the view keeps its old like state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (view.activity as? ISingleCallActivity)?.showToast(e.getShowCustomMsg())
                }

                // On success, the client profile is refreshed and the suggestion list is updated
                // before the view is told.
                override fun onNext(t: BaseResponseEntity<AttentionEntity>) {
                    if (t.isSuccess) {
                        loginService.refreshClient()
                        //刷新列表里对应item的like的标志
                        suggestService.updateLike(client.id)
                        (view.activity as? ISingleCallActivity)?.onLikeResponse(!isMyLike)
                    } else {
                        (view.activity as? ISingleCallActivity)?.showToast(t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

}
