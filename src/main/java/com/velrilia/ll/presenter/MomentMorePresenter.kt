/*
 * Acts as the presenter behind a moments feed screen, turning deletes, likes, comments, greetings,
 * paging and suggestion loads into web calls that carry loginService.token, then reporting each
 * outcome to the attached view or to a callback. Every request subscribes on the io scheduler and
 * delivers on the Android main thread through a BaseObserver. Moment and suggestion payloads
 * arrive as an encrypted string: it is decrypted with AesUtils, parsed with Gson, and each media
 * URL is passed through ossService.signImageUrl before the view receives it. The event-bus
 * observers exist only once onCreate has run, because that is the only place they are registered.
 */
package com.velrilia.ll.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.utils.AesUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.FriendCircleEntity
import com.pridedex.interfaces.entities.MomentResponse
import com.pridedex.interfaces.entities.StrangerHiEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IMomentMorePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IPlazaFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

open class MomentMorePresenter : BasePresenter<IPlazaFragment>(), IMomentMorePresenter {
    companion object {
        private val logger = Logger.getLogger(MomentMorePresenter::class.java)
    }

    /**
     * The four injected services must be set by the injector before any request method runs;
     * reading a lateinit field earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var ossService: IOssSupport

    /**
     * Page index used by refreshMoment. Nothing in this class reassigns it, so a refresh always
     * asks for page 1. loadMoreMoment declares its own local page and leaves this field alone.
     */
    private var page = 1
    /**
     * Page size shared by refreshMoment and loadMoreMoment; loadMoreMoment's page arithmetic lines
     * up with the server's pages only because both calls send this same value.
     */
    private val limit = 20

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        // initObservers needs getView().get() to be a non-null LifecycleOwner; any other view
        // makes its cast throw.
        initObservers()
    }

    // 定义 initObservers 函数，用于初始化观察者
    private fun initObservers() {
        // 获取视图的生命周期拥有者
        val owner = getView().get() as LifecycleOwner

        // 观察 key_switch_tab 事件，当 tab 值为 2 时，调用 onSwitchTab 函数
        LiveEventBus.get("key_switch_tab", Int::class.java).observe(owner) {
            // 如果 tab 值为 2
            if (it != null && it == 2) {
                // 执行 onSwitchTab 函数
                getView().get()?.onSwitchTab()
            }
        }

        // 观察 friend_circle_notify 事件，当发送朋友圈通知时，调用 onSendFriendCircle 函数
        LiveEventBus.get("friend_circle_notify", FriendCircleEntity::class.java)
            .observe(owner) {
                // 执行 onSendFriendCircle 函数
                getView().get()?.onSendFriendCircle(it)
            }

        // Forwards the Int payload unchanged to onDianZanRefreshList. Like the other two
        // observers, it is bound to the owner's lifecycle rather than kept forever.
        LiveEventBus.get("dianzan_refresh_notify", Int::class.java)
            .observe(owner) {
                getView().get()?.onDianZanRefreshList(it)
            }
    }

    /**
     * Sends the moment id as a one-field JSON body. Every path shown ends in onDeleteComplete:
     * true with a fixed message on success, or false with the server message or the throwable's
     * showCustomMsg.
     */
    override fun deleteMoment(friendCircleId: String) {
        // 创建一个 Map，存储 "friendCircleId" 作为键，friendCircleId 作为值
        val map = mapOf("friendCircleId" to friendCircleId)
        // 将 map 转换为 JSON
        val json = JsonUtils.paramsMap2Json(map)
        // 创建一个 RequestBody，将 JSON 转换为 RequestBody
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)
        // 调用 webApi 的 deleteFriendCircle 方法，传入 token 和 requestBody
        webApi.deleteFriendCircle(loginService.token, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                // Network and stream failures land here after the base handler runs, so the view
                // is still told the delete failed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 删除失败，调用 view 的 onDeleteComplete 方法，传入 false 和错误信息
                    getView().get()?.onDeleteComplete(false, e.showCustomMsg)
                }

                // A delivered response can still be a business failure; isSuccess decides, and the
                // failure reuses onDeleteComplete(false, …) with the server's message.
                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // 删除成功，调用 view 的 onDeleteComplete 方法，传入 true 和 "删除成功"
                        getView().get()?.onDeleteComplete(true, "删除成功")
                    } else {
                        // 删除失败，调用 view 的 onDeleteComplete 方法，传入 false 和错误信息
                        getView().get()?.onDeleteComplete(false, response.message)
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
     * Callers must pass a non-null text and have a non-null token, since both are forced with !!
     * before the request is built.
     */
    override fun dynamicComment(id: String, text: String?, targetId: String) {
        // 创建参数映射表
        val params = mapOf(
            "friendCircleId" to id,
            "text" to text!!
        )

        // 调用 API 进行评论
        webApi.dynamicComment(
            loginService.token!!, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(params)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {
                // Failures stop at the base observer; unlike deleteMoment, the view gets no
                // callback on this path.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<StrangerHiEntity>) {
                    if (response.isSuccess) {
                        // 评论成功，获取评论结果并更新视图
                        response.data?.let {
                            // The sent text is handed back alongside the server's result and msg
                            // so the view can show the comment. A success with null data calls
                            // nothing.
                            getView().get()?.onDynamicComment(it.result, it.msg, text)
                        }
                    } else {
                        // 评论失败，显示错误信息
                        getView().get()?.showToast(response.message)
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
     * Likes the moment with this id; the token is forced non-null with !!, as in the comment call.
     */
    override fun dynamicLike(id: String) {
        // 创建一个 Map，存储 "friendCircleId" 作为键，id 作为值
        val map = mapOf("friendCircleId" to id)

        // 调用 API 进行点赞
        webApi.dynamicLike(
            loginService.token!!, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(map)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                // On success the Boolean payload is logged and passed unchanged to onDynamicLike,
                // leaving its meaning to the view; otherwise the server message is shown as a
                // toast.
                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    if (response.isSuccess) {
                        logger.info(response.data.toString())
                        getView().get()?.onDynamicLike(response.data)
                    } else {
                        getView().get()?.showToast(response.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                    // 点赞完成
                }
            })
    }

    /**
     * Works out which server page follows the items already shown, then loads it through the same
     * decrypt, parse and sign steps as refreshMoment, reporting through onLoadMoreComplete
     * instead.
     */
    override fun loadMoreMoment(targetId: String, currentSize: Int) {
        // 计算当前页面
        val position = currentSize % limit
        // With limit 20: currentSize 40 leaves remainder 0, so page = 40/20+1 = 3. currentSize 45
        // leaves remainder 5, so page = 45/20+2 = 4, moving past the partly filled page 3.
        // currentSize 0 gives page 1. This local page shadows the field.
        val page = if (position == 0) {
            currentSize / limit + 1
        } else {
            currentSize / limit + 2
        }

        // 是否查询自己的动态
        val isQueryHostMoment = targetId.isEmpty()

        // 调用 API 加载更多动态
        webApi.loadMoment(
            loginService.token,
            loginService.userId,
            page,
            limit,
            isQueryHostMoment,
            targetId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                // Reports failure with a null list and the throwable's showCustomMsg; Gson parse
                // errors raised in onNext are routed here too.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 加载失败，显示错误信息
                    getView().get()?.onLoadMoreComplete(null, false, e.showCustomMsg)
                }

                // The payload string is not usable JSON until decrypted with the key and IV that
                // AesUtils supplies.
                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // 解密数据
                        val dataRaw = AesUtils.decryptAes(
                            t.data,
                            AesUtils.getAesKey(),
                            AesUtils.getAesIv()
                        )

                        // 转换为实体对象
                        val response = try {
                            // If Gson cannot parse the decrypted text, this observer's own onError
                            // runs, so the view gets the same failure callback as for a network
                            // error. The return then leaves onNext without calling the view a
                            // second time.
                            GsonUtils.fromJson(
                                dataRaw,
                                MomentResponse::class.java
                            )
                        } catch (e: Exception) {
                            onError(e)
                            return
                        }

                        // 签名图片 Url
                        response.list.forEach { entity ->
                            if (!entity.images.isNullOrBlank()) {
                                // images holds comma-separated URLs. Each part is signed on its
                                // own and joined back with commas, so "a,b" becomes
                                // signImageUrl("a") + "," + signImageUrl("b") and the field keeps
                                // its shape.
                                val urls = entity.images!!.split(",")
                                val signedUrls = urls.map {
                                    ossService.signImageUrl(it)
                                }
                                entity.images = signedUrls.joinToString(",")
                            }
                            // video is signed only when non-blank, so a missing video stays as it
                            // was.
                            if (!entity.video.isNullOrBlank()) {
                                entity.video = ossService.signImageUrl(entity.video ?: "")
                            }
                            // The avatar is re-signed only when the entity has a non-blank
                            // nickname; a null avatar is then signed as an empty string.
                            if (!entity.nickname.isNullOrBlank()) {
                                entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            }
                        }

                        // 加载成功，显示数据
                        getView().get()?.onLoadMoreComplete(response.list, true, "")
                    } else {
                        // 加载失败，显示错误信息
                        getView().get()?.onLoadMoreComplete(null, false, t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                    // 加载完成
                }
            })
    }

    /**
     * Always fetches page 1 with 20 entries and the false flag, passing isHighQualityMale through,
     * and reports through onSuggestListChanged after the same decrypt, parse and sign steps as the
     * moment loads.
     */
    override fun loadSuggestList(refresh: Boolean, isHighQualityMale: Boolean) {
        // 调用 API 进行好友推荐
        webApi.requestStrangers(
            loginService.token,
            loginService.userId,
            1,
            20,
            false,
            isHighQualityMale
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                // Any failure reaches the view with a fixed message rather than the throwable's
                // text. That includes a Gson parse error passed on from onNext.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 推荐失败，显示错误信息
                    getView().get()?.onSuggestListChanged(false, "获取数据失败", null)
                }

                override fun onNext(response: BaseResponseEntity<String>) {
                    if (response.isSuccess) {
                        // 解密数据
                        val dataRaw = AesUtils.decryptAes(
                            response.data,
                            AesUtils.getAesKey(),
                            AesUtils.getAesIv()
                        )

                        // 转换为实体对象
                        val suggestList = try {
                            GsonUtils.fromJson(
                                dataRaw,
                                SuggestListInfoEntity::class.java
                            )
                        } catch (e: Exception) {
                            onError(e)
                            return
                        }

                        // 签名图片 Url
                        suggestList.list.forEach { entity ->
                            entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            // Unlike the moment lists, every media field here is signed
                            // unconditionally, with null values signed as an empty string.
                            entity.voice = ossService.signImageUrl(entity.voice ?: "")
                            entity.shortVideoCover =
                                ossService.signImageUrl(entity.shortVideoCover ?: "")
                            entity.shortVideo = ossService.signImageUrl(entity.shortVideo ?: "")
                            // Album entries are replaced in place by index, so albums must be a
                            // mutable list; a null albums list is skipped by the safe call.
                            entity.albums?.forEachIndexed { index, s ->
                                val url = ossService.signImageUrl(s ?: "")
                                entity.albums[index] = url
                            }
                        }

                        // 推荐成功
                        getView().get()?.onSuggestListChanged(true, "", suggestList.list)
                    } else {
                        // 推荐失败，显示错误信息
                        getView().get()?.onSuggestListChanged(false, response.message, null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onComplete() {
                    super.onComplete()
                    // 推荐完成
                }
            })
    }

    /**
     * Loads the page held in the page field, using limit as the page size, and hands the result to
     * onRefreshComplete after the same decrypt, parse and sign steps as loadMoreMoment.
     */
    override fun refreshMoment(targetId: String) {
        // 是否查询自己的动态
        val isQueryHostMoment = targetId.isEmpty()

        // 调用 API 加载动态
        webApi.loadMoment(
            loginService.token,
            loginService.userId,
            page,
            limit,
            isQueryHostMoment,
            targetId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 加载失败，显示错误信息
                    getView().get()?.onRefreshComplete(null, false, e.showCustomMsg)
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // 解密数据
                        val dataRaw = AesUtils.decryptAes(
                            t.data,
                            AesUtils.getAesKey(),
                            AesUtils.getAesIv()
                        )

                        // 转换为对象
                        val response = try {
                            GsonUtils.fromJson(
                                dataRaw,
                                MomentResponse::class.java
                            )
                        } catch (e: Exception) {
                            // As in loadMoreMoment, a parse failure goes through onError and ends
                            // onNext early.
                            onError(e)
                            return
                        }
                        // 签名图片 Url
                        response.list.forEach { entity ->
                            if (!entity.images.isNullOrBlank()) {
                                // Same comma split, per-URL signing and rejoin as in
                                // loadMoreMoment.
                                val urls = entity.images!!.split(",")
                                val signedUrls = urls.map {
                                    ossService.signImageUrl(it)
                                }
                                entity.images = signedUrls.joinToString(",")
                            }
                            if (!entity.video.isNullOrBlank()) {
                                entity.video = ossService.signImageUrl(entity.video ?: "")
                            }
                            // Same rule as loadMoreMoment: the avatar is re-signed only when the
                            // nickname is non-blank.
                            if (!entity.nickname.isNullOrBlank()) {
                                entity.avatar = ossService.signImageUrl(entity.avatar ?: "")
                            }
                        }
                        // 加载成功
                        // 显示数据
                        getView().get()?.onRefreshComplete(response.list, true, "")
                    } else {
                        // 加载失败，显示错误信息
                        getView().get()?.onRefreshComplete(null, false, t.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // 加载中
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Opens a conversation with greetTargetId through imService; no web request is made here.
     */
    override fun smsContact(requireContext: Context, greetTargetId: String) {
        imService.startConversation(requireContext, greetTargetId)
    }

    /**
     * Sends a greeting to the user with this id and reports the server's result and msg to
     * onStrangerHi. Request failures stop at the base observer, and a success with null data calls
     * nothing.
     */
    override fun strangerHi(id: String) {
        // 构造请求参数
        val params = mapOf("targetUid" to id)

        // 调用 API
        webApi.strangerHi(
            loginService.token!!, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(params)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: BaseResponseEntity<StrangerHiEntity>) {
                    if (response.isSuccess) {
                        response.data?.let { entity ->
                            getView().get()?.onStrangerHi(entity.result, entity.msg)
                        }
                    } else {
                        getView().get()?.showToast(response.message)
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
     * Sends the same request as the other strangerHi, but results go to callback instead of the
     * view, so it works without touching the view. With a null callback the outcome is dropped.
     */
    override fun strangerHi(id: String, callback: IBaseCallback<StrangerHiEntity>?) {
        // 创建参数映射
        val params = mapOf("targetUid" to id)

        // 调用 API
        webApi.strangerHi(
            loginService.token!!, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.paramsMap2Json(params)
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<BaseResponseEntity<StrangerHiEntity>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Network failures become onFailed with the throwable's showCustomMsg, while
                    // business failures use the server message in the else branch, so the caller
                    // receives a plain string either way.
                    callback?.onFailed(e.showCustomMsg)
                }

                override fun onNext(response: BaseResponseEntity<StrangerHiEntity>) {
                    if (response.isSuccess) {
                        // onSuccess fires only when data is non-null; a successful response
                        // without data triggers neither onSuccess nor onFailed.
                        response.data?.let { data ->
                            callback?.onSuccess(data)
                        }
                    } else {
                        callback?.onFailed(response.message)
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
