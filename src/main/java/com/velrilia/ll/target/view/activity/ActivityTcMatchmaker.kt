/*
 * Lists users that the view model returns for the current login and lets the user open a profile
 * or chat with a fixed matchmaker account. initView injects the support services, builds the
 * adapter, then requests the list; the success observer fills the adapter, so the adapter must
 * exist before a result arrives.
 */
package com.velrilia.ll.target.view.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivityTcMatchmakerBinding
import com.velrilia.ll.target.adapter.TcVipUserAdapter
import com.velrilia.ll.target.model.TcViewModel
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import javax.inject.Inject

/**
 * 陌生人月卡（年卡）红娘
 */
@Route(path = "/Common/TcMatchmaker")
class ActivityTcMatchmaker : BaseMVVMActivity<ActivityTcMatchmakerBinding, TcViewModel>() {

    @Inject
    lateinit var iLoginSupport : ILoginSupport
    @Inject
    lateinit var imSupport : IImSupport
    @Inject
    lateinit var routerService : IRouterManager

    /**
     * Lateinit and used by the success observer, so reading it before initView assigns it throws.
     */
    private lateinit var tcVipUserAdapter : TcVipUserAdapter

    override fun initObserver() {
        mViewModel.onRequestStrangersSuccessEvent.observe(this, Observer {
            // A null result leaves the current list unchanged.
            if (it != null) {
                tcVipUserAdapter.setNewData(it.list)
            }
        })

        mViewModel.onRequestStrangersFailedEvent.observe(this, Observer {
        })
    }


    override fun initView(root: View) {
        // Must run first: the lateinit injected fields throw if read before this fills them, and
        // iLoginSupport is read just below.
        ComponentUtils.inject(this)

        tcVipUserAdapter = TcVipUserAdapter()
        tcVipUserAdapter.setOnTcVipUserClickListener(object : TcVipUserAdapter.OnTcVipUserClickListener {
            override fun onItemClick(pos: Int, clientEntity: ClientEntity) {
                // Opens the profile route with the tapped user's id passed as "targetId".
                routerService.routeToPath(this@ActivityTcMatchmaker, "ui/personal/detail", mapOf("targetId" to clientEntity.id))
            }
        })

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = tcVipUserAdapter

        // 查询用户信息
        mViewModel.requestStrangers(iLoginSupport.userId)
    }

    override fun initViewListener() {
        mBinding.llToolbar.ivBack.setOnClickListener { finish() }
        mBinding.dtvOne.setOnClickListener {
            // Starts an IM conversation with the constant matchmaker id, not with a listed user.
            imSupport.startConversation(this, TheConstants.AppKey.MATCHMAKER_ID)
        }
    }

    override fun initData() {
    }
}
