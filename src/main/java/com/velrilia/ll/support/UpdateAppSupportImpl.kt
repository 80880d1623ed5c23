/*
 * Asks the server whether a newer app version exists and, when one is needed, shows an update
 * dialog two seconds later; it also opens a chat with the system user whenever a
 * "customer_service" event arrives. Each version request subscribes on the io scheduler and
 * delivers on the main thread. Successful responses from three of the four entry points go to
 * updateVersion, which rechecks the version, may consult the stored "update_version_not_remind"
 * value, builds CheckVersionUtils and records in "is_show_update_popup" whether a dialog was
 * scheduled. The showing flag and the checkVersionUtils reference are set only inside the delayed
 * callback, so isShow, showAccredit and hideAccredit see no dialog until that callback has run.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable

import com.jeremyliao.liveeventbus.LiveEventBus

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.CheckVersionUtils
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.UpdateApkEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IUpdateAppSupport

import javax.inject.Inject

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

@EBean(scope = EBean.Scope.Singleton)
class UpdateAppSupportImpl(val context: Context) : IUpdateAppSupport {

    companion object {
        private val logger = Logger.getLogger(UpdateAppSupportImpl::class.java)
    }

    /**
     * Injection must run before the observer below can fire, because customerService reads the
     * lateinit imService. The observer uses observeForever and this class never removes it, so it
     * lasts as long as this singleton.
     */
    init {
        ComponentUtils.inject(this, context)

        // The posted Boolean is ignored; any post, true or false, triggers customerService.
        LiveEventBus.get("customer_service", Boolean::class.java).observeForever {
            customerService()
        }
    }

    /**
     * Does nothing when the system user id is null or blank, or when ActivityCollector has no last
     * activity; otherwise it refreshes the system user before starting the conversation on that
     * activity.
     */
    private fun customerService(){
        val systemUserId = AppUtils.getSystemUserId()
        if (systemUserId.isNullOrBlank()){
            return
        }

        val act = ActivityCollector.getLastActivity()?: return
        imService.updateSystemUser()
        imService.startConversation(act, AppUtils.getSystemUserId())
    }

    private fun toast(message: String) {
        ToastUtils.make().setDurationIsLong(true).show(message)
    }

    /**
     * Null until updateVersion's delayed callback runs, so showAccredit and hideAccredit are
     * no-ops before then.
     */
    private var checkVersionUtils: CheckVersionUtils? = null

    /**
     * Set to true only inside updateVersion's delayed callback; nothing in this class sets it back
     * to false.
     */
    private var showing: Boolean = false

    override fun isShow(): Boolean {
        return showing
    }

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var configService: IConfigManager

    /**
     * Passes "N" as the last argument. A successful response must pass both isUpdateNeeded and
     * CheckVersionUtils.shouldShowUpdate before updateVersion is called with the stored not-remind
     * check enabled. Failures toast the server message, and errors only reach BaseObserver.
     */
    override fun getUpdateVersionHome() {
        webApi.getAppVersion(
            loginService.token, loginService.userId,
            AppConfigUtils.getChannel(),
            1,
            com.blankj.utilcode.util.AppUtils.getAppVersionName(),
            "N"
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<UpdateApkEntity>> {
                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<UpdateApkEntity>) {
                        super.onNext(response)

                        if (response.isSuccess()) {
                            val updateApkEntity = response.data

                            if (AppUtils.isUpdateNeeded(context, updateApkEntity.version)) {
                                if (CheckVersionUtils.shouldShowUpdate(updateApkEntity.version, updateApkEntity.forcedToUpdate)) {
                                    updateVersion(updateApkEntity, true)
                                }
                            }
                        } else {
                            toast(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                })
    }

    /**
     * Sends no token or user id. Every successful response goes to updateVersion with the default
     * isCheckLocalSet of true, so updateVersion alone decides whether a dialog is needed.
     */
    override fun getUpdateVersionLogin() {
        webApi.getAppVersionLogin(AppConfigUtils.getChannel(),
                1,
                com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<UpdateApkEntity>> {
                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<UpdateApkEntity>) {
                        super.onNext(response)

                        if (response.isSuccess()) {
                            val updateApkEntity = response.data

                            updateVersion(updateApkEntity)
                        } else {
                            toast(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Passes "Y" and calls updateVersion with isCheckLocalSet false, so a stored not-remind
     * version cannot suppress the dialog.
     */
    override fun getUpdateVersionWebView() {
        webApi.getAppVersion(
            loginService.token, loginService.userId,
            AppConfigUtils.getChannel(),
            1,
            com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                "Y"
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<UpdateApkEntity>> {
                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<UpdateApkEntity>) {
                        super.onNext(response)
                        if (response.isSuccess()) {
                            val updateApkEntity = response.data

                            if (AppUtils.isUpdateNeeded(context, updateApkEntity.version)) {
                                updateVersion(updateApkEntity, false)
                            } else {
                                // Shown when the server version needs no update, so a check the
                                // user started always produces visible feedback.
                                toast("当前已是最新版本")
                            }
                        } else {
                            toast(response.message)
                        }
                        // "off_loading" is posted after success, after failure and in onError, so
                        // listeners waiting on it are released on both paths; onComplete does not
                        // post it.
                        LiveEventBus.get<Any>("off_loading").post(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        LiveEventBus.get<Any>("off_loading").post(true)
                    }

                })
    }

    /**
     * Shows no dialog; the server's version string is posted on "version_number" for listeners to
     * read.
     */
    override fun getVersionCode() {
        webApi.getAppVersionLogin(AppConfigUtils.getChannel(),
                1,
                com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<UpdateApkEntity>> {
                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: BaseResponseEntity<UpdateApkEntity>) {
                        super.onNext(response)

                        if (response.isSuccess()) {
                            val updateApkEntity = response.data

                            LiveEventBus.get<Any>("version_number").post(updateApkEntity.version)
                        } else {
                            toast(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                })
    }

    override fun showAccredit() {
        checkVersionUtils?.showAccredit()
    }

    override fun hideAccredit() {
        checkVersionUtils?.hideAccredit()
    }

    /**
     * Example: if isUpdateNeeded is true and isCheckLocalSet is false, the || short-circuits, the
     * stored value is never read, a dialog is scheduled and the flag becomes true. If
     * isCheckLocalSet is true and isVersionLower returns false, execution falls through and the
     * flag becomes false.
     */
    private fun updateVersion(updateApkEntity: UpdateApkEntity, isCheckLocalSet: Boolean = true) {
        // Rechecked here because getUpdateVersionLogin calls this without checking first.
        if (AppUtils.isUpdateNeeded(context, updateApkEntity.version)) {
            if (!isCheckLocalSet || AppUtils.isVersionLower(SPStaticUtils.getString("update_version_not_remind"), updateApkEntity.version)) {
                // The dialog is built on the main looper after 2000 ms, but the popup flag below
                // is written immediately, before the dialog exists.
                Handler(Looper.getMainLooper())
                        .postDelayed({
                            // Each call replaces the previous reference, and this code does not
                            // hide the earlier dialog first.
                            checkVersionUtils = CheckVersionUtils(context,
                                    updateApkEntity.link,
                                    updateApkEntity.downloadPageUrl,
                                    updateApkEntity.remark,
                                    updateApkEntity.version,
                                    updateApkEntity.forcedToUpdate,
                                    configService.dynamicCachePath())
                            checkVersionUtils!!.show()
                            this@UpdateAppSupportImpl.showing = true
                            // Posted only after show(), so listeners on
                            // "key_app_version_permission" run once the dialog is up.
                            LiveEventBus.get<Any>("key_app_version_permission").post(true)

                            // 主线程执行
                        }, 2000)

                // The return skips the false write below, so the flag is true only when a dialog
                // has been scheduled.
                SPStaticUtils.put("is_show_update_popup", true)
                return
            }
        }

        // Reached when no update is needed or when the stored not-remind check returns false.
        SPStaticUtils.put("is_show_update_popup", false)
    }
}
