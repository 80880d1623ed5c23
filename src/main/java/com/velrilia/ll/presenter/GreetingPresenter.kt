/*
 * Loads, adds, deletes and sets a user's greetings (text, image, optional voice clip with
 * duration) through a web API, reporting each outcome to the view's activity cast to
 * IGreetingActivity. After onCreate, any GreetingEntity posted on the "key_greeting_update" bus is
 * sent through addGreeting, which either posts the greeting at once or first uploads the voice
 * file to object storage and then posts it with the stored key. getGreetings turns those stored
 * keys back into signed URLs on read. Every webApi call subscribes on the io scheduler and
 * delivers on the main thread, and each successful add, delete or set posts true on
 * "key_greet_popup_update".
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IGreetingPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IGreetingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import javax.inject.Inject

/**
 * The injected fields are lateinit, so they must be filled before onCreate or any request runs, or
 * access throws UninitializedPropertyAccessException.
 */
open class GreetingPresenter : BasePresenter<IGreetingActivity>(),IGreetingPresenter{

    companion object {
        private val logger = Logger.getLogger(GreetingPresenter::class.java)
    }

    /**
     * Supplies the token sent with every request and the userId used as the first segment of
     * upload keys.
     */
    @Inject
    lateinit var loginService : ILoginSupport

    /**
     * Uploads voice files and signs stored keys into URLs for playback.
     */
    @Inject
    lateinit var ossService : IOssSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * initObservers reads view.activity, so it runs only after the base onCreate has run.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        // The observer is bound to the activity's lifecycle, so the cast throws ClassCastException
        // if the activity is not a LifecycleOwner; each received entity is uploaded as a new
        // greeting.
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_greeting_update", GreetingEntity::class.java).observe(view.activity as LifecycleOwner){
            addGreeting(it)
        }
    }

    override fun getGreetings() {
        webApi.getGreetings(loginService.token, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<BaseResponseEntity<List<GreetingEntity>>>{
                // These overrides only delegate, so errors, completion and disposal are handled
                // entirely by BaseObserver.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(response: BaseResponseEntity<List<GreetingEntity>>) {
                    super.onNext(response)
                    // On failure the server's message is shown as a toast and the list is not
                    // delivered.
                    if (response!!.isSuccess){
                        val list = response.data
                        // voice entries are object keys; replace them with signed URLs
                        list.forEach {
                            // Entries with an empty voice keep it as is; others have the stored
                            // key replaced in place by ossService.signImageUrl's result before the
                            // list reaches the view.
                            if (it.voice.isNotEmpty()){
                                it.voice = ossService.signImageUrl(it.voice?:"")
                            }
                        }
                        (view.activity as IGreetingActivity?)?.onGreetingResponse(list)
                    }else {
                        (view.activity as IGreetingActivity?)?.showToast(response.message)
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
    /**
     * An empty suffix from greetingEntity.voice is taken to mean there is no voice file; in that
     * case the greeting is posted directly with voice blank, so any voice value without a suffix
     * is dropped.
     */
    override fun addGreeting(greetingEntity: GreetingEntity) {
        val suffix = FileSuffixUtils.getSuffix(greetingEntity.voice)
        val userId = loginService.userId
        if (suffix.isNullOrEmpty()){
            // The JSON body carries txt, img, voice and duration; under Gson's default settings a
            // null txt or img is left out of the JSON rather than sent as null.
            val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()

            params["txt"] = greetingEntity.txt
            params["img"] = greetingEntity.img
            params["voice"] = ""
            params["duration"] = greetingEntity.duration
            val gson = Gson()
            val mJsonString: String = gson.toJson(params)
            val body: RequestBody = 
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), mJsonString)

            // On success the view gets a toast and onUpdateGreeting, and the popup-update event
            // follows; on failure only the server message is shown.
            webApi.addGreeting(loginService.token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<BaseResponseEntity<Any>>{
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                    override fun onNext(response: BaseResponseEntity<Any>) {
                        super.onNext(response)
                        if (response.isSuccess){
                            (view.activity as IGreetingActivity?)?.showToast("上传成功")
                            (view.activity as IGreetingActivity?)?.onUpdateGreeting()
                            // The popup-update event carries only true, so listeners learn only
                            // that greetings changed, not what changed.
                            com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_greet_popup_update").post(true)
                        }else {
                            (view.activity as IGreetingActivity?)?.showToast(response.message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
        }else {
            // upload the voice file first, then submit the greeting with its object key
            val key = "$userId/greeting/${System.currentTimeMillis()}$suffix"
            // The greeting is submitted only from the upload callback, so the server record never
            // points at a key that was not uploaded.
            ossService.asyncPutImage(
                loginService.userId,
                loginService.token,
                key,
                greetingEntity.voice,
                object : ICallback<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        // A false result ends the flow silently: no request is made and no toast
                        // is shown.
                        if (result) {
                            val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()

                            params["txt"] = greetingEntity.txt
                            params["img"] = greetingEntity.img
                            // The object key is stored, not a URL; getGreetings signs it on each
                            // read.
                            params["voice"] = key
                            params["duration"] = greetingEntity.duration
                            val gson = Gson()
                            val mJsonString: String = gson.toJson(params)
                            val body: RequestBody = 
                                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), mJsonString)

                            // This request and its handling match the no-voice branch, so a change
                            // to the body or the success handling must be made in both places.
                            webApi.addGreeting(loginService.token,body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                                    BaseObserver<BaseResponseEntity<Any>>{
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                    }
                                    override fun onNext(response: BaseResponseEntity<Any>) {
                                        super.onNext(response)
                                        if (response.isSuccess){
                                            (view.activity as IGreetingActivity?)?.showToast("上传成功")
                                            (view.activity as IGreetingActivity?)?.onUpdateGreeting()
                                            com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_greet_popup_update").post(true)
                                        }else {
                                            (view.activity as IGreetingActivity?)?.showToast(response.message)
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
                    }

                    // A failed upload does not post the greeting; the view is shown the error.
                    override fun onError(error: Exception) {
                        logger.error("greeting voice upload failed", error)
                        // scheduleDirect moves the toast onto the main thread whichever thread the
                        // upload callback arrives on; a null message shows an empty toast.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            (view.activity as IGreetingActivity?)?.showToast(error.message ?: "")
                        }
                    }
                }


            )
        }
    }

    /**
     * On success the list is fetched again with getGreetings; that fetch is asynchronous, so the
     * toast appears before the refreshed list arrives.
     */
    override fun deleteGreeting(gid: String) {
        webApi.removeGreeting(loginService.token,gid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<BaseResponseEntity<Any>>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess){
                        getGreetings()
                        (view.activity as IGreetingActivity?)?.showToast("删除成功")
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_greet_popup_update").post(true)
                    }else {
                        (view.activity as IGreetingActivity?)?.showToast(response.message)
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

    /**
     * Follows the same pattern as deleteGreeting: on success it re-fetches the list, shows a toast
     * and posts the popup-update event; on failure it shows only the server message.
     */
    override fun setGreeting(gid: String) {
        webApi.setGreeting(loginService.token,gid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<BaseResponseEntity<Any>>{
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess){
                        getGreetings()
                        (view.activity as IGreetingActivity?)?.showToast("设置成功")
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("key_greet_popup_update").post(true)
                    }else {
                        (view.activity as IGreetingActivity?)?.showToast(response.message)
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

}
