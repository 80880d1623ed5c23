/*
 * Fetches, refreshes and deletes moment posts through the injected web API and reports each
 * outcome to the attached view's completion callbacks. Every request carries the login token, runs
 * on the RxJava IO scheduler and delivers to the main thread. For loads, the payload is an
 * AES-encrypted string: it is decrypted with AesUtils, parsed by Gson into a MomentResponse, and
 * each item's image and video URLs are replaced with URLs signed by the OSS support before the
 * list reaches the view. A server-side failure, a transport error or a decrypt or parse exception
 * all reach the view as a false flag with a message.
 */
package com.velrilia.ll.presenter

import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.utils.AesUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.MomentResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IMomentPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IMomentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

open class MomentPresenter : BasePresenter<IMomentActivity>(), IMomentPresenter {
    /**
     * The three injected fields are lateinit, so injection must finish before any presenter method
     * runs, or Kotlin throws on first access.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Only refreshMoment reads this value, and nothing in this class changes it from 1, so a
     * refresh always requests the first page.
     */
    private var page = 1

    /**
     * Moment 每页显示条数
     */
    private val limit: Int = 20

    override fun deleteMoment(
        friendCircleId: String
    ) {
        // The request body is a JSON object with the single key friendCircleId, built through
        // JsonUtils and sent as UTF-8 JSON.
        val map: MutableMap<String, Any> = HashMap()
        map["friendCircleId"] = friendCircleId

        val paramsMap2Json = JsonUtils.paramsMap2Json(map)
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), paramsMap2Json)
        webApi.deleteFriendCircle(
            loginService.getToken(),
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    // On success the view gets a fixed message, and on failure it gets the
                    // server's own message; if view or its referent is null, the result is
                    // dropped.
                    if (response.isSuccess) {
                        view?.get()?.onDeleteComplete(true, "删除成功")
                    } else {
                        view?.get()?.onDeleteComplete(false, response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.get()?.onDeleteComplete(
                        false, e.getShowCustomMsg()
                    )
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun loadMoreMoment(
        currentSize: Int, targetId: String,
    ) {
        // Each call computes its own page locally, shadowing the page field. With a limit of 20, a
        // currentSize of 40 gives 40 / 20 + 1 = 3, and a currentSize of 45 gives 45 / 20 + 2 = 4.
        val remainder = currentSize % limit
        val page = currentSize / limit + (if (remainder == 0) 1 else 2);
        val userId = loginService.getUserId()

        webApi.loadMoment(
            loginService.getToken(),
            userId,
            page,
            limit,
            false,
            targetId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // If decryption or Gson parsing throws, the exception goes to this
                        // observer's own onError, so the view sees the same failure callback as a
                        // transport error.
                        val data = try {
                            GsonUtils
                                .fromJson(
                                    AesUtils.decryptAes(
                                        t.data,
                                        AesUtils.getAesKey(),
                                        AesUtils.getAesIv()
                                    ),
                                    MomentResponse::class.java
                                )
                                .list
                        } catch (e: Exception) {
                            onError(e)
                            // The return stops onNext here so that no signing or success callback
                            // follows a failed parse.
                            return
                        }

                        data.forEach {
                            // Sign every image URL of the comma-separated list
                            if (!it.images.isNullOrBlank()) {
                                // The inner it shadows the moment item. For example, "a.jpg,b.jpg"
                                // gives two signImageUrl calls, and their results are rejoined
                                // with commas in the original order.
                                val split = it.images!!.split(",")
                                val list: MutableList<String> = ArrayList()
                                split.forEach {
                                    list.add(ossService.signImageUrl(it))
                                }
                                it.images = list.joinToString(",")
                            }

                            // The blank check already guarantees a non-null video here, so the
                            // elvis default only satisfies the type checker.
                            if (it.video.isNullOrBlank().not()) {
                                it.video = ossService.signImageUrl(it.video ?: "");
                            }
                        }

                        // The success callback passes an empty message. Each failure path instead
                        // passes a null list with a message.
                        view?.get()?.onLoadMoreComplete(
                            data,
                            true,
                            ""
                        )
                    } else {
                        view?.get()
                            ?.onLoadMoreComplete(
                                null,
                                false,
                                t.message
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // This callback is reached both by RxJava errors and by the manual call from
                    // the parse catch block above.
                    view?.get()?.onLoadMoreComplete(
                        null, false, e.getShowCustomMsg()
                    )
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun refreshMoment(
        targetId: String
    ) {
        val userId = loginService.getUserId()

        // The only differences from loadMoreMoment are the page sent and the view callback,
        // onRefreshComplete instead of onLoadMoreComplete. The false argument and the limit are
        // passed the same way.
        webApi.loadMoment(
            loginService.getToken(),
            userId,
            page,
            limit,
            false,
            targetId
        )
            .subscribeOn(Schedulers.io())

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<String>) {
                    super.onNext(t)

                    if (t.isSuccess) {

                        // The decryption, parsing and URL signing below repeat loadMoreMoment's
                        // steps, so a change to the payload format must be made in both places.
                        val data = try {
                            GsonUtils
                                .fromJson(
                                    AesUtils.decryptAes(
                                        t.data,
                                        AesUtils.getAesKey(),
                                        AesUtils.getAesIv()
                                    ),
                                    MomentResponse::class.java
                                )
                                .list
                        } catch (e: Exception) {
                            onError(e)
                            return
                        }
                        data.forEach {

                            // Sign every image URL of the comma-separated list
                            if (!it.images.isNullOrBlank()) {
                                val split = it.images!!.split(",")
                                val list: MutableList<String> = ArrayList()
                                split.forEach {
                                    list.add(ossService.signImageUrl(it))
                                }
                                it.images = list.joinToString(",")
                            }

                            if (it.video.isNullOrBlank().not()) {
                                it.video = ossService.signImageUrl(it.video ?: "");
                            }
                        }

                        view
                            ?.get()
                            ?.onRefreshComplete(
                                data, true, ""
                            )
                    } else {
                        view
                            ?.get()
                            ?.onRefreshComplete(
                                null, false, t.message
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A refresh failure never clears the data already shown: the view receives
                    // only a null list, the false flag and a message that getShowCustomMsg derives
                    // from the exception.
                    view?.get()?.onRefreshComplete(
                        null, false, e.getShowCustomMsg()
                    )
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    companion object {
        private val logger = Logger.getLogger(MomentPresenter::class.java)
    }
}
