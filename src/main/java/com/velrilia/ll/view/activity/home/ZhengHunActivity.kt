/*
 * Shows the marriage-notice board and the user's own notices as two swipeable tabs, plus buttons
 * that route to the publish and replies screens. On each resume it fetches the newest replies,
 * counts the unseen ones and shows that count as a badge on the replies button, hiding the badge
 * when there are none or the response is not usable.
 */
package com.velrilia.ll.view.activity.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.flyco.tablayout.SlidingTabLayout
import com.velrilia.ll.view.fragment.common.MyMarriageFragment_
import com.velrilia.ll.view.fragment.common.SquareFragment_
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.entities.SeekingInfosEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * 征婚: the marriage board (all notices) and my own notices under two tabs, with buttons to
 * publish a notice and to read the replies to mine; the replies button shows how many are unseen.
 */
@EActivity(resName = "activity_zheng_hun")
open class ZhengHunActivity : CommonActivity() {

    companion object {
        private val logger = Logger.getLogger(ZhengHunActivity::class.java)

        // The unseen count is taken from the newest replies only.
        private const val NOTICE_LIMIT = 100
    }

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @ViewById(resName = "stl")
    lateinit var mStl: SlidingTabLayout

    @ViewById(resName = "vp_msg")
    lateinit var mVpMsg: ViewPager

    @ViewById(resName = "tv_msg_number")
    lateinit var mTvMsgNumber: TextView

    @ViewById(resName = "linear_publish")
    lateinit var mLinearPublish: LinearLayout

    @ViewById(resName = "rela_msg_nor")
    lateinit var mRelaMsgNor: RelativeLayout

    @ViewById(resName = "tv_black")
    lateinit var mTvBlack: ImageView

    /**
     * Tab labels in order; getItem maps position 0 to the square and every other position to my
     * notices, so this order must match that mapping.
     */
    private val titles = arrayOf("征婚广场", "我的征婚")

    @AfterViews
    fun initView() {
        // The adapter builds each page's fragment when the pager first needs it; the page count
        // comes from titles, so adding a label without changing getItem yields another my-notices
        // page.
        mVpMsg.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) SquareFragment_() else MyMarriageFragment_()
            }

            override fun getCount(): Int = titles.size
        }
        mStl.setViewPager(mVpMsg, titles)
        mTvBlack.setOnClickListener { finish() }
        mLinearPublish.setOnClickListener { routerService.routeToPath(this, "ui/list/publishzhenghun") }
        mRelaMsgNor.setOnClickListener { routerService.routeToPath(this, "ui/list/messagezhenghun") }
        // The badge starts hidden and is shown only once a fetch finds unseen replies.
        mTvMsgNumber.visibility = View.GONE
    }

    /**
     * Refetching on every resume keeps the badge current after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        loadUnseenCount()
    }

    private fun loadUnseenCount() {
        // Page 1 of up to NOTICE_LIMIT entries is fetched on an IO thread, and the result is
        // delivered on the main thread, where the badge view may be touched.
        webApi.getMarriageSeekingInfo(loginService.getToken2(), 1, NOTICE_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onNext(t: ResponseBody) {
                    super.onNext(t)
                    val entity = JSON.parseObject(t.string(), SeekingInfosEntity::class.java)
                    // A response with code 0 and three entries whose isSee is 0 yields 3; any
                    // other code, a null entity or null data yields 0.
                    val unseen = if (entity?.code == 0) entity.data?.count { it.isSee == 0 } ?: 0 else 0
                    if (unseen > 0) {
                        // Counts above 99 are capped in the label: 7 shows as 7, while 100 shows
                        // as 99+.
                        mTvMsgNumber.text = if (unseen > 99) "99+" else unseen.toString()
                        mTvMsgNumber.visibility = View.VISIBLE
                    } else {
                        mTvMsgNumber.visibility = View.GONE
                    }
                }
            })
    }
}
