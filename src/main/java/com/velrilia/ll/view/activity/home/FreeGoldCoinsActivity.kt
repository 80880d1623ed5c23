/*
 * Shows a task list with one daily sign-in entry and runs the sign-in flow behind it. On setup,
 * initview asks for settings to fill invitationUrl, binds the list adapter and reports a
 * new-or-old customer event. The adapter's sign-in callback fetches the week's records, which
 * getdata turns into a dialog whose button posts the sign-in through getSignIn. A successful post
 * opens a reward dialog picked by the day index, and the seventh day leads on to a larger dialog.
 * Every web-page jump builds the same route from invitationUrl and the login token, so each does
 * nothing until getSettings has stored that URL.
 */
package com.velrilia.ll.view.activity.home

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.FreeGoldCoinsAdapter
import com.velrilia.ll.adapter.FreeGoldTestAdapter
import com.velrilia.ll.entity.NewModelLogEntity
import com.velrilia.ll.entity.SignInEntity
import com.velrilia.ll.manager.CustomUMengLogManger
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport

import io.rong.callkit.R

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@EActivity(resName = "activity_free_gold_coins")
open class FreeGoldCoinsActivity : PortalActivity() {
    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var webApi: WebApi

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "cv_avatar")
    lateinit var cv_avatar: CardView

    @ViewById(resName = "recycle_freegold")
    lateinit var mRecycleFreeGold: RecyclerView

    /**
     * Created in initview and null before then, so the !! on the listener call there depends on
     * this order.
     */
    var freegoldcoinsadapter: FreeGoldCoinsAdapter? = null
    /**
     * Labels handed to the adapter; initview adds the single daily sign-in entry.
     */
    var selectList: MutableList<String> = java.util.ArrayList()
    private val sdfDate by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd"
        )
    }

    /**
     * Written only by getSettings on a success reply that carries a non-null URL; while it is null
     * every route to the web page is skipped silently.
     */
    private var invitationUrl: String? = null
    private val datalist: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Portal hooks this screen does not use are left empty.
     */
    override fun createPortalMenu() {}
    override fun isShowNetWorkAppMsg(isShow: Boolean) {}
    override fun showTitle(name: String) {}
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {}
    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {
    }

    @AfterViews
    fun initview() {
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "任务中心"
        // The reply arrives later on the main thread, so a tap on the list before it lands finds
        // invitationUrl still null and does nothing.
        getSettings()
        // Built with no data; the list is supplied by setNewData once the layout manager and
        // adapter are attached.
        freegoldcoinsadapter = FreeGoldCoinsAdapter(null)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecycleFreeGold.layoutManager = linearLayoutManager
        mRecycleFreeGold.adapter = freegoldcoinsadapter
        selectList.add("每日签到")
        freegoldcoinsadapter?.setNewData(selectList)
        freegoldcoinsadapter!!.setItemClickListener(object : FreeGoldCoinsAdapter.OnItemSSClickListener {
            override fun onItemClick() {
                // Taps within 1000 ms of the previous one are dropped.
                if (AppUtils.isFastClickWithin(1000)) return
                // The token is appended as a query string, so the result is only well formed when
                // the stored URL has no query of its own; a URL ending in /invite becomes
                // /invite?token= followed by the token.
                if (invitationUrl != null) {
                    routerService.routeToPath(
                        this@FreeGoldCoinsActivity, "/ui/webview", mapOf(
                            Pair("type", 1),
                            Pair("title", ""),
                            Pair("url", invitationUrl + "?token=" + loginService.getToken())
                        )
                    )
                }
            }

            // The large item closes the screen instead of opening anything.
            override fun onItemBigClick() {
                finish()
            }

            // Only fetches the records here; the dialog is built once they arrive.
            override fun onSignInClick() {
                getDataSignIn()
            }
        })
        // Runs once per view setup, independent of the sign-in requests.
        getNewModelLog()
    }

    private fun getNewModelLog() {
        val hashMap: MutableMap<String, Any> = HashMap()
        // The body is the JSON {"type":"2"}, with the value sent as a string, not a number.
        hashMap["type"] = "2"
        val strEntity: String = Gson().toJson(hashMap)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"),
            strEntity
        )
        // Uses getToken2, unlike getSettings, which uses getToken.
        webApi.getNewModelLog(loginService.getToken2(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    // The body stream is read here on the main thread, because observeOn moved
                    // delivery there.
                    val allData: NewModelLogEntity =
                        JSON.parseObject(response.string(), NewModelLogEntity::class.java)
                    if (allData.code == 0) {
                        val mapLog: MutableMap<String, Any> = HashMap()
                        mapLog["activation"] = "${loginService.client.nickname}"
                        // data "1" sends sign_in_new and "2" sends sign_in_old, each with the
                        // nickname under the key activation; any other value, or a non-zero code,
                        // sends nothing.
                        if (allData.data == "1") {
                            // 新客 1
                            CustomUMengLogManger.onEvent(
                                this@FreeGoldCoinsActivity,
                                "sign_in_new",
                                mapLog
                            )

                        } else if (allData.data == "2") {
                            // 老客 2
                            CustomUMengLogManger.onEvent(
                                this@FreeGoldCoinsActivity,
                                "sign_in_old",
                                mapLog
                            )
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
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
     * Fetches the user's sign-in records with a Retrofit enqueue, whose callbacks arrive on the
     * Android main thread, which getdata needs to build a dialog. A non-zero code shows the
     * server's message, and a failed call leaves no dialog.
     */
    @SuppressLint("SimpleDateFormat", "WrongConstant")
    private fun getDataSignIn() {
        webApi.getSign(loginService.getToken2(), loginService.getUserId())
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        // A missing body, as on an HTTP error status, leaves the dialog closed.
                        val signInJson = response.body()?.string() ?: return
                        Log.d("获取签到列表", signInJson)
                        val allData = JSON.parseObject(
                            signInJson,
                            SignInEntity::class.java
                        )
                        val data = allData.data
                        if (allData.code == 0) {
                            // A success reply must carry data.list; without it the !! throws here
                            // and no dialog is shown.
                            getdata(data?.list!!)
                        } else {
                            ToastUtils.make().show(allData.getMessage())
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {}
            })
    }

    /**
     * Builds the weekly sign-in dialog from the records, taken as the days in order. The list must
     * hold at least seven entries, since the two grids show subList(0, 4) and subList(4, 7).
     */
    @SuppressLint("WrongConstant", "SetTextI18n")
    private fun getdata(data: MutableList<SignInEntity.DataBean.ListBean>) {
        val signInDialog = Dialog(this, R.style.MyDialog)
        var v = LayoutInflater.from(this).inflate(R.layout.pop_attendance, null)
        signInDialog.setContentView(v)
        val signinday = v.findViewById<TextView>(R.id.signinday)
        val signinday2 = v.findViewById<TextView>(R.id.signinday2)
        // isMark counts signed days; isMarkEnable keeps the index of the last entry flagged as
        // signable today, or -1 if none is.
        var isMark = 0
        var isMarkEnable = -1
        // This pass clears both flags on every entry while counting, so the next steps can rewrite
        // them packed at the front.
        for (i in data.indices) {
            if (data[i].getisIsMark()) {
                isMark++
            }
            if (data[i].getisMarkEnable()) {
                isMarkEnable = i
                data[i].setisMarkEnable(false)
            }
            data[i].setisIsMark(false)
        }
        // Signed days are redrawn as the first isMark entries, wherever the server put them; marks
        // at 0, 1 and 3 with entry 5 signable give isMark 3, entries 0 to 2 marked and entry 3
        // signable.
        for (i in 0 until isMark) {
            data[i].setisIsMark(true)
        }

        // The signable flag moves to data[isMark], the first day after the signed ones, which
        // needs isMark below the list size.
        if (isMarkEnable > -1) {
            data[isMark].setisMarkEnable(true)
        }


        // Both labels show the count before today's sign-in; the click handler raises them by one.
        signinday.text = isMark.toString()
        signinday2.text = " $isMark "
        val appmsgrecyclerview = v.findViewById<RecyclerView>(R.id.signin_recyecler)
        appmsgrecyclerview.layoutManager = GridLayoutManager(this, 4)
        // Four days on the first row and three on the second, matching the span counts 4 and 3.
        val TestAdapter = FreeGoldTestAdapter.TestAdapter(R.layout.item_free_gold_test, data.subList(0, 4))
        appmsgrecyclerview.adapter = TestAdapter
        val signin_recyecler2 = v.findViewById<RecyclerView>(R.id.signin_recyecler2)
        signin_recyecler2.layoutManager = GridLayoutManager(this, 3)
        val TestAdapter2 = FreeGoldTestAdapter.TestAdapter2(R.layout.item_free_gold_test, data.subList(4, 7))
        signin_recyecler2.adapter = TestAdapter2
        val currentTime = System.currentTimeMillis()
        sdfDate.format(currentTime) // 获得当前日期
        // qiandao gates the button: it is true only while today is still signable and turns false
        // after one tap, so a second tap gets the already-signed toast with no new request.
        // isclick carries the day index passed to getSignIn.
        var qiandao = false
        var isclick = isMark
        val signIN = v.findViewById<Button>(R.id.button2)
        if (isMarkEnable > -1) {
            if (data[isMark].getisMarkEnable()) {
                signIN.setBackgroundResource(R.drawable.fabu_red_shape8)
                signIN.text = "签到"
                signIN.setTextColor(DensityUtils.getColor(R.color.white))
                qiandao = true
                isclick = isMark
            } else {
                signIN.setBackgroundResource(R.drawable.fabu_hui_shape8)
                signIN.text = "已签到"
                signIN.setTextColor(DensityUtils.getColor(R.color.white))
                qiandao = false
            }
        } else {
            signIN.setBackgroundResource(R.drawable.fabu_hui_shape8)
            signIN.text = "已签到"
            signIN.setTextColor(DensityUtils.getColor(R.color.white))
            qiandao = false
        }

        // The dialog switches to the signed look before the request goes out; getSignIn reports a
        // failure only by toast and does not roll this back.
        signIN.setOnClickListener {
            if (qiandao) {
                signIN.setBackgroundResource(R.drawable.fabu_hui_shape8)
                signIN.text = "已签到"
                signIN.setTextColor(DensityUtils.getColor(R.color.white))
                signinday.text = (isMark + 1).toString()
                signinday2.text = (isMark + 1).toString()
                qiandao = false
                // Each grid turns its signable entry into a signed one and redraws; the
                // isMarkEnable check always passes here, since qiandao is only set true when it is
                // above -1.
                for (i in TestAdapter.data.indices) {
                    if (isMarkEnable > -1) {
                        if (TestAdapter.data[i].getisMarkEnable()) {
                            TestAdapter.data[i].setisIsMark(true)
                            TestAdapter.data[i].setisMarkEnable(false)
                            TestAdapter.notifyDataSetChanged()
                        }
                    }
                }
                for (i in TestAdapter2.data.indices) {
                    if (isMarkEnable > -1) {
                        if (TestAdapter2.data[i].getisMarkEnable()) {
                            TestAdapter2.data[i].setisIsMark(true)
                            TestAdapter2.data[i].setisMarkEnable(false)
                            TestAdapter2.notifyDataSetChanged()
                        }
                    }
                }
                // isclick equals isMark, the zero-based index of the day just signed, and it
                // selects the reward dialog; the third day signed sends 2.
                getSignIn(isclick)
            } else {
                ToastUtils.make().show("今日已签到")
            }
        }
        val close = v.findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            signInDialog.dismiss()
        }
        //设置沉浸式
        val window1 = signInDialog.window
        // Translucent status and navigation flags let the dialog window draw behind the system
        // bars.
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window1.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        // Back press dismisses the dialog, as does the close icon wired above.
        signInDialog.setCancelable(true)
        val window = signInDialog.window
        window!!.setGravity(Gravity.CENTER)
        //设置填充
        window.decorView.setPadding(0, 0, 0, 0)
        //设置大小
        val lp = window.attributes
        // 324 by 408 dp, converted to pixels for the current screen density.
        lp.width = DensityUtils.dp2px(this, 324f) //设置内容宽度
        lp.height = DensityUtils.dp2px(this, 408f)
        window.attributes = lp
        signInDialog.show()

    }

    /**
     * Reward dialog shown after a successful sign-in. Indexes 0 to 5 set a title for days one to
     * six and their button opens the invitation page; 6 shows the chest image and its button opens
     * getDoubledataBig. An index above 6 also leads to that larger dialog but keeps the layout's
     * own title.
     */
    @SuppressLint("SetTextI18n")
    private fun getDoubledata(dataposition: Int) {
        val doubleDialog = Dialog(this, R.style.MyDialog)
        val v = LayoutInflater.from(this).inflate(R.layout.pop_attendance_double, null)
        doubleDialog.setContentView(v)
        val doubleSignIn = v.findViewById<Button>(R.id.button2)
        val close = v.findViewById<ImageView>(R.id.iv_double_close)
        close.setOnClickListener {
            doubleDialog.dismiss()
        }
        // Neither button branch has the fast-click guard used on the list and avatar.
        if (dataposition < 6) {
            doubleSignIn.setOnClickListener {
                if (invitationUrl != null) {
                    routerService.routeToPath(
                        this@FreeGoldCoinsActivity, "/ui/webview", mapOf(
                            Pair("type", 1),
                            Pair("title", ""),
                            Pair("url", invitationUrl + "?token=" + loginService.getToken())
                        )
                    )
                }
            }
        } else {
            doubleSignIn.setOnClickListener {
                getDoubledataBig()
            }
        }
        val title = v.findViewById<TextView>(R.id.title)
        val imageView = v.findViewById<ImageView>(R.id.imageView)
        // Only the title text varies for 0 to 5; the image and button text come from the layout
        // unless the index is 6.
        when (dataposition) {
            0 -> {
                title.text = "恭喜获得金币 X2"
            }
            1 -> {
                title.text = "恭喜获得金币 X3"
            }
            2 -> {
                title.text = "恭喜获得金币 X30"
            }
            3 -> {
                title.text = "恭喜获得金币 X8"
            }
            4 -> {
                title.text = "恭喜获得金币 X50"
            }
            5 -> {
                title.text = "恭喜获得金币 X8"
            }
            6 -> {
                title.text = "恭喜获得神秘宝箱"
                imageView.setImageResource(R.mipmap.icon_species_treasure_chest_big)
                doubleSignIn.text = "点击开启"
            }
        }
        //设置沉浸式
        val window1 = doubleDialog.window
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window1.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        doubleDialog.setCancelable(true)
        val window = doubleDialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = DensityUtils.dp2px(this, 324f)
            // Same width as the sign-in dialog but 272 dp high.
            lp.height = DensityUtils.dp2px(this, 272f)
            window.attributes = lp
        }
        doubleDialog.show()
    }

    /**
     * Follow-up for the seventh day: the main button opens the invitation page when the URL is
     * known.
     */
    @SuppressLint("SetTextI18n")
    private fun getDoubledataBig() {
        val doubleDialog = Dialog(this, R.style.MyDialog)
        val v = LayoutInflater.from(this).inflate(R.layout.pop_attendance_double_big, null)
        doubleDialog.setContentView(v)
        val doubleSignIn = v.findViewById<Button>(R.id.button2)
        doubleSignIn.setOnClickListener {
            if (invitationUrl != null) {
                routerService.routeToPath(
                    this@FreeGoldCoinsActivity, "/ui/webview", mapOf(
                        Pair("type", 1),
                        Pair("title", ""),
                        Pair("url", invitationUrl + "?token=" + loginService.getToken())
                    )
                )
            }
        }
        val lookagain = v.findViewById<Button>(R.id.lookagain)
        // This button closes the whole activity, not only the dialog, leaving any other open
        // dialogs to go with it.
        lookagain.setOnClickListener {
            finish()
        }

        //设置沉浸式
        val window1 = doubleDialog.window
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window1.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        doubleDialog.setCancelable(true)
        val window = doubleDialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = DensityUtils.dp2px(this, 324f)
            lp.height = DensityUtils.dp2px(this, 272f)
            window.attributes = lp
        }
        doubleDialog.show()
    }

    /**
     * Reads app settings for the current channel with getToken. Errors are left to BaseObserver
     * and keep the field as it was.
     */
    private fun getSettings() {
        webApi.getSettingsWithApkType(
            loginService.getToken(),
            AppConfigUtils.getChannel()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    // A failed response, null data or a null URL each leave an earlier
                    // invitationUrl in place.
                    if (response.isSuccess) {
                        val data = response.data ?: return
                        if (data.invitationUrl != null) {
                            invitationUrl = data.invitationUrl
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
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
     * Records today's sign-in by posting a JSON body that holds only user_id, with getToken2. Code
     * 0 opens the reward dialog for dataposition; a missing body, any other code or a failed call
     * shows the retry toast.
     */
    @SuppressLint("SetTextI18n")
    private fun getSignIn(dataposition: Int) {
        val hashMap: MutableMap<String, Any> = HashMap()
        hashMap["user_id"] = loginService.getUserId()
        val strEntity: String = Gson().toJson(hashMap)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=UTF-8"),
            strEntity
        )
        webApi.getSignIn(loginService.getToken2(), body).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>?,
                response: Response<ResponseBody?>
            ) {
                // Only read errors are caught here; they are printed and no toast is shown.
                try {
                    val responseBody = response.body()
                    if (responseBody == null) {
                        ToastUtils.make().show("签到失败，请重新签到")
                        return
                    }
                    val allData = JSON.parseObject(
                        responseBody.string(),
                        SignInEntity::class.java
                    )
                    val data = allData.data?.list
                    if (allData.code == 0) {
                        getDoubledata(dataposition)
                    } else {
                        ToastUtils.make().show("签到失败，请重新签到")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // If the request fails, the UI stays in the signed state that was set optimistically
            // in the dialog, and the user is told to sign in again.
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {
                ToastUtils.make().show("签到失败，请重新签到")
            }

        })
    }

    /**
     * Tapping the avatar card opens the invitation page, with the same 1000 ms tap guard and null
     * check as the list item.
     */
    @Click(resName= ["cv_avatar"])
    fun onInvite() {
        if (AppUtils.isFastClickWithin(1000)) return
        if (invitationUrl != null) {
            routerService.routeToPath(
                this@FreeGoldCoinsActivity, "/ui/webview", mapOf(
                    Pair("type", 1),
                    Pair("title", ""),
                    Pair("url", invitationUrl + "?token=" + loginService.getToken())
                )
            )
        }
    }

    companion object {
        private val logger = Logger.getLogger(FreeGoldCoinsActivity::class.java)
    }
}
