/*
 * Presenter for the greeting popup. getGreetings fetches greetings with the login token on the io
 * scheduler and delivers them on the main thread, where voice URLs are signed, only status 1
 * entries are kept and the list is handed to the view. sendBatch posts a greeting id as JSON and
 * toasts the outcome. An event-bus observer registered in onCreate asks the view to refresh when
 * true is posted. All view calls go through view.get() with a safe cast, so a missing or
 * mismatched view is silently skipped.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IGreetPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IGreetPopup
import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import io.reactivex.schedulers.Schedulers

class GreetPresenter: BasePresenter<IGreetPopup>(), IGreetPresenter {

    @Inject
    protected lateinit var loginService:ILoginSupport
    @Inject
    protected lateinit var ossService: IOssSupport

    companion object{
        private val logger = Logger.getLogger(GreetPresenter::class.java)
    }
    @Inject
    protected lateinit var webApi: WebApi
    /**
     * Reused across fetches and cleared on each successful response, so the view receives the same
     * instance every time and sees its contents replaced by the next fetch.
     */
    private  val list by lazy {
       arrayListOf<GreetingEntity>()
    }
    private fun initObservers(){
        // The cast to LifecycleOwner throws if the view is not one, and the observation is bound
        // to that owner's lifecycle; only a posted true triggers onUpdateGreet, and false is
        // ignored.
        LiveEventBus.get("key_greet_popup_update",Boolean::class.java).observe(view.get() as LifecycleOwner){
            if(it){
                (view.get() as? IGreetPopup)?.onUpdateGreet()
            }
        }
    }

    override fun getGreetings() {
        webApi.getGreetings(loginService.token, true).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object  : BaseObserver<BaseResponseEntity<List<GreetingEntity>>>{
            override fun onNext(response: BaseResponseEntity<List<GreetingEntity>>) {
                super.onNext(response)
                // On failure the previous list is left untouched and only the server message is
                // shown.
                if(response.isSuccess){
                    val data = response.data
                    list.clear()
                    data.forEach {
                        // Signing replaces the entity's own voice field. It runs before the status
                        // filter, so entries later dropped are signed too.
                        if(it.voice.isNotEmpty()){
                            it.voice = ossService.signImageUrl(it.voice?:"")
                        }
                        // Example: three greetings with status 1, 0, 1 give the view a list of
                        // two.
                        if(it.status == 1){
                            list.add(it)
                        }
                    }
                    (view.get() as? IGreetPopup)?.onGreetingResponse(list)
                }else{
                    (view.get() as? IGreetPopup)?.toast(response.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                (view.get() as? IGreetPopup)?.toast(e.showCustomMsg)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
            }

            override fun onComplete() {
                super.onComplete()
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
    private fun removeObservers(){

    }

    override fun sendBatch(greetingId: String) {
        // With greetingId "g1" the body is the JSON object {"greetingId":"g1"}, sent as UTF-8 JSON
        // alongside the token.
        val paramsMap = mapOf("greetingId" to greetingId)
        val paramsString = JsonUtils.paramsMap2Json(paramsMap)
        webApi.sendBatch(
            loginService.token, RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                paramsString
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (view.get() as? IGreetPopup)?.toast(e.message)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    // On success the payload is shown through its toString, so whatever data the
                    // server returns becomes the toast text.
                    if (response.isSuccess) {
                        (view.get() as? IGreetPopup)?.toast(response.data.toString())
                    } else {
                        (view.get() as? IGreetPopup)?.toast(response.message)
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
