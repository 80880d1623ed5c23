/*
 * Fetches and posts marriage-seeking data for a square screen and reports each outcome back to an
 * ISquareFragment view. It serves two list feeds. The user's own seeking list goes through
 * Retrofit Call callbacks in the MyMarriage* methods, and the general seeking list goes through an
 * RxJava stream in refreshMoment and loadMoreMoment. Both parse the body with fastjson into
 * ZhengHunEntity and rewrite every image reference through ossService.signImageUrl before handing
 * the list on. MarriageSeekingInfo posts a JSON body and, on success, sends an IM message to the
 * target user. Every request carries loginService.token2, so all injected services must be set
 * before any method runs.
 */
package com.velrilia.ll.presenter

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.SeekingInfoEntity
import com.pridedex.interfaces.entities.ZhengHunEntity
import com.pridedex.interfaces.presenter.ISquarePresenter
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ISquareFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.apache.log4j.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results reach the screen through view.get(); when that returns null, the result is dropped
 * without any error.
 */
class SquarePresenter : BasePresenter<ISquareFragment>(), ISquarePresenter {

    /**
     * Builds a two-key map, serializes it with Gson, posts it, and maps the outcome to
     * onMarriageSeekingInfo(success, message). A transport failure passes the throwable's
     * toString() as the message.
     */
    override fun MarriageSeekingInfo(marriage_user_id: String, marriage_seeking_id: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["marriage_user_id"] = marriage_user_id
        paramsMap["marriage_seeking_id"] = marriage_seeking_id

        val gson = Gson()
        val gsonString = gson.toJson(paramsMap)

        // The media type declares JSON in UTF-8, matching the Gson string serialized just above.
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gsonString)
        val call = webApi.getcreateMarriageSeekingInfo(
            loginService.token2,
            requestBody
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                view.get()?.onMarriageSeekingInfo(false, t.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>
            ) {
                try {
                    // A null body, such as on an HTTP error status, is reported to the view as a
                    // failure; only IOException is caught, so any parse failure escapes the
                    // callback and the view is never told.
                    val string = response.body()?.string() ?: run { view.get()?.onMarriageSeekingInfo(false, "应征失败请重试"); return }
                    val bean: SeekingInfoEntity = JSON.parseObject(
                        string,
                        SeekingInfoEntity::class.java
                    )
                    // Only code 0 counts as success; any other value reports the fixed retry
                    // message and sends no IM message.
                    if (bean.code == 0) {
                        view.get()?.onMarriageSeekingInfo(true, "应征成功")

                        // The IM message goes to marriage_user_id only on success, and only after
                        // the view has already been notified.
                        imService.sendMessage(marriage_user_id, "我应征了您哦～")
                    } else {
                        view.get()?.onMarriageSeekingInfo(false, "应征失败请重试")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Derives the next page from how many items are already shown. For example, size 40 with limit
     * 20 gives 40/20 = 2 with remainder 0, so page 3. Size 45 gives 2 + 2 = 4, and size 0 gives
     * page 1.
     */
    override fun MyMarriageloadMoreMoment(size: Int) {

        var page = size / mMylimit
        if (size % mMylimit == 0) {
            page += 1
        } else {
            page += 2
        }

        // The page size sent is mMylimit, the same 20 used in the page arithmetic above.
        val call = webApi.getMyMarriageSeekingList(
            loginService.token2,
            page,
            mMylimit
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                view.get()?.onMyMarriageLoadMoreComplete(null, false, t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                try {
                    // A null body reports response.message(), the HTTP status text, as the failure
                    // message.
                    val string = response.body()?.string() ?: run { view.get()?.onMyMarriageLoadMoreComplete(null, false, response.message()); return }
                    val bean: ZhengHunEntity = JSON.parseObject(string, ZhengHunEntity::class.java)
                    // When data or its list is null, bean.message is reported instead; a null
                    // message becomes the text "null" through the string template.
                    val list = bean.data?.list
                    if (list != null) {

                        // Each entry is rewritten in place, so the list handed to the view holds
                        // signed URLs instead of the stored references.
                        for (b in list) {
                            if (!b.images.isNullOrBlank()) {
                                // images is a comma-separated string. For example, "a.jpg,b.jpg"
                                // becomes the two signed URLs joined again with commas, keeping
                                // count and order. Null or blank values are left as they are.
                                val arr = b.images!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.images = sl.joinToString(",")
                            }
                            // userArt uses the same comma-separated format and the same per-item
                            // signing as images.
                            if (!b.userArt.isNullOrBlank()) {
                                val arr = b.userArt!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.userArt = sl.joinToString(",")
                            }
                            // Each avarts element is turned into a string by the template before
                            // signing. The field is then replaced by a new list of signed URLs,
                            // which is empty when the original is empty.
                            if (b.avarts != null && b.avarts!!.size >= 0) {
                                val sl = arrayListOf<String>()
                                for (aa in b.avarts!!) {
                                    sl.add(ossService.signImageUrl("$aa"))
                                }
                                b.avarts = sl
                            }
                        }

                        // Success always passes an empty message string.
                        view.get()?.onMyMarriageLoadMoreComplete(list, true, "")
                    } else {
                        view.get()?.onMyMarriageLoadMoreComplete(null, false, "${bean.message}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Mirrors MyMarriageloadMoreMoment but reports through onMyMarriageRefreshComplete. It
     * requests mMypage, which stays 1 because nothing in this class assigns it, so a refresh
     * always fetches the first page.
     */
    override fun MyMarriagerefreshMoment() {
        val call = webApi.getMyMarriageSeekingList(
            loginService.token2,
            mMypage,
            mMylimit
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                view.get()?.onMyMarriageRefreshComplete(null, false, t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                try {
                    val string = response.body()?.string() ?: run { view.get()?.onMyMarriageRefreshComplete(null, false, response.message()); return }

                    val bean: ZhengHunEntity = JSON.parseObject(string, ZhengHunEntity::class.java)
                    val list = bean.data?.list
                    if (list != null) {

                        for (b in list) {
                            if (!b.images.isNullOrBlank()) {
                                val arr = b.images!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.images = sl.joinToString(",")
                            }
                            if (!b.userArt.isNullOrBlank()) {
                                val arr = b.userArt!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.userArt = sl.joinToString(",")
                            }
                            if (b.avarts != null && b.avarts!!.size >= 0) {
                                val sl = arrayListOf<String>()
                                for (aa in b.avarts!!) {
                                    sl.add(ossService.signImageUrl("$aa"))
                                }
                                b.avarts = sl
                            }
                        }

                        view.get()?.onMyMarriageRefreshComplete(list, true, "")
                    } else {
                        view.get()?.onMyMarriageRefreshComplete(null, false, "${bean.message}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same page arithmetic as MyMarriageloadMoreMoment, using limit. For example, size 20 gives
     * page 2 and size 25 gives page 3.
     */
    override fun loadMoreMoment(size: Int) {
        var page = size / limit
        if (size % limit == 0) {
            page += 1
        } else {
            page += 2
        }
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so onNext, onError and the view callbacks all run on the main thread.
        webApi.getSeekingList(
            loginService.token2,
            page,
            limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                // The super calls keep BaseObserver's own handling running for each event.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Any stream error reaches the view as a failed load-more with no list, using
                    // the text produced by showCustomMsg.
                    view.get()?.onLoadMoreComplete(null, false, e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    // ResponseBody.string() consumes the body, so it can be read only once. Unlike
                    // the Call-based methods, there is no null check or try block around parsing
                    // here.
                    val string = response.string()

                    val bean: ZhengHunEntity = JSON.parseObject(string, ZhengHunEntity::class.java)
                    val list = bean.data?.list
                    if (list != null) {

                        for (b in list) {
                            if (!b.images.isNullOrBlank()) {
                                val arr = b.images!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.images = sl.joinToString(",")
                            }
                            if (!b.userArt.isNullOrBlank()) {
                                val arr = b.userArt!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.userArt = sl.joinToString(",")
                            }
                            if (b.avarts != null && b.avarts!!.size >= 0) {
                                val sl = arrayListOf<String>()
                                for (aa in b.avarts!!) {
                                    sl.add(ossService.signImageUrl("$aa"))
                                }
                                b.avarts = sl
                            }
                        }

                        // The list passed on is the same object just mutated with signed URLs.
                        view.get()?.onLoadMoreComplete(list, true, "")
                    } else {
                        view.get()?.onLoadMoreComplete(null, false, "${bean.message}")
                    }
                }
            })
    }

    /**
     * Mirrors loadMoreMoment but reports through onRefreshComplete and requests the page field.
     * That field stays 1 because nothing in this class assigns it, so a refresh always asks for
     * the first page.
     */
    override fun refreshMoment() {
        webApi.getSeekingList(
            loginService.token2,
            page,
            limit
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.get()?.onRefreshComplete(null, false, e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    val string = response.string()

                    // Same fastjson parsing into ZhengHunEntity as the other list methods; a
                    // missing data or list falls through to the bean.message branch.
                    val bean: ZhengHunEntity = JSON.parseObject(string, ZhengHunEntity::class.java)
                    val list = bean.data?.list
                    if (list != null) {
                        for (b in list) {
                            if (!b.images.isNullOrBlank()) {
                                val arr = b.images!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.images = sl.joinToString(",")
                            }
                            if (!b.userArt.isNullOrBlank()) {
                                val arr = b.userArt!!.split(",")
                                val sl = arrayListOf<String>()
                                for (aa in arr) {
                                    sl.add(ossService.signImageUrl(aa))
                                }
                                b.userArt = sl.joinToString(",")
                            }
                            if (b.avarts != null && b.avarts!!.size >= 0) {
                                val sl = arrayListOf<String>()
                                for (aa in b.avarts!!) {
                                    sl.add(ossService.signImageUrl("$aa"))
                                }
                                b.avarts = sl
                            }
                        }

                        view.get()?.onRefreshComplete(list, true, "")
                    } else {
                        view.get()?.onRefreshComplete(null, false, "${bean.message}")
                    }
                }
            })
    }


    /**
     * The injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException. ossService signs every image reference in list
     * responses.
     */
    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var checkService: ICheckSupport

    /**
     * token2 is the first argument of every WebApi call in this class.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * Used only by MarriageSeekingInfo, after a successful response.
     */
    @Inject
    lateinit var imService: IImSupport

    /**
     * page and limit drive the general feed (refreshMoment, loadMoreMoment).
     */
    private var page = 1

    /**
     * 单页显示数量
     */
    private val limit = 20

    /**
     * mMypage and mMylimit drive only the user's own list (the MyMarriage* methods), separate from
     * page and limit.
     */
    private var mMypage = 1

    /**
     * 单页显示数量
     */
    private val mMylimit = 20


    /**
     * Its getSeekingList result is used as an Rx stream, while the other WebApi calls here return
     * a Retrofit Call that is enqueued.
     */
    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger = Logger.getLogger(MomentMorePresenter::class.java)
    }
}
