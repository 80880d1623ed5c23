/*
 * Collects the app's pre-call and pre-chat checks in one singleton. It checks runtime permissions
 * for calls, overlay and notification settings, real-person and ID status from the login service,
 * and a diamond balance against per-type minimum costs. The balance check reads a single cached
 * FemaleCostEntity. Three network methods fill that cache from the same checkConsumption endpoint,
 * so checkConsumption returns false until one of them has succeeded. Results that arrive later are
 * posted to LiveEventBus keys instead of being returned. The accessibility-service scan runs on a
 * Handler and reschedules itself every DELAY until stopCheckInstalledAccessibilityService removes
 * it.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lxj.xpopup.XPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import app.callback.ResultCallback
import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.accessibility.AccessibilityManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.manager.WhitelistManager
import com.velrilia.ll.view.popup.PermissionDisabledPopup
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.JsonUtils
import com.pridedex.base.utils.PermissionManagerUtil
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IReportSupport
import com.pridedex.interfaces.support.OnGetConsumptionListener

import io.rong.callkit.R
import io.rong.callkit.util.RongCallPermissionUtil

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.androidannotations.annotations.EBean
import org.apache.log4j.Logger

/**
 * 检测支持
 */
@EBean(scope = EBean.Scope.Singleton)
class CheckSupportImpl(val context: Context) : ICheckSupport {
    /**
     * Last successful cost response, shared by every target and type. It stays null until a
     * checkConsumption request succeeds, and a failed response leaves the old value in place.
     */
    private var cost: FemaleCostEntity? = null

    /**
     * Filled by ComponentUtils.inject in init. Touching any lateinit field before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataReportService: IReportSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Runs when the instance is built, so the injected services are ready before any interface
     * method is called.
     */
    init {
        ComponentUtils.inject(this, context)
    }

    /**
     * Created lazily, so it binds to the looper of whichever thread first uses it. The !! throws
     * if that thread has no Looper.
     */
    private val handler: Handler by lazy {
        Handler(Looper.myLooper()!!)
    }

    /**
     * One shared Runnable instance, so removeCallbacks can cancel it. It reports whether any
     * installed accessibility service lists this app's package. Because
     * getInstalledAccessibilityServiceList posts this same task again, each run schedules the next
     * one.
     */
    private val accessibilityTask: Runnable by lazy {
        Runnable {
            val installedAccessibilityServiceList = getInstalledAccessibilityServiceList()
            dataReportService.plugin(installedAccessibilityServiceList.isNotEmpty())
        }
    }

    /**
     * 弹出 Toast 提示
     */
    private fun toast(msg: String) {
        ToastUtils.make().setDurationIsLong(true).show(msg)
    }

