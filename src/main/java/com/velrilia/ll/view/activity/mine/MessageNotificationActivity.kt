/*
 * Shows a paged list of notification rows fetched from the server, with pull-to-refresh and
 * load-more. initView wires the refresh layout so that each gesture sets page and calls
 * getMarriageSeekingInfo. That method's observer parses the JSON on the main thread, signs each
 * row's image URL, and then either rebuilds the adapter for page 1 or appends to it. page is state
 * shared by both gestures and both response paths: load-more raises it before the request, and a
 * failed or empty later page lowers it again. Tapping a row posts that row's two ids to
 * getupdateIsSee, whose success opens an IM conversation and flags the row as seen.
 */
package com.velrilia.ll.view.activity.mine

import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.MessageNotificationAdapter
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SeekingInfosEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_messagenotification")
open class MessageNotificationActivity : PortalActivity() {
    /**
     * Filled by injection and used for both server calls; must be set before the first refresh
     * runs.
     */
    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var imService: IImSupport

    @ViewById(resName = "srl_moment")
    lateinit var srl_moment: SmartRefreshLayout

    @ViewById(resName = "recycle_message")
    lateinit var recycle_message: RecyclerView

    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    /**
     * Null until the first non-empty page 1 arrives, and replaced by a new instance on every later
     * page-1 result.
     */
    var messagenotificationadapter: MessageNotificationAdapter? = null

    @Inject
    lateinit var routerService: IRouterManager
    private val stringsList: List<String> by lazy { ArrayList() }

    /**
     * 1-based page number sent with each list request; pull-to-refresh resets it to 1 and
     * load-more raises it before requesting.
     */
    @JvmField
    final var page = 1

