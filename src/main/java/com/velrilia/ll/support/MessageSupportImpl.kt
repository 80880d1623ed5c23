/*
 * Fetches a chat partner's online status, relation intimacy and remark name from the web API, and
 * passes each result on through a LiveEventBus key instead of returning it. Each public method
 * sends the token from the injected login support, runs the call on the io scheduler and handles
 * the reply on the Android main thread. Callers must observe the matching key to see a result.
 * Nothing is posted when a response is unsuccessful or has no usable data.
 */
package com.velrilia.ll.support

import android.content.Context
import io.reactivex.schedulers.Schedulers
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.interfaces.entities.OnlineRemindEntity
import com.pridedex.interfaces.entities.OnlineStatusEntity
import com.pridedex.interfaces.entities.RelationEntity
import com.pridedex.interfaces.entities.RemarkNameEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.db.OnlineStatus
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IMessageSupport
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Declared as a singleton bean, so one shared instance serves every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MessageSupportImpl(val context: Context) : IMessageSupport{

    init {
        // Runs in the constructor so the lateinit fields below can be set before any method reads
        // them; reading one unset throws.
        ComponentUtils.inject(this, context)
    }

    companion object {
        private val logger = Logger.getLogger(MessageSupportImpl::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var webApi: WebApi

    override fun getOnlineStatus(targetId:String){

        // The endpoint takes a list of ids, so the single targetId is wrapped in a one-element
        // list under the key ids before being turned into the JSON body.
        val ids = arrayListOf<String>()
        ids.add(targetId)
        val webMap = mapOf("ids" to ids)
        webApi.onlineStatus(loginService.token,
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                        JsonUtils.paramsMap2Json(webMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<List<OnlineStatusEntity>>>{
                    override fun onNext(t: BaseResponseEntity<List<OnlineStatusEntity>>) {
                        super.onNext(t)
                        if (t.isSuccess()){
                            // An empty list posts nothing, so observers get no status update for
                            // this target.
                            if (!t.getData().isEmpty()){
                                t.getData().forEach {
                                    // Every entry is tagged with targetId rather than an id from
                                    // the response. If several entries come back, each posts its
                                    // own event under the same targetId.
                                    val status = OnlineStatus("", targetId,it.online_status, 0)
                                    LiveEventBus.get<Any>("key_find_online_status")
                                            .post(status)
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()

                    }

                    // Failures only reach BaseObserver's handling; no event is posted, so
                    // observers are not told the lookup failed.
                    override fun onError(e: Throwable) {
                        super.onError(e)

                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }

    override fun getRelation(targetId: String) {
        webApi.getRelation(loginService.token, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<RelationEntity>>{
                    override fun onNext(t: BaseResponseEntity<RelationEntity>) {
                        super.onNext(t)
                        // Only a successful response posts. The intimacy from the data is sent
                        // with targetId and a fixed 0.
                        if (t.isSuccess){
                            LiveEventBus.get<Any>("key_find_intimacy_status")
                                    .post(OnlineRemindEntity(targetId, 0,t.getData().intimacy))

                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    // As with online status, an error posts nothing to the intimacy key.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }

    override fun getRemarkName(targetId: String) {
        webApi.getRemarkName(loginService.token, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<String>>{
                    override fun onNext(t: BaseResponseEntity<String>) {
                        super.onNext(t)
                        if (t.isSuccess){
                            val remakeName: String = t.getData()
                            // An empty remark name is treated as none, so no remark_name event is
                            // sent.
                            if (remakeName.isNotEmpty()) {
                                val entity = RemarkNameEntity(targetId, remakeName)
                                LiveEventBus.get<Any>("remark_name").post(entity)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    // An error posts no remark_name event either.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
    }
}
