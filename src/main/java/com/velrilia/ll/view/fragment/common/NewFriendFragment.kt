/*
 * Shows a refreshable list of incoming friend requests and lets the user accept or reject each one
 * or open the sender's profile. Loading and request handling go through the injected presenter,
 * which reports back via onFriendChanged and onHandleFriendComplete. The presenter is bound in
 * onCreateView and released in onDestroy, and initView starts the first load.
 */
package com.velrilia.ll.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.adapter.NewFriendAdapter
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.AddFriendResponse
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.INewFriendPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.INewFriendActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
open class NewFriendFragment : BaseTabFragment(), INewFriendActivity ,  View.OnClickListener, AdapterView.OnItemClickListener {
    companion object {
        private val logger = Logger.getLogger(NewFriendFragment::class.java)
    }

    @Inject
    lateinit var friendPresenter: INewFriendPresenter

    @Inject
    lateinit var  routerService: IRouterManager

    lateinit var srl_new_friend: SmartRefreshLayout

    lateinit var rv_new_friend: RecyclerView

    /**
     * The adapter keeps this exact list, so updates change its contents in place and never assign
     * a new list.
     */
    private val friendList: MutableList<AddFriendResponse> by lazy {
        mutableListOf()
    }

    /**
     * Built lazily, on first use in initView, because requireContext throws before the fragment is
     * attached.
     */
    private val friendAdapter: NewFriendAdapter by lazy {
        val adapter = NewFriendAdapter(requireContext(), friendList)
        adapter.setItemClickListener(object : NewFriendAdapter.ItemClickListener{
            override fun onAvatarClick(position: Int, bean: AddFriendResponse) {
                // The sender's send_id is passed as targetId to the personal detail route.
                routerService.routeToPath(activity , "ui/personal/detail" , mapOf("targetId" to bean.send_id))
            }

            override fun onHandleRequest(position: Int, agree: Boolean) {
                // Position indexes friendList, which matches the adapter's rows; the presenter
                // reports the outcome through onHandleFriendComplete.
                friendPresenter.handleRequest(friendList[position] , agree)
            }
        })
        adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is bound before the layout is built, so it is ready when initView asks it
        // to load.
        friendPresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        friendPresenter.onDestroy(this)
    }

    override fun initView(root: View?) {
        // Requires a non-null root; a null one throws here.
        srl_new_friend = root!!.findViewById(R.id.srl_new_friend)
        rv_new_friend = root!!.findViewById(R.id.rv_new_friend)
        val manager = LinearLayoutManager(context)
        rv_new_friend.layoutManager = manager
        rv_new_friend.adapter = friendAdapter
        srl_new_friend.setOnRefreshListener {
            // Pull-to-refresh and the first load both call requestNewFriend with true.
            friendPresenter.requestNewFriend(true)
        }
        friendPresenter.requestNewFriend(true)
    }

    override fun onFriendChanged(friendList: MutableList<AddFriendResponse>) {
        // Clear then addAll replaces the contents while keeping the list the adapter holds.
        this.friendList.clear()
        this.friendList.addAll(friendList)
        friendAdapter.notifyDataSetChanged()
        // Ends the refresh animation for both pull-triggered and initial loads.
        srl_new_friend.finishRefresh()
    }

    override fun onHandleFriendComplete(success: Boolean) {
        showToast(if(success) "好友请求处理完成" else "好友请求失败")
        // Reloads after success or failure alike, so the list follows the presenter's latest data.
        friendPresenter.requestNewFriend(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_friend
    }

    override fun getLogTag(): String {
        // Class.toString gives the name with a "class " prefix.
        return NewFriendFragment::class.java.toString()
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }

    override fun registerPortalMenu() {
    }

    override fun onClick(v: View?) {
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }
}
