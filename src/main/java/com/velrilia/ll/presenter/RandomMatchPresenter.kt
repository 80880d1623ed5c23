/*
 * Presenter for a random-match screen that asks the backend for a match, signs avatar URLs and
 * reports the results to the view. startMatching keeps the matched chat user in client and passes
 * the candidate list to the view once every avatar has been signed through the OSS service. A
 * lazily built five-second countdown sends the remaining time to the view on each tick and sets
 * isCountFinish when it ends. startCall reports a completed match only when that flag is set and
 * client is present. checkConsumption posts a charge check for a receiver and a call type, and
 * reports either the cost entity or an error to the view.
 */
package com.velrilia.ll.presenter

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.RandomResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IRandomPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.view.IRandomMatchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class RandomMatchPresenter : BasePresenter<IRandomMatchActivity>(), IRandomPresenter {

    /**
     * This is the last matched chat user, with its avatar already signed; it stays null until
     * startMatching gets a successful response with a non-null chatUser.
     */
    private var client: ClientEntity? = null

    @Inject
    protected lateinit var webApi: WebApi

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var imService: IImSupport

    @Inject
    protected lateinit var ossService : IOssSupport

    @Inject
    protected lateinit var suggestService: ISuggestSupport

    /**
     * Built on first access, with 5 * 1000 ms in total and a 1 * 1000 ms interval, so onTick fires
     * about once a second with the remaining milliseconds.
     */
    private val timer : CountDownTimer by lazy {
        object : CountDownTimer(5 * 1000, 1 * 1000){
            override fun onFinish() {
                // Marks the end of the countdown; startCall needs this flag as well as a matched
                // client.
                isCountFinish = true
            }

            override fun onTick(millisUntilFinished: Long) {
                view.get()?.onTick(millisUntilFinished)
            }
        }
    }
    companion object {
        private val logger = Logger.getLogger(RandomMatchPresenter::class.java)
    }

    private var isCountFinish = false

    override fun stopMatching() {

    }

    private fun startCall(){
        // Both conditions are required: a match before the countdown ends, or a finished countdown
        // with no match, reports nothing.
        if (isCountFinish && client != null){
            view.get()?.onMatchComplete(client!!)
        }
    }

    override fun freeVideo() {
        loginService.getVideoStatus("")
    }

    override fun checkConsumption(id: String, video: String) {
        //随机匹配扣费
        val map = mapOf(
                "receiverId" to id,
                "type" to video
        )
        // Sends {"receiverId": id, "type": video} as a UTF-8 JSON body.
        webApi.checkConsumption(loginService.token, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils.paramsMap2Json(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A network error reports an empty message, while an unsuccessful response
                        // passes the server's message; both use false as the first argument.
                        view.get()?.onFemaleCostError(false, "")
                    }

                    override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(response)
                        if (response.isSuccess()) {
                            view.get()?.onFemaleCost(response.data)
                        } else {
                            view.get()?.onFemaleCostError(false, response.message)
                        }
                    }
                })
    }
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun startMatching() {
        //请求后台 返回一个匹配用户
        webApi.requestRandom(loginService.token, loginService.userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<RandomResponse>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Failures are only printed, and the view receives no callback.
                        e.printStackTrace()
                    }

                    override fun onNext(response: BaseResponseEntity<RandomResponse>) {
                        super.onNext(response)
                        if (response.isSuccess()) {
                            (response.data.chatUser ?: return).let {
                                (ossService.signImageUrl(it.avatar ?: "")).let { avatar ->
                                    it.avatar = avatar
                                }
                                client = it
                            }

                            // Each list entry's avatar is replaced in place with its signed URL
                            // before the list is handed to the view.
                            response.data.list.forEach {
                                (ossService.signImageUrl(it.avatar ?: "")).let { avatar ->
                                    it.avatar = avatar
                                }
                            }
                            view.get()?.onMatchResponse(response.data.list)
                        } else {
                            view.get()?.showToast(response.message)
                        }
                    }
                })
    }

    private fun initObservers() {
        val owner = view.get() as LifecycleOwner
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
    }
}
