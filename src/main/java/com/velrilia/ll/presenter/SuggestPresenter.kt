/*
 * Serves the suggestion popup with two actions: loading recommended strangers and sending a
 * contact request to chosen users. Each action makes one WebApi call on the io scheduler and
 * handles the result on the Android main thread through a BaseObserver. Results reach the view
 * only through getView().get(), so if the view is gone they are dropped. List loading goes through
 * loadDaysRecommendation, which decrypts, parses and signs the data before handing it on.
 */
package com.velrilia.ll.presenter

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.velrilia.ll.utils.AesUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.SuggestListInfoEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ISuggestPresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.view.ISuggestPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

class SuggestPresenter : BasePresenter<ISuggestPopup>(), ISuggestPresenter {

    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var suggestService: ISuggestSupport
    @Inject
    lateinit var webApi: WebApi
    @Inject
    lateinit var imService: IImSupport
    @Inject
    lateinit var loginService: ILoginSupport

    override fun loadSuggestList() {
        // Passes two callbacks, one for the list and one for a message, so the shared loader never
        // touches the view itself.
        loadDaysRecommendation(webApi, loginService, ossService,
            { getView().get()?.onSuggestListChanged(it) }, { getView().get()?.toast(it) })
    }

    override fun contact(context: Context, content: String, list: List<ClientEntity>) {
        // Builds a JSON-array-shaped string by hand. For example, ids a and b give ["a","b"]. An
        // empty list gives [""], because only the prefix and postfix remain.
        val maps = mapOf("userIds" to list.joinToString("\",\"", "[\"", "\"]") { it -> it.id })
        // Token and user id are read at call time, and the body is sent as UTF-8 JSON.
        webApi.contact(loginService.token, loginService.userId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.paramsMap2Json(maps)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // Pushes each contacted user to the IM service only after the server
                        // accepts the request, so a refusal leaves the IM data unchanged.
                        for (item in list) {
                            imService.updateUserInfo(item)
                        }
                        // A fixed confirmation toast replaces any server message on success.
                        getView().get()?.toast("已发送搭讪信息")
                    } else {
                        getView().get()?.toast(response.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Network and other failures are shown through showCustomMsg, not the raw
                    // exception message.
                    getView().get()?.toast(e.showCustomMsg)
                }
            })
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    override fun onDestroy(view: Any?) {
        super.onDestroy(view)
        removeObservers()
    }

    private fun initObservers() {
    }

    private fun removeObservers() {
    }

    companion object {
        private val logger = Logger.getLogger(SuggestPresenter::class.java)
    }
}

/**
 * The day's recommended strangers, one page, with their avatars signed, for the suggestion and
 * day's-fate popups' presenters; a refusal or failure is handed on as a message.
 */
internal fun loadDaysRecommendation(webApi: WebApi, loginService: ILoginSupport, ossService: IOssSupport,
                                    onList: (MutableList<ClientEntity>) -> Unit, onMessage: (String) -> Unit) {
    // Passes the arguments after the user id through as they stand. The response data arrives as
    // an encrypted string, not as a parsed object.
    webApi.requestStrangers(loginService.token, loginService.userId, 1, 9, true, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<BaseResponseEntity<String>> {
            override fun onNext(response: BaseResponseEntity<String>) {
                super.onNext(response)
                if (response.isSuccess) {
                    // Decrypts with the key and IV supplied by AesUtils before any parsing.
                    val s = AesUtils.decryptAes(response.data, AesUtils.getAesKey(), AesUtils.getAesIv())
                    // A parse failure goes to onError, which reports it through onMessage. The
                    // return then skips onList, so the caller gets either a message or a list,
                    // never both.
                    val clients = try {
                        GsonUtils.fromJson(s, SuggestListInfoEntity::class.java).list
                    } catch (e: Exception) {
                        onError(e)
                        return
                    }
                    // Replaces a null avatar with an empty string before signing, so signImageUrl
                    // always gets a string. The entities are changed in place before the list is
                    // handed on.
                    clients.forEach { it.avatar = ossService.signImageUrl(it.avatar ?: "") }
                    onList(clients)
                } else {
                    onMessage(response.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onMessage(e.showCustomMsg)
            }
        })
}
