/*
 * Runs a matching screen that animates four star images on orbits and, once the five runtime
 * permissions are granted, counts steps on mHandler through timeTask before asking the server for
 * a 1V5 soul match. The shared counter constellation_progressnumber and the timeTask runnable link
 * the three starts of a cycle: initview, the permission callback and the recharge notification
 * each post timeTask. A server answer from getSoulMatching removes any pending step; success
 * starts a six-second countdown held in randomMatchDispose that ends in a toast and finish(), and
 * failure shows the message and finishes. Separately, getNewModelLog reports a statistics event,
 * getcheckWallet branches between matching and a pay popup, and getClient starts a video call.
 */
package com.velrilia.ll.view.activity.home

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import com.lxj.xpopup.XPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.entity.NewModelLogEntity
import com.velrilia.ll.entity.WalletEntity
import com.velrilia.ll.manager.CustomUMengLogManger
import com.velrilia.ll.view.popup.PayPopup
import com.velrilia.ll.view.widget.CircleAnimation
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.base.CommonObserver
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport

import io.rong.callkit.R

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@EActivity(resName = "activity_fate_matching")
open class FateMatchingActivity : PortalActivity() {

    /**
     * Step counter for timeTask; it climbs from 0 to 101, and at 101 it is reset to 0 and a
     * matching request is sent.
     */
    var constellation_progressnumber  = 0

