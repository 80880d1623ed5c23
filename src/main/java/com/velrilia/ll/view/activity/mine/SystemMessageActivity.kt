/*
 * Shows the list of system messages in a RecyclerView. onCreate binds the presenter and asks it to
 * clear the unread state. After the views are bound, initView attaches the adapter and requests
 * the list. The presenter answers through onListResponse, which refills the list object shared
 * with the adapter and refreshes the view. The portal-related callbacks are left empty.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.adapter.ListMessageAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.SystemMessage
import com.pridedex.interfaces.presenter.ISystemMessagePresenter
import com.pridedex.interfaces.view.ISystemMessageActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_system_message")
open class SystemMessageActivity : PortalActivity(), ISystemMessageActivity {

    @ViewById(resName = "rv_message_list")
    protected lateinit var rv_message_list: RecyclerView

    @Inject
    protected lateinit var systemPresenter: ISystemMessagePresenter

    /**
     * The adapter keeps this exact list instance, so the list must be changed in place and never
     * reassigned.
     */
    private val messageList: MutableList<SystemMessage> by lazy {
        mutableListOf<SystemMessage>()
    }

    /**
     * Created lazily on first access in initView, wrapping messageList.
     */
    private val adapter: ListMessageAdapter by lazy {
        ListMessageAdapter(this@SystemMessageActivity, messageList)
    }

    @AfterViews
    fun initView() {
        createCenterTitle("系统消息")

        val layoutManager = TheLinearLayoutManager(this@SystemMessageActivity)
        rv_message_list.layoutManager = layoutManager
        rv_message_list.adapter = adapter
        systemPresenter.requestSystemList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        systemPresenter.onCreate(this)

        // Unread state is cleared on entry, before the list has been fetched in initView.
        systemPresenter.clearUnRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        systemPresenter.onDestroy(this)
    }

    override fun onListResponse(list: List<SystemMessage>) {
        // Replaces the contents rather than appending. For example, 5 old items followed by a
        // response of 3 leaves 3 items.
        messageList.clear()
        messageList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * These portal callbacks are intentionally empty because this screen has no portal menu, title
     * or unread badge handling.
     */
    override fun onPortletMenuItemClick(
            menuItem: MenuItem,
            portlet: String,
            portletMenuItem: PortalMenuItem
    ) {

    }

    override fun createPortalMenu() {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun showTitle(name: String){

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean){

    }
}
