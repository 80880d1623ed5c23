/*
 * Hosts the message tab, and on first creation embeds a conversation list child fragment. It also
 * wires an online-notice card that routes to an online screen once a certification check passes. A
 * presenter is bound in onCreateView and released in onDestroy. Lifecycle hooks drive the rest:
 * resume refreshes private unread counts and card visibility, first visibility asks the presenter
 * to update the system user, and tab switches fetch settings. Online results come back through
 * responseOnline, which rewrites the card text and restarts its animations, keeping the animation
 * handles so the next response can stop them first.
 */
package com.velrilia.ll.view.fragment.message

import com.jeremyliao.liveeventbus.LiveEventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.velrilia.ll.R
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IMessagePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IConversationDbSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.view.IMessageFragment
import javax.inject.Inject
import org.androidannotations.annotations.EFragment
import org.apache.log4j.Logger

@EFragment
class MessageFragment : BaseTabFragment(), IMessageFragment {

    @Inject
    protected lateinit var imService: IImSupport

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var messagePresenter: IMessagePresenter

    @Inject
    protected lateinit var conversationDbService: IConversationDbSupport

    @Inject
    protected lateinit var routerService: IRouterManager

    @Inject
    protected lateinit var checkService: ICheckSupport

    @Inject
    protected lateinit var notificationService: INotificationSupport


    /**
     * Only assigned when savedInstanceState is null, so after recreation it stays null even though
     * the child fragment manager holds the earlier instance.
     */
    private var conversationListFragment: CustomConversationListFragment? = null

    private lateinit var tv_online_notify_text: TextView

    private lateinit var cv_online_notify: CardView

    private lateinit var iv_online_notify_icon: ImageView

    /**
     * Handles to the running icon and text animations, kept so responseOnline can stop them before
     * starting new ones or when the list is empty.
     */
    private var iconRope: YoYo.YoYoString? = null

    private var textRope: YoYo.YoYoString? = null

    override fun getLogTag(): String =
        MessageFragment::class.java.toString()

    companion object {
        @JvmStatic
        private val logger = Logger.getLogger(MessageFragment::class.java)!!
    }

    override fun registerPortalMenu() {
    }


    private fun showOnlineView() {
        // Hides the card when sex equals 2; nothing in this class makes it visible again, so once
        // hidden it stays hidden for this view.
        if (loginService.sex == 2) {
            cv_online_notify.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipping the replace when state is restored avoids adding a second conversation list on
        // top of the one already in the child fragment manager.
        if (savedInstanceState == null) {
            conversationListFragment = CustomConversationListFragment()
            childFragmentManager.beginTransaction().replace(R.id.fl_conversation_container, conversationListFragment!!).commit()
        }
    }

    override fun initView(root: View?) {
        // showOnlineView and responseOnline touch these lateinit views, so they depend on initView
        // having run first.
        cv_online_notify = root!!.findViewById(R.id.cv_online_notify)
        tv_online_notify_text = root.findViewById(R.id.tv_online_notify_text)
        iv_online_notify_icon = root.findViewById(R.id.iv_online_notify_icon)
        cv_online_notify.setOnClickListener {
            // When the check fails the click does nothing and no routing happens.
            if (!checkService.checkRealCertify()) {
                return@setOnClickListener
            }
            routerService.routeToPath(requireContext(), "ui/online")
        }
    }

    override fun onUpdateUnread(unread: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the presenter before delegating to the base onCreateView; onDestroy releases the
        // same binding.
        messagePresenter.onCreate(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        messagePresenter.onDestroy(this)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initMessageView();
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Posts true on this bus key every time the fragment resumes as a tab.
        LiveEventBus.get<Boolean>("key_clear_notify").post(true)
    }

    override fun onResume() {
        super.onResume()
        showOnlineView()
        imService.updatePrivateUnRead()
    }

    override fun onSwitchTab() {
        messagePresenter.getSettings()
        showOnlineView()
    }


    override fun responseOnline(list: List<ClientEntity>) {
        val haveOnline = list.isNotEmpty()
        if (haveOnline) {
            // Only the first entry's nickname is shown. Old animations are stopped before a 1200
            // ms swing repeated twice starts on the icon and a 1000 ms fade-in starts on the text.
            tv_online_notify_text.text = "${list[0].nickname} 刚刚登录了"
            iconRope?.stop(true)
            textRope?.stop(true)
            iconRope = YoYo.with(Techniques.Swing).duration(1200).repeat(2).playOn(iv_online_notify_icon)
            textRope = YoYo.with(Techniques.FadeInDown).duration(1000).playOn(tv_online_notify_text)

        } else {
            tv_online_notify_text.text = "最近未有用户登录"
            // An empty list stops any running animations without starting new ones, leaving the
            // static text.
            iconRope?.stop(true)
            textRope?.stop(true)
        }
    }

    private fun initMessageView() {
        messagePresenter.updateSystemUser()
    }

    override fun onFragmentPause() {
        super.onFragmentPause();

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_message
}
