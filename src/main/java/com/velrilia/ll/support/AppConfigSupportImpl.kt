/*
 * Keeps app-wide configuration in a singleton: settings from the server, a list of recommended
 * clients and a diamond goods list. getSettingFromRemote answers from the cached settings when
 * present. Otherwise it fetches them on an IO thread with the login token and channel, caches a
 * successful response on the main thread and passes it to the callback. getSettingFromLocal
 * returns only that cache. The recommend list grows through addRecommendList until cleared and is
 * walked cyclically by getTargetRecommendNextOne, while setGoodsList replaces the goods list
 * wholesale.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.ILoginSupport
import javax.inject.Inject
import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
class AppConfigSupportImpl(val context: Context) : IAppConfigSupport {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Null until a successful fetch and never cleared in this class, so once it is set, remote
     * calls no longer reach the server.
     */
    private var settingsResponse: SettingsResponse? = null

    /**
     * Appended to without deduplication; its order decides what getTargetRecommendNextOne returns.
     */
    private val recommendList: MutableList<ClientEntity> = mutableListOf()

    private val goodList: MutableList<DiamondGoodsBean> = mutableListOf()

    init {
        ComponentUtils.inject(this, context)
    }

    override fun addRecommendList(list: List<ClientEntity>) {
        recommendList.addAll(list)
    }

    override fun getSettingFromRemote(callback: IBaseCallback<SettingsResponse>?) {
        // A cached value short-circuits the request, and the callback gets it synchronously on the
        // caller's thread.
        settingsResponse?.apply {
            callback?.onSuccess(settingsResponse!!)
            return
        }
        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                    // Network or parse errors go to onFailed with the text from showCustomMsg and
                    // leave the cache untouched.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback?.apply {
                            onFailed(e.showCustomMsg)
                        }
                    }

                    override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                        super.onNext(response)
                        // Only a successful response is cached; a failed one leaves the cache
                        // null, so the next call asks the server again.
                        if (response.isSuccess()) {
                            settingsResponse = response.data
                            callback?.apply {
                                onSuccess(response.data)
                            }
                        } else {
                            callback?.apply {
                                onFailed(response.message)
                            }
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
     * Example with [a, b, c]: target a gives b, target c wraps to a, and an unknown id also gives
     * a; an empty list gives null. Duplicate ids match their first occurrence. The return inside
     * forEachIndexed leaves the whole function because forEachIndexed is inline.
     */
    override fun getTargetRecommendNextOne(targetId: String): ClientEntity? {
        if (recommendList.isEmpty()) return null
        run loop@{
            recommendList.forEachIndexed { index, clientEntity ->
                if (clientEntity.id == targetId) {
                    return if (index + 1 < recommendList.size) {
                        recommendList[index + 1]
                    } else {
                        recommendList[0]
                    }
                }
            }
        }
        return recommendList[0]
    }

    /**
     * Always clears first, so null or an empty list leaves the goods list empty.
     */
    override fun setGoodsList(list: List<DiamondGoodsBean>?) {
        goodList.clear()
        if (list.isNullOrEmpty().not()) {
            goodList.addAll(list!!)
        }
    }

    override fun clearRecommendList() = recommendList.clear()

    /**
     * Returns the live mutable list rather than a copy, so a later setGoodsList changes what
     * earlier callers hold.
     */
    override fun getGoodsList(): List<DiamondGoodsBean>? {
        return goodList
    }

    override fun getSettingFromLocal(): SettingsResponse? {
        return settingsResponse
    }

    companion object {
        private val logger: Logger = Logger.getLogger(AppConfigSupportImpl::class.java)
    }

}