    // shuaxin == 0 finishes a pull-to-refresh, any other value finishes a load-more
    private fun getMarriageSeekingInfo(context: Context, shuaxin: Int, limit: Int) {
        // The token, the current page and the page size go out on an IO thread, and the callbacks
        // run on the main thread so they can touch the views.
        webApi.getMarriageSeekingInfo(loginService.getToken2(), page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (shuaxin == 0) {
                        srl_moment.finishRefresh()
                    } else {
                        srl_moment.finishLoadMore()
                        // Undoes the increment made by the load-more listener, so the next
                        // load-more asks for the same page; e.g. a failure on page 3 leaves page
                        // at 2, and the retry requests 3 again.
                        if (page > 1) {
                            page--
                        }
                    }
                }

                override fun onNext(response: ResponseBody) {
                    super.onNext(response)
                    if (shuaxin == 0) {
                        srl_moment.finishRefresh()
                    } else {
                        srl_moment.finishLoadMore()
                    }
                    // The body can be read only once, so it is parsed here and not read again
                    // elsewhere.
                    var seekingInfosEntity =
                        JSON.parseObject(response.string(), SeekingInfosEntity::class.java)
                    if (seekingInfosEntity.code == 0) {
                        if (seekingInfosEntity.data != null) {
                            if (seekingInfosEntity.data!!.size > 0) {
                                for (bean in seekingInfosEntity.data!!) {
                                    // A null image path is replaced with an empty string before
                                    // signing, so the adapter only receives signed values.
                                    bean!!.userArt = ossService.signImageUrl(
                                        bean.userArt ?: ""
                                    )
                                }
                                // Page 1 means a refresh: a new adapter and layout manager replace
                                // the old ones, which drops every row loaded earlier.
                                if (page == 1) {
                                    messagenotificationadapter = MessageNotificationAdapter(null)
                                    var layoutManager = LinearLayoutManager(context)
                                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                                    recycle_message.layoutManager = layoutManager
                                    recycle_message.adapter = messagenotificationadapter
                                    messagenotificationadapter?.setNewData(seekingInfosEntity.data)
                                    recycle_message.visibility = View.VISIBLE
                                    ll_nothing.visibility = View.GONE
                                } else {
                                    if (messagenotificationadapter != null) {
                                        // Later pages are appended to the existing rows rather
                                        // than replacing them.
                                        messagenotificationadapter!!.addData(seekingInfosEntity.data!!)
                                        messagenotificationadapter!!.notifyDataSetChanged()
                                    }
                                }

                                // Re-registered after each non-empty page. The lambda reads the
                                // row from the adapter's current data, so position indexes the
                                // merged list across all loaded pages.
                                messagenotificationadapter!!.setOnItemClickListener { adapter, view, position ->
                                    var marriage_user_id =
                                        (messagenotificationadapter!!.data.get(position) as SeekingInfosEntity.DataBean).marriage_user_id!!
                                    var marriage_seeking_id =
                                        (messagenotificationadapter!!.data.get(position) as SeekingInfosEntity.DataBean).marriage_seeking_id
                                    getupdateIsSee(position, marriage_user_id, marriage_seeking_id!!)
                                }
                            } else {
                                // An empty page beyond the first means the end of the list: page
                                // steps back so load-more can retry, and a toast is shown. An
                                // empty first page switches to the empty-state view.
                                if (page > 1) {
                                    page--
                                    ToastUtils.make().show("没有更多数据了")
                                } else {
                                    recycle_message.visibility = View.GONE
                                    ll_nothing.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            if (page > 1) {
                                page--
                                ToastUtils.make().show("没有更多数据了")
                            } else {
                                recycle_message.visibility = View.GONE
                                ll_nothing.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // A non-zero code is handled like an empty page: roll back on later pages,
                        // or show the empty state on page 1.
                        if (page > 1) {
                            page--
                            ToastUtils.make().show("没有更多数据了")
                        } else {
                            recycle_message.visibility = View.GONE
                            ll_nothing.visibility = View.VISIBLE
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
     * Sends the row's user id and seeking id as a JSON object. Only a successful response changes
     * the row, so a failed call leaves it unseen and opens no conversation.
     */
    fun getupdateIsSee(position: Int, marriage_user_id: String, marriage_seeking_id: String) {
        var hashMap = HashMap<String, String>()
        hashMap.put("marriage_user_id", marriage_user_id)
        hashMap.put("marriage_seeking_id", marriage_seeking_id)
        var json = Gson().toJson(hashMap)
        var body =
            RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)
        webApi.getupdateIsSee(loginService.getToken2(), body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    // The body is read and dropped without checking its content, so any onNext
                    // counts as success.
                    responseBody.string()
                    // The chat opens with the same user id that was sent in the request.
                    imService.startConversation(
                        this@MessageNotificationActivity,
                        marriage_user_id
                    )
                    (messagenotificationadapter!!.data[position] as SeekingInfosEntity.DataBean).isSee =
                        1
                    messagenotificationadapter!!.notifyItemChanged(position)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
            })
    }

    @AfterViews
    fun initView() {
        // The back button just finishes the activity.
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "留言通知"
        // Starts the first load through the refresh path, so page 1 is fetched without a user
        // gesture.
        srl_moment.autoRefresh()
        // first listener reloads from page 1, second one loads the next page
        srl_moment.setOnRefreshListener {
            // Reset before the request so the response takes the rebuild branch in onNext.
            page = 1
            var context = srl_moment.context
            getMarriageSeekingInfo(context, 0, limit)
        }
        srl_moment.setOnLoadMoreListener {
            // Raised before the request; the response handlers lower it again if that page fails
            // or comes back empty.
            page++
            var context = srl_moment.context
            getMarriageSeekingInfo(context, 1, limit)
        }
    }

    /**
     * Page size sent with every list request. It is read only inside the listeners, after
     * construction, so declaring it below initView is fine.
     */
    private val limit = 20
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * These overrides have empty bodies, so calls from PortalActivity to these hooks do nothing on
     * this screen.
     */
    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun createPortalMenu() {

    }

    public override fun onResume() {
        super.onResume()
    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {
    }

    override fun showTitle(name: String) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    companion object {
        private val logger = Logger.getLogger(MessageNotificationActivity::class.java)
    }
}
