/*
 * Presenter for the conversation screen. It wires event-bus messages to view callbacks and runs
 * RxJava requests through WebApi, each one built on the IO scheduler and delivered on the Android
 * main thread. Results go back to the view only while view.get() is non-null. Every request
 * carries the login token from loginService. Image and voice URLs are passed through
 * ossService.signImageUrl before the view or IM layer sees them, and ad results are cached in
 * advertListInfoList.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AdsListEntity
import com.pridedex.interfaces.entities.AlbumBean
import com.pridedex.interfaces.entities.ChatGiftEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GiftResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IConverFragmentPresenter
import com.pridedex.interfaces.support.IConversationSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IConversationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

/**
 * IConversationFragment 的presenter
 */
class ConverFragmentPresenter : BasePresenter<IConversationFragment>(),
    IConverFragmentPresenter {
    /**
     * Filled by injection; each lateinit field throws UninitializedPropertyAccessException if a
     * method here runs before injection.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var conversationService: IConversationSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    private val isSending by lazy { AtomicBoolean(false) }

    private val isAllow by lazy { AtomicBoolean(true) }
    /**
     * Holds the latest ad list. getTips clears and refills this same instance, so a list the view
     * received earlier changes with each later successful load.
     */
    private val advertListInfoList by lazy { ArrayList<AdsEntity>() }

    /**
     * Asks for the gift list with fixed arguments 1 and 999 and passes the response's
     * defaultValues to the view. With a null or empty token it returns without calling the view.
     */
    private fun giftListNumber() {
        if (loginService.token.isNullOrEmpty()) {
            return
        }
        // The request runs on the IO scheduler, and its callbacks run on the main thread, so view
        // methods are called on the UI thread.
        webApi.requestGifts(loginService.token, 1, 999)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<GiftResponse>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<GiftResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val defaultList = response.data.defaultValues
                        // If view.get() is null by the time the response arrives, the result is
                        // dropped with no retry.
                        view.get()?.onGiftListNumber(defaultList)
                    } else {
                        view.get()?.toast(response.message)
                    }
                }
            })
    }


    /**
     * Event observers are registered before the gift request starts, and both run once per
     * onCreate.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
        giftListNumber()
    }


    /**
     * 添加事件总线监听
     */
    private fun initObservers() {
        // The view must implement LifecycleOwner, or this cast throws. Because the observers are
        // bound to that owner, LiveEventBus only delivers to them while the owner is active and
        // removes them when it is destroyed.
        val lifecycleOwner = view.get() as LifecycleOwner
        // This key and "videoCall" both lead to onVideoCall, and the Boolean payload is ignored.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_conversation_video_call", Boolean::class.java)
            .observe(lifecycleOwner) { s: Boolean? -> view.get()?.onVideoCall() }
        // This key and "voiceCall" both lead to onVoiceCall, and the payload is ignored.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_conversation_voice_call", Boolean::class.java)
            .observe(lifecycleOwner) { s: Boolean ->
                view.get()?.onVoiceCall()
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_chat_gift_more", ChatGiftEntity::class.java)
            .observe(lifecycleOwner) { v: ChatGiftEntity ->
                view.get()?.onGiftCall(v)
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("videoCall", Boolean::class.java)
            .observe(lifecycleOwner) { s: Boolean? -> view.get()?.onVideoCall() }
        com.jeremyliao.liveeventbus.LiveEventBus.get("voiceCall", Boolean::class.java)
            .observe(lifecycleOwner) { s: Boolean ->
                view.get()?.onVoiceCall()
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("free_video", Boolean::class.java)
            .observe(lifecycleOwner) { isFree: Boolean ->
                view.get()?.onFreeVideoTips(isFree)
            }
        // Only a false value triggers onHistoryMessagesResponse. A true value does nothing.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_has_history_message", Boolean::class.java)
            .observe(lifecycleOwner) { hasHistory: Boolean ->
                if (!hasHistory) {
                    view.get()?.onHistoryMessagesResponse()
                }
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("next_im_act", String::class.java)
            .observe(lifecycleOwner) { id: String ->
                view.get()?.onNextImAct(id)
            }
        // The payload is ignored; any post on this key triggers onNextImActView.
        com.jeremyliao.liveeventbus.LiveEventBus.get("next_im_act_view", Boolean::class.java)
            .observe(lifecycleOwner) { id: Boolean? -> view.get()?.onNextImActView() }
        com.jeremyliao.liveeventbus.LiveEventBus.get(
            "notification_refresh_fragment",
            Boolean::class.java
        )
            .observe(lifecycleOwner) { id: Boolean? ->
                view.get()?.notificationRefreshFragment()
            }
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_show_pay_popup", String::class.java)
            .observe(lifecycleOwner) { toUserId: String ->
                view.get()?.onPayPopupShown(toUserId)
            }
    }

    //查询用户信息
    override fun getClient(targetId: String) {
        // An empty id returns at once, and the view gets no onClientResponse call at all.
        if (targetId.isEmpty()) {
            return
        }
        webApi.requestClientInfo(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Network or parse failures report false with an empty message and no client.
                    view.get()?.onClientResponse(false, "", null)
                }


                override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val client = response.data
                        // Null avatar or voice fields are signed as an empty string, so the fields
                        // are overwritten whether or not they held a value.
                        client.avatar = ossService.signImageUrl(client.avatar ?: "")
                        client.voice = ossService.signImageUrl(client.voice ?: "")
                        // Each album entry is replaced in place by its signed URL, keeping its
                        // index. Null entries are signed as an empty string.
                        client.albums?.forEachIndexed { index, s ->
                            client.albums!![index] = ossService.signImageUrl(s ?: "")
                        }
                        // client is the same object as response.data, so the IM layer, the view
                        // and loginService all receive the signed URLs, in that order.
                        imService.updateUserInfo(client)
                        view.get()?.onClientResponse(true, "", response.data)
                        loginService.setTargetUser(response.data)
                    } else {
                        // On failure the server message and whatever data came back are passed on
                        // unchanged.
                        view.get()?.onClientResponse(
                            false,
                            response.message, response.data
                        )
                    }
                }
            })
    }


    /**
     * The user info is pushed to the IM layer before the call starts, with false passed as the
     * call's last argument.
     */
    override fun audioContact(context: Context, client: ClientEntity) {
        imService.updateUserInfo(client)
        imService.startSingleAudioCall(context, client.id, false)
    }

    override fun videoContact(context: Context, client: ClientEntity) {
        imService.updateUserInfo(client)
        imService.startSingleVideoCall(context, client.id, false)
    }

    override fun sendGift(targetId: String, count: Int, bean: ChatGiftEntity) {
        // The request map is serialized by JsonUtils.paramsMap2Json into a JSON request body with
        // the charset set to UTF-8.
        val request = mapOf(
            "recipientId" to targetId,
            "giftId" to bean.giftId,
            "total" to count,
        )
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8")
            , JsonUtils.paramsMap2Json(request))
        webApi.sendGift(loginService.token, body )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val data = response.data
                        // A successful send reloads the logged-in client through loginService
                        // before the view is notified.
                        refreshClient()

                        view.get()?.onGiftSendResponse(data, count, bean)
                        // The same result is also posted to the event bus, so other observers of
                        // this key get it without going through this view.
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_gift_send_response").post(data)
                        // A gift message is inserted locally for the recipient. giftImage must be
                        // non-null here, or the !! throws after the view has already been
                        // notified.
                        imService.insertGiftMessage(targetId,
                            1,
                            bean.giftName,
                            bean.giftImage!!, count, bean.giftId, bean.diamondCount, bean.giftAe)
                    } else {
                        // 余额不足或未充值时走充值提示，其余错误直接提示
                        if (response.message.contains("余额不足") || response.message.contains(
                                "请先充值"
                            )
                        ) {
                            view.get()?.onBalanceNotEnough(response.message)
                        } else {
                            view.get()?.toast(response.message)
                        }
                    }
                }
            })
    }

    /**
     * Sends the target id with the token and hands the nullable Boolean result to the view as-is.
     * Errors are shown as a toast built from showCustomMsg.
     */
    override fun harass(targetId: String) {

        webApi.getDisturb(loginService.token, targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.toast(e.showCustomMsg)
                }

                override fun onNext(response: BaseResponseEntity<Boolean?>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        view.get()?.onHarass( response.data)
                    } else {
                        view.get()?.toast(response.message)
                    }
                }
            })
    }

    /**
     * Delegates to loginService. Nothing here delivers a result to the view.
     */
    override fun freeVideo(targetId: String) {
        loginService.getVideoStatus(targetId)
    }

    override fun refreshClient() {
        loginService.refreshClient()
    }
    override fun getAlbum(targetId: String) {
        // Requests the target's album with fixed arguments 4 and 2.
        webApi.getAlbum(loginService.token, targetId, 4, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AlbumBean?>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.toast(e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<AlbumBean?>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        val data = t.data
                        // If data or its list is null, the method returns without calling the
                        // view, so no cover update and no toast happen.
                        if (data?.list == null) {
                            return
                        }
                        val list: MutableList<CoverEntity> =
                            mutableListOf<CoverEntity>()
                        // Null items are skipped. For example, a list of [a, null, b] yields two
                        // covers. Each cover keeps both the raw URL and its signed form.
                        for (it in data.list!!) {
                            if (it != null) {
                                list.add(
                                    CoverEntity(
                                        it.id,
                                        it.url,
                                        ossService.signImageUrl(it.url?: ""),
                                        null,
                                        it.status,
                                        false,
                                        false
                                    )
                                )

                            }
                        }
                        view.get()?.onCoverUpdate(list)
                    } else {
                        view.get()?.toast(t.message)
                    }
                }
            })
    }

    companion object {
        /**
         * Shared by all instances. Only getTips logs through it.
         */
        private val logger =
            Logger.getLogger(ConverFragmentPresenter::class.java)
    }

    /**
     * Loads ads with fixed arguments 1, 999 and 2. A non-success response is ignored with no toast
     * and no view call.
     */
    override fun getTips(targetId: String) {
        webApi.requestAdvertisements(loginService.token, 1, 999, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AdsListEntity>> {
                override fun onNext(response: BaseResponseEntity<AdsListEntity>) {
                    if (response.isSuccess) {
                        logger.info(response)
                        val data = response.data
                        // Image URLs are signed in place before the list is copied into the cache,
                        // so the cached copies and the view both get signed URLs.
                        data.list.forEach{
                            it.image = ossService.signImageUrl(it.image?: "")
                        }
                        // Clearing before addAll replaces any earlier result instead of appending
                        // to it.
                        advertListInfoList.clear()
                        advertListInfoList.addAll(data.list)
                        view.get()?.onTipsResponse(advertListInfoList)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /**
     * Posts the target id and the given text as a JSON body and reports the returned cost data to
     * the view.
     */
    override fun checkConsumption(targetId: String, text: String) {
        val request = mapOf(
            "receiverId" to targetId,
            "type" to text,
        )
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8")
            , JsonUtils.paramsMap2Json(request))
        webApi.checkConsumption(loginService.token, body )

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport failures and server rejections both end in onCheckCost(false, …,
                    // null). Only a server rejection carries a message.
                    view.get()?.onCheckCost(false, "", null)
                }

                override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val data = response.data
                        view.get()?.onCheckCost(true, "", data)
                    } else {
                        view.get()?.onCheckCost(false, response.message, null)
                    }
                }
            })
    }

}
