/*
 * Shows the user's dislike list in a pull-to-refresh RecyclerView, driven entirely by the injected
 * presenter. The presenter is attached in onCreate and detached in onDestroy; initView wires the
 * refresh and load-more gestures and asks for the first page. Results come back through
 * onListResponse and onMoreListResponse, which feed the adapter. Removal is two-step: the
 * adapter's remove callback stores the row index in position and calls the presenter, and
 * onRemoveBlacklist later drops that stored row when the presenter reports success.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.adapter.ListBlackAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.DislikeItemEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IDislikePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IBlackListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_dislike_list")
open class DislikeListActivity : PortalActivity(), IBlackListActivity {

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var blackPresenter: IDislikePresenter

    @ViewById(resName = "rv_black_list")
    lateinit var rv_black_list: RecyclerView
    @ViewById(resName = "srl_black")
    lateinit var srl_black: SmartRefreshLayout
    @ViewById(resName = "ll_nothing")
    lateinit var ll_nothing: LinearLayout
    /**
     * Holds -1 until the first remove click. onRemoveBlacklist reads it because the result
     * callback carries no index.
     */
    var position: Int = -1

    /**
     * The same list object is handed to the adapter and is indexed by the click callbacks below.
     */
    val blackList: MutableList<DislikeItemEntity> by lazy {
        mutableListOf<DislikeItemEntity>()
    }

    /**
     * Built lazily, so it exists only once initView assigns it to the RecyclerView.
     */
    private val adapter: ListBlackAdapter by lazy {
        ListBlackAdapter(this, blackList).apply {
            setItemClickListener(object : ListBlackAdapter.OnItemClickListener {
                // Opens the personal detail route for the tapped row, passing that row's uid as
                // targetId.
                override fun onAvatar(position: Int) {
                    routerService.routeToPath(this@DislikeListActivity, "ui/personal/detail",
                            mapOf(Pair("targetId", blackList[position].uid))
                    )
                }

                override fun onRemove(position: Int) {
                    // Recorded before calling the presenter so the asynchronous result can find
                    // the row again.
                    this@DislikeListActivity.position = position

                   blackPresenter.remove(blackList[position])
                }

            })
        }
    }

    @AfterViews
    fun initView() {
        createCenterTitle("\u4e0d\u559c\u6b22\u540d\u5355")

        // pull to refresh reloads the list
        srl_black.setOnRefreshListener {
            blackPresenter.requestDislikeList()
        }
        // loading more fetches the next page
        srl_black.setOnLoadMoreListener {
            blackPresenter.getMoreDislikeList()
        }
        val manager = TheLinearLayoutManager(this)
        rv_black_list.layoutManager = manager
        rv_black_list.adapter = adapter
        // Initial load, issued after the listeners are set so the same path serves first load and
        // pull-to-refresh.
        blackPresenter.requestDislikeList()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blackPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        blackPresenter.onDestroy(this)
    }

    override fun onListResponse(list: MutableList<DislikeItemEntity>) {
        srl_black.finishRefresh()
        // An empty response leaves the placeholder's visibility as it was.
        if (list.isNotEmpty()) {
            ll_nothing.visibility = View.GONE
        }
        // A refresh replaces the contents rather than appending to them.
        blackList.clear()
        adapter.addData(list)
    }

    /**
     * Load-more appends the next page after the existing rows without clearing.
     */
    override fun onMoreListResponse(list: MutableList<DislikeItemEntity>) {
        srl_black.finishLoadMore()

        adapter.addData(list)
    }

    override fun onRemoveBlacklist(data: Boolean?) {
        if (data!!) {
            showToast("\u79fb\u9664\u6210\u529f")
            adapter.removeData(position)
            // When the last row is removed, the placeholder is shown again.
            if (blackList.size == 0) {
                ll_nothing.visibility = View.VISIBLE
            }
        }
    }

    /**
     * These PortalActivity hooks are not used by this screen and are left as no-ops.
     */
    override fun createPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
    }

    override fun showTitle(name: String) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }
}
