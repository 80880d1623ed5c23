/*
 * Shows a titled screen with a one-page tab pager, then asks the server which user model applies
 * and reports a matching analytics event. Once views are bound, initview sets up the back button,
 * the title, the tab indicator and the pager, and then starts the request. The request runs on the
 * io scheduler and its reply is handled on the main thread. Most of the portal callbacks are empty
 * overrides.
 */
package com.velrilia.ll.view.activity.home

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.velrilia.ll.entity.NewModelLogEntity
import com.velrilia.ll.manager.CustomUMengLogManger
import com.velrilia.ll.view.fragment.common.DelistingDateFragment
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.TabIndicatorDrawable
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport

import io.rong.callkit.R

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_delisting_story")
open class DelistingStoryActivity : PortalActivity() {
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    /**
     * Supplies both the token sent with the request and the client nickname attached to the event.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var routerService: IRouterManager

    @ViewById(resName = "vp_msg")
    lateinit var mVpMsg: ViewPager

    @ViewById(resName = "stl")
    lateinit var mStl: SlidingTabLayout

    /**
     * Holds one title for the single page. setViewPager pairs titles with pages, so its length has
     * to match getCount.
     */
    private val mTitles = arrayOf("最新")

    companion object {
        private val logger = Logger.getLogger(FreeGoldCoinsActivity::class.java)
    }

    /**
     * Posts the JSON body {"type":"3"} with the login token. Only a reply with code 0 and data "1"
     * or "2" logs an event; any other reply does nothing.
     */
    private fun getNewModelLog() {
        val paramsMap: MutableMap<String?, String?> = HashMap()
        paramsMap["type"] = "3"
        val gsonData = Gson().toJson(paramsMap)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gsonData)
        // Network work runs on io and onNext runs on the main thread, which the activity-bound
        // event call needs.
        webApi.getNewModelLog(loginService.token2, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    // response.string() reads the OkHttp body, which can be consumed only once, so
                    // the reply must be parsed from this single read.
                    val model =
                        com.alibaba.fastjson.JSON.parseObject<NewModelLogEntity>(
                            response.string(),
                            NewModelLogEntity::class.java
                        )
                    if (model.code == 0) {
                        val map: MutableMap<String?, String?> = HashMap()
                        // The current nickname is sent as the "activation" value with whichever
                        // event fires.
                        map["activation"] = loginService.client.nickname.toString()
                        if (model.data.equals("1")) {
                            CustomUMengLogManger.onEvent(this@DelistingStoryActivity, "delisting_new", map)
                        } else if (model.data.equals("2")) {
                            CustomUMengLogManger.onEvent(this@DelistingStoryActivity, "delisting_old", map)
                        }
                    }
                }
            })
    }

    /**
     * Order matters: the adapter must be set before setViewPager, and the request is sent last,
     * each time the views are bound.
     */
    @AfterViews
    fun initview() {
        setImmBar(false)
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "脱单故事"
        mTvTitleContent.setTextColor(DensityUtils.getColor(R.color.white))
        // The tab indicator is swapped for a TabIndicatorDrawable before the tabs are linked to
        // the pager.
        TabIndicatorDrawable.replaceDrawable(mStl, TabIndicatorDrawable())
        // Both branches return a fresh DelistingDateFragment, so the page is the same for any
        // position.
        mVpMsg.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                if (position == 0) {
                    return DelistingDateFragment()
                } else {
                    return DelistingDateFragment()
                }
            }

            override fun getCount(): Int {
                return 1
            }
        }
        // The tab layout reads the pager's adapter here, so this call must come after the adapter
        // is assigned.
        mStl.setViewPager(mVpMsg, mTitles)
        getNewModelLog()
    }

    /**
     * These portal callbacks have empty bodies, so they have no effect on this screen.
     */
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun showTitle(name: String) {

    }

    override fun createPortalMenu() {

    }

    /**
     * Empty here. It is open, so a subclass can act on the false passed from initview.
     */
    open fun setImmBar(isBlack: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