    /**
     * These lateinit services must be injected before initview runs, because initview calls
     * getNewModelLog, which uses webApi and loginService at once; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var webApi: WebApi

    /**
     * Bound by the generated subclass before initview, so these views may be used only from
     * initview onward.
     */
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "iv_lv_xing")
    lateinit var iv_lv_xing: ImageView

    @ViewById(resName = "iv_lan_xing")
    lateinit var iv_lan_xing: ImageView

    @ViewById(resName = "iv_da_xing")
    lateinit var iv_da_xing: ImageView

    @ViewById(resName = "iv_ren_xing")
    lateinit var iv_ren_xing: ImageView
    /**
     * Subscription of the current countdown, kept so that starting a new countdown cancels the
     * previous one.
     */
    private var randomMatchDispose: Disposable? = null

    /**
     * These PortalActivity hooks are left empty, so calls to them from the base class do nothing
     * on this screen.
     */
    override fun createPortalMenu() {

    }

    override fun showTitle(name: String) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    /**
     * Runs once the views are bound; it wires the UI, starts the animations, reports the mode
     * event and starts the step cycle if permissions are already granted.
     */
    @AfterViews
    fun initview(){

        setImmBar(false)

        // The observer is tied to this activity's lifecycle; each notification posts timeTask
        // again, and the counter keeps its current value rather than being reset here.
        LiveEventBus.get<Int>("key_recharge_notify", Int::class.java).observe(this) {
            mHandler.post(timeTask)
        }
        ll_back.setOnClickListener { v: View ->
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.setTextColor(DensityUtils.getColor(R.color.white))
        mTvTitleContent.text = "缘分匹配"



        // Each star image gets its own CircleAnimation with its own arguments and duration,
        // repeating forever at constant speed.
        CircleAnimation(DensityUtils.dp2px(750.0f),
         DensityUtils.dp2px(451.0f), 32, 30, iv_lv_xing.width/2, iv_lv_xing.height/2).apply {
            duration = 6000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }.run {
            iv_lv_xing.startAnimation(this)
        }

        CircleAnimation(DensityUtils.dp2px(400f),
                DensityUtils.dp2px(265.0f), 32, 60, iv_lan_xing.width/2, iv_lan_xing.height/2).apply {
            duration = 5000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }.run {
            iv_lan_xing.startAnimation(this)
        }



        CircleAnimation(DensityUtils.dp2px(110.0f),
                DensityUtils.dp2px(60.0f), 32, 180, iv_da_xing.width/2, iv_da_xing.height/2).apply {
            duration = 5000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }.run {
            iv_da_xing.startAnimation(this)
        }


        CircleAnimation(DensityUtils.dp2px(400f),
                DensityUtils.dp2px(265.0f), 32, 240, iv_ren_xing.width/2, iv_ren_xing.height/2).apply {
            duration = 5000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }.run {
            iv_ren_xing.startAnimation(this)
        }



        getNewModelLog()
        // checkPermissions returns false after it requests permissions, so the cycle then starts
        // from onRequestPermissionsResult instead.
        if (checkPermissions(this)) {
            mHandler.post(timeTask)
        }

    }

    /**
     * Fetches the target's client info, signs its avatar and voice URLs through ossService, passes
     * it to imService and starts a single video call.
     */
    private fun getClient(targetId: String) {
        webApi.requestClientInfo(loginService.getToken(), targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<ClientEntity>> {
                override fun onNext(response: BaseResponseEntity<ClientEntity>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val client = response.data
                        // A null avatar or voice becomes an empty string before signing, so
                        // signImageUrl always gets a non-null value.
                        client.avatar = ossService.signImageUrl(client.avatar ?: "")
                        client.voice = ossService.signImageUrl(client.voice ?: "")
                        imService.updateUserInfo(client)
                        imService.startSingleVideoCall(this@FateMatchingActivity, client.id, false, true)
                        // Finishing after the call starts removes this screen, so returning from
                        // the call does not land back on it.
                        finish()
                    } else {
                        ToastUtils.make().show(response.message)
                    }
                }
            })
    }

    /**
     * 查询新老模式并上报统计事件
     */
    private fun getNewModelLog() {
        // Sends {"type":"5"} as a JSON body with the second token.
        val map: MutableMap<String, String> = HashMap()
        map.put("type", "5")
        val json = Gson().toJson(map)
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"), json)
        webApi.getNewModelLog(loginService.getToken2(), requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    // string() consumes the body, so it can be read only once.
                    val body: String = response.string()
                    val bean = JSON.parseObject(body, NewModelLogEntity::class.java)
                    if (bean.code==0) {
                        var map: MutableMap<String, String> = HashMap()
                        // A null nickname becomes the text "null" through toString(); any data
                        // other than "1" or "2" sends no event.
                        map.put("activation", loginService.getClient().nickname.toString())
                        if (bean.data == "1") {
                            //新模式
                            CustomUMengLogManger.onEvent(
                                this@FateMatchingActivity,
                                "fate_matching_new",
                                map
                            )
                        } else if (bean.data == "2") {
                            //老模式
                            CustomUMengLogManger.onEvent(
                                this@FateMatchingActivity,
                                "fate_matching_old",
                                map
                            )

                        }
                    }
                }
            })
    }

    /**
     * Asks the server for a 1V5 match for the current user; every answer or error removes the
     * pending step, so no further request is queued while this one is handled.
     */
    private fun getSoulMatching(){
        webApi.getSoulMatching1V5(loginService.getToken2(),loginService.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    mHandler.removeCallbacks(timeTask)
                    if(response.isSuccess){
                        // On success the screen waits six seconds; if it is still open then, it
                        // shows the no-answer toast and closes.
                        matchVideoCountDown(6) {
                            showToast("未有人接通")
                            finish()
                        }
                    }else{
                        ToastUtils.make().show(response.message)
                        finish()
                    }
                }

                // On error only the step cycle stops; the screen stays open with no message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mHandler.removeCallbacks(timeTask)
                }
            })
    }

    /**
     * Retrofit delivers onResponse on the Android main thread, so the popup and toasts below run
     * on the UI thread.
     */
    private fun getcheckWallet(){
        webApi.getcheckWallet(loginService.getToken2(),loginService.getUserId()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                try {
                    // body() is null for non-2xx responses, and then the response is ignored.
                    val body: String = response.body()?.string() ?: return
                    val bean =  JSON.parseObject(body, WalletEntity::class.java)
                    // Code 0 goes on to matching, -1 shows the pay popup with "1" and stops the
                    // cycle, and any other code only shows the server message.
                    if (bean.code == 0) {
                        getSoulMatching()
                    }else if(bean.code == -1){
                        XPopup.Builder(this@FateMatchingActivity)
                            .asCustom(PayPopup("1",this@FateMatchingActivity))
                            .show()
                        mHandler.removeCallbacks(timeTask)
                    } else {
                        ToastUtils.make().show(bean.message)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
            }
        })
    }

    /**
     * Each run adds one to the counter; starting from 0, runs 1 to 100 post the task again, and
     * run 101 sees 101, resets to 0 and calls getSoulMatching.
     */
    private var timeTask: Runnable = object : Runnable {
        override fun run() {
            constellation_progressnumber++
            if(constellation_progressnumber<=100){
                // A zero delay still goes through the message queue, so the 101 steps run across
                // successive looper passes rather than inside one call.
                mHandler.postDelayed(this, 0)
            }else{
                constellation_progressnumber = 0
                getSoulMatching()
            }
        }
    }

    private val PERMISSIONS_REQUEST_CODE = 1001 // 请求码

    val permissions: MutableList<String> = ArrayList()

    //检查权限
    open fun checkPermissions(context: Context): Boolean {
        // Returns true only if all five permissions are already granted; otherwise it requests all
        // five and returns false.
        var result = false
        val permissionGranted1 =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        val permissionGranted2 =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        val permissionGranted3 =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val permissionGranted4 =
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val permissionGranted5 =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // The request lists all five permissions, including any already granted, and reuses
        // PERMISSIONS_REQUEST_CODE so the callback can recognise it.
        if (!permissionGranted1 || !permissionGranted2 || !permissionGranted3 || !permissionGranted4|| !permissionGranted5) {
            // 如果有任何一个权限未授予，则请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PERMISSIONS_REQUEST_CODE
            )
        } else {
            // 所有权限都已经被授予
            result = true
        }
        return result
    }

    /**
     * 申请运行时权限的回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only the first result is checked, which is RECORD_AUDIO as it is first in the
            // requested array; if it is granted the cycle starts.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mHandler.post(timeTask)
            } else {
                Toast.makeText(this@FateMatchingActivity, "需要授权才能使用该功能", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Runs action after delaySeconds seconds, replacing any countdown that is still running.
     */
    fun matchVideoCountDown(delaySeconds:Long,action: ()->Unit) {
        randomMatchDispose?.takeIf { !it.isDisposed }?.dispose()
        // With zero or a negative delay the action runs at once.
        if(delaySeconds<=0) action()
        // intervalRange emits 1 up to delaySeconds, the first at once and then one a second; for 6
        // it emits 1 to 6, the last about five seconds after subscribing.
        Observable.intervalRange(1,delaySeconds,0,1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so the next call to matchVideoCountDown can dispose of this
                    // countdown.
                    randomMatchDispose = d
                }

                override fun onNext(t: Long) {
                }

                override fun onSuccess(data: Long) {
                    // The action runs only for the value equal to delaySeconds; for 6, only data 6
                    // matches, since 6 - 6 = 0.
                    if(delaySeconds-data==0L){
                        action()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun onResume() {
        super.onResume()
    }

    /**
     * Called with false at the start of initview; the body is empty here, so only an override
     * changes anything.
     */
    open fun setImmBar(isBlack: Boolean) {
    }
    override fun onDestroy() {
        // Removing the pending step keeps timeTask from running on, and from calling
        // getSoulMatching, after the activity is gone.
        super.onDestroy()
        //移除倒计时
        mHandler.removeCallbacks(timeTask)
    }
    companion object {
        val TAG = "FateMatchingActivity_"
    }
}
