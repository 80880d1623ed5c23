/*
 * Backs the popup view by loading a recommendation list through loadDaysRecommendation and sending
 * a contact request for a chosen set of users. Contact builds a JSON body from the users' ids and
 * posts it with the login token and user id on an IO thread. Back on the main thread, it either
 * refreshes IM user info and shows a toast, or shows the server or error message as a toast. The
 * lifecycle hooks call the observer setup and teardown methods after the base presenter's
 * handling.
 */
package com.velrilia.ll.presenter

import android.content.Context
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ITodayFatePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.pridedex.interfaces.view.ITodayFatePopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class TodayFatePresenter : BasePresenter<ITodayFatePopup>(), ITodayFatePresenter {
    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var suggestService: ISuggestSupport

    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger: Logger =
            Logger.getLogger(
                TodayFatePresenter::class.java
            )
    }

    override fun loadSuggestList() {
        // Both outcomes go to the view's activity: the new list goes to onSuggestListChanged and
        // any message goes to toast.
        loadDaysRecommendation(webApi, loginService, ossService,
            { getView().getActivity()?.onSuggestListChanged(it) }, { getView().getActivity()?.toast(it) })
    }

    override fun contact(context: Context, content: String, list: List<ClientEntity>) {
        // Ids are quoted and joined into one array text, so ids 7 and 9 give ["7","9"] and an
        // empty list gives [""].
        val param = list.joinToString("\",\"", "[\"", "\"]") { it.id }
        val map = mapOf("userIds" to param)
        // The array text is a single string value under userIds in the map that paramsMap2Json
        // serialises, and it is sent with a JSON UTF-8 media type.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.paramsMap2Json(map)
        )
        webApi.contact(loginService.getToken(), loginService.getUserId(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Boolean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors reach the user as a toast of the message that getShowCustomMsg
                    // derives from the throwable.
                    getView().getActivity()?.toast(e.getShowCustomMsg())
                }

                override fun onNext(response: BaseResponseEntity<Boolean>) {
                    super.onNext(response)
                    if (response.isSuccess()) {
                        // Every entity from the input list is passed to the IM service before the
                        // fixed success toast is shown.
                        list.forEach { entity ->
                            imService.updateUserInfo(entity)
                        }
                        getView().getActivity()?.toast("已发送搭讪信息")
                    } else {
                        getView().getActivity()?.toast(response.getMessage())
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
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
}