    /**
     * Works only when SDK is at least M; below that it returns true at once. The returned value is
     * read when the method exits, so a callback assignment counts only if PermissionUtils runs it
     * before that point.
     */
    override fun checkCallPermission(): Boolean {
        var hasPermission = false
        var notYetPermission: MutableList<String>? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
            // With no foreground activity, the missing list stays null and nothing is requested
            // here. The later dialog branch then has no list to show.
            val activity = ActivityCollector.getLastActivity()
            if (activity != null) {
                notYetPermission = ArrayList()
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        notYetPermission.add(permission)
                    }
                }
                // Requests only the permissions not yet granted, using request code 3. If all four
                // are granted, the result becomes true.
                if (!notYetPermission.isEmpty()) {
                    PermissionUtils.requestPermissions(activity, notYetPermission.toTypedArray(), 3)
                } else {
                    hasPermission = true
                }
            }
            PermissionUtils.checkPermissions(activity, permissions, object : PermissionUtils.PermissionCallback {
                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    ToastUtils.make().setDurationIsLong(true).show("请允许读取相机权限")
                    // Records a first refusal in preferences. The "don't ask again" callback reads
                    // this flag to decide whether to show the settings dialog.
                    SPStaticUtils.put("has_already_turned_down", true)
                    hasPermission = false
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    // On the first "don't ask again" report, only the flag is stored. The dialog
                    // appears from the second report onward.
                    val doNotAsk = SPStaticUtils.getBoolean("has_already_turned_down", false)
                    if (!doNotAsk) {
                        SPStaticUtils.put("has_already_turned_down", true)
                    } else {
                        notYetPermission?.let {
                            val msg: String
                            // Picks a message for the missing set. Storage alone, audio alone and
                            // camera alone each get their own text. Any mixed set goes to the last
                            // branch, which joins the names with "、". For example, camera and
                            // audio missing gives "相机权限、录音权限".
                            if ((it.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            || it.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                    && !it.contains(Manifest.permission.CAMERA)
                                    && !it.contains(Manifest.permission.RECORD_AUDIO)
                            ) {
                                msg = "为了保持你跟TA的通话记录等，需要授权允许读写手机存储权限。"
                            } else if ((!it.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            && !it.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                    && !it.contains(Manifest.permission.CAMERA)
                                    && it.contains(Manifest.permission.RECORD_AUDIO)
                            ) {
                                msg = "为了保证你跟TA的正常通话，需要授权允许录音权限。"
                            } else if ((!it.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            && !it.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                    && (it.contains(Manifest.permission.CAMERA)
                                            && !it.contains(Manifest.permission.RECORD_AUDIO))
                            ) {
                                msg = "为了保证你跟TA的正常通话，需要授权允许相机权限。"
                            } else {
                                val tipsBuffer = StringBuffer()
                                if (it.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                        it.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    tipsBuffer.append("读写手机存储")
                                }
                                if (it.contains(Manifest.permission.CAMERA)) {
                                    if (tipsBuffer.isNotEmpty()) {
                                        tipsBuffer.append("、相机权限")
                                    } else {
                                        tipsBuffer.append("相机权限")
                                    }
                                }
                                if (it.contains(Manifest.permission.RECORD_AUDIO)) {
                                    if (tipsBuffer.isNotEmpty()) {
                                        tipsBuffer.append("、录音权限")
                                    } else {
                                        tipsBuffer.append("录音权限")
                                    }
                                }
                                msg = "为了保证你跟TA的正常通话，需要授权允许 $tipsBuffer。"
                            }
                            // The popup's callback opens the app's settings page only when it gets
                            // true.
                            val dialog = XPopup.Builder(activity)
                                    .asCustom(PermissionDisabledPopup(activity!!, msg, ResultCallback {
                                        if (it) {
                                            PermissionManagerUtil.GoToEditSetting(activity as Activity)
                                        }
                                    }))
                            dialog.show()
                        }
                    }
                    hasPermission = false
                }

                override fun onHasPermission() {
                    hasPermission = true
                }

            })
        } else {
            hasPermission = true
        }
        return hasPermission
    }

    /**
     * The order of checks matters. Whitelisted app codes and the matchmaker target pass before the
     * cache is touched. A missing cache starts a fetch and returns false, so a caller must retry
     * after the response arrives.
     */
    override fun checkConsumption(targetId: String, type: String): Boolean {
        // 是否为白名单用户
        if (WhitelistManager.check(loginService.client.appcode)) {
            return true
        }
        if (targetId == TheConstants.AppKey.MATCHMAKER_ID) {
            return true
        }
        if (cost == null) {
            getConsumption(targetId, type)
            return false
        }
        // Only sex 1 is checked against a balance. Any other value returns true without refreshing
        // the cache.
        if (loginService?.sex == 1) {
            when (type) {
                "voiceCall" -> {
                    // Example: remainDiamonds 20 and minVoiceCost 30 schedule the pay popup,
                    // refresh the cache and return false. With 30 and 30 the check passes. The !!
                    // throws if the response left either field null.
                    if (cost?.remainDiamonds!! < cost?.minVoiceCost!!) {
                        showChangePopup(type)
                        getConsumption(targetId, type)
                        return false
                    }
                }
                "videoCall" -> {
                    if (cost?.remainDiamonds!! < cost?.minVideoCost!!) {
                        showChangePopup(type)
                        getConsumption(targetId, type)
                        return false
                    }
                }
                "text" -> {
                    if (cost?.remainDiamonds!! < cost?.minChatCost!!) {
                        showChangePopup(type)
                        getConsumption(targetId, type)
                        return false
                    }
                }
            }
            // Reached when the balance covers the cost or the type is not one of the three listed.
            // The cache is refreshed for the next call, and the result is already true.
            getConsumption(targetId, type)
        }
        return true
    }

    /**
     * The overlay result goes to "key_msg_notify_permission" as a Boolean instead of being
     * returned.
     */
    override fun checkDrawOverlaysPermission() {
        val floatWindowPermission = RongCallPermissionUtil.checkFloatWindowPermission(context)
        if (floatWindowPermission) {
            LiveEventBus.get<Any>("key_msg_notify_permission").post(true)
        } else {
            LiveEventBus.get<Any>("key_msg_notify_permission").post(false)
        }
    }

    /**
     * Removing first keeps only one chain of the repeating task alive. The new run starts right
     * away instead of waiting DELAY.
     */
    override fun checkInstalledAccessibilityService() {
        handler.removeCallbacks(accessibilityTask)
        handler.post(accessibilityTask)
    }

    /**
     * Sex 1 always passes. For others, a false isRealPeople posts false to "key_is_real_certify".
     * If reading isRealPeople throws, the exception is printed and the method returns true.
     */
    override fun checkRealCertify(): Boolean {
        if (loginService.sex == 1) {
            return true
        }
        try {
            if (!loginService.isRealPeople) {
                LiveEventBus.get<Any>("key_is_real_certify").post(false)
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    // 获取花费
    override fun getChatConsumption(targetId: String, type: String) {
        // Each of the three fetch methods sends the same JSON body with receiverId and type. The
        // request runs on the io scheduler, and results are delivered on the main thread.
        val params = mapOf("receiverId" to targetId, "type" to type)
        webApi.checkConsumption(loginService.token,
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                        JsonUtils.paramsMap2Json(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {

                    override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            // Stores the cost, then fires an event named after the type for voice
                            // and video only. "text" and other types update the cache silently.
                            // The client is not refreshed here.
                            cost = response.data
                            when (type) {
                                "voiceCall" -> {
                                    LiveEventBus.get<Any>("voiceCall").post(true)
                                }
                                "videoCall" -> {
                                    LiveEventBus.get<Any>("videoCall").post(true)
                                }
                            }
                        } else {
                            // On a failed response, the server message is shown and the cache is
                            // left unchanged.
                            ToastUtils.make().setBgResource(R.drawable.bg_yellow_round_big).show(response.message)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    override fun getConsumption(targetId: String, type: String) {
        val params = mapOf("receiverId" to targetId, "type" to type)
        webApi.checkConsumption(loginService.token,
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                        JsonUtils.paramsMap2Json(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {

                    override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            // Also refreshes the login client after caching, which keeps account
                            // data current after a balance read.
                            cost = response.data
                            loginService.refreshClient()
                        } else {
                            ToastUtils.make().setBgResource(R.drawable.bg_yellow_round_big).show(response.message)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    override fun getConsumptionFirst(targetId: String, type: String, onGetConsumptionListener: OnGetConsumptionListener) {
        val params = mapOf("receiverId" to targetId, "type" to type)
        webApi.checkConsumption(loginService.token,
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                        JsonUtils.paramsMap2Json(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<FemaleCostEntity>> {

                    // The listener hears true after caching and refresh, and false on a failed
                    // response. A transport error goes only to BaseObserver's onError, so the
                    // listener gets no result.
                    override fun onNext(response: BaseResponseEntity<FemaleCostEntity>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            cost = response.data
                            loginService.refreshClient()
                            onGetConsumptionListener?.onResult(true)
                        } else {
                            onGetConsumptionListener?.onResult(false)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    /**
     * Keeps only services whose packageNames include "com.velrilia.ll". A service with null
     * packageNames is skipped.
     */
    override fun getInstalledAccessibilityServiceList(): List<AccessibilityServiceInfo> {
        val serviceList: MutableList<AccessibilityServiceInfo> = mutableListOf()
        val mAccessibilityManager = context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val infoList: List<AccessibilityServiceInfo> = mAccessibilityManager.getInstalledAccessibilityServiceList()
        // An empty system list returns before the reschedule below, so the repeating report chain
        // ends there.
        if (infoList.isEmpty()) {
            return serviceList
        }
        for (info in infoList) {
            info.packageNames?.let {
                for (packageName in it) {
                    if ("com.velrilia.ll" == packageName) {
                        serviceList.add(info)
                    }
                }
            }
        }

        // DELAY is 5 × 60 × 1000 = 300000 ms, so the next report runs five minutes later. The call
        // does not remove an earlier posting first, so calling this method directly adds one more
        // pending run.
        handler.postDelayed(accessibilityTask, DELAY)

        return serviceList
    }

    /**
     * Uses only the passed context. It reports whether notifications are enabled, not whether a
     * settings screen was opened.
     */
    override fun isStartNotificationSetting(context: Context): Boolean {
        val compat = NotificationManagerCompat.from(context)
        return compat.areNotificationsEnabled()
    }

    override fun requestFloatWindowNeedPermission() {
        // Does nothing when no activity is tracked.
        val activity = ActivityCollector.getLastActivity() ?: return
        // From M onward, it opens the overlay-permission screen for this package. Below M, there
        // is no such screen, so it opens the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.packageName)))
        } else {
            //低于6.0时跳转到应用详情，让用户手动开启权限
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }
    }

    override fun startNotificationSetting() {
        try {
            val activity = ActivityCollector.getLastActivity()
            activity?.let {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                // From O onward, the package goes in the platform's APP_PACKAGE extra. Older
                // releases read the "app_package" and "app_uid" extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", it.packageName)
                    intent.putExtra("android.intent.extra.CHANNEL_ID", it.applicationInfo.uid)
                } else {
                    intent.putExtra("app_package", it.packageName)
                    intent.putExtra("app_uid", it.applicationInfo.uid)
                }
                it.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback when the first launch throws: the same action is sent with the package as a
            // URI instead of extras.
            try {
                val activity = ActivityCollector.getLastActivity()
                activity?.let {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.data = Uri.fromParts("package", it.packageName, null)
                    it.startActivity(intent)
                }
            } catch (e1: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The 500 ms delay lets the current check return before the pay popup event is posted. The
     * popup key receives the type string.
     */
    private fun showChangePopup(type: String) {
        handler.postDelayed({
            // 开启弹窗
            LiveEventBus.get<Any>("key_show_pay_popup").post(type)
        }, 500)
    }

    /**
     * Only sex 2 depends on isRealPeople. Any other value, or an exception while reading, returns
     * true.
     */
    override fun checkIncomeInfoRealCertify(): Boolean {
        try {
            if (loginService.sex == 2) {
                return loginService.isRealPeople
            }
        } catch (e: Exception) {

        }
        return true
    }

    override fun checkIsIdCardAuth(): Boolean {
        return loginService.isIdCardAuth
    }

    /**
     * Cancels only pending runs of the shared task. A run that is already executing can still
     * reschedule itself once.
     */
    override fun stopCheckInstalledAccessibilityService() {
        handler.removeCallbacks(accessibilityTask)
    }

    companion object {
        // 延迟上报时间间隔
        const val DELAY: Long = 5 * 60 * 1000L

        private val logger = Logger.getLogger(CheckSupportImpl::class.java)
    }
}
