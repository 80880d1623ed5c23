/*
 * Fragment that lists a user's moments vertically, loads them through the injected presenter and
 * deletes one after a confirmation popup. The presenter is attached in onCreate and detached in
 * onDestroy. Each onResume asks it to refresh for id, and the result returns through
 * onRefreshComplete. A tap on an item routes to the video player with that moment's data.
 */
package com.velrilia.ll.view.fragment.common

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.R
import com.velrilia.ll.adapter.MomentAdapter
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.presenter.IMomentPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IMomentActivity
import javax.inject.Inject
import org.androidannotations.annotations.EFragment

@EFragment
open class MomentFragment : FilterFragment(), IMomentActivity {

  @Inject
  lateinit var momentPresenter: IMomentPresenter

  lateinit var rv_moment: RecyclerView
  lateinit var tv_nothing: TextView

  // 当前用户 类型
  var userType: Int = 0

  // 线性布局
  private val linearLayoutManager by lazy {
    TheLinearLayoutManager(requireContext()).apply {
      orientation = RecyclerView.VERTICAL
    }
  }
  // 动态集合
  internal val momentList by lazy { mutableListOf<MomentEntity>() }
  // 动态适配器
  private val momentAdapter by lazy {
    // Lazy, so userType is read on first access, which happens in initView; set userType before
    // the view is built or the adapter keeps the old value.
    MomentAdapter(requireContext(), userType, momentList, true).apply {
      setItemClickListener(object : MomentAdapter.OnItemClickListener {
        override fun onMoreMoment() {

        }

        override fun onItemDelete(friendCircleId: String) {
          XPopup.Builder(requireContext()).showConfirmDialog(
            "温馨提示",
            "删除该动态？",
            "取消",
            "删除",
            {
              // The loading indicator is shown before the presenter call; the presenter's answer
              // comes back through onDeleteComplete.
              startLoading("正在删除..")
              momentPresenter.deleteMoment(friendCircleId)
            },
            {},
            false
          ).show()
        }

        override fun onItemClick(position: Int, isVideo: Boolean) {
          // Ignores positions past the end of the current list, e.g. position 5 when momentList
          // holds 5 items.
          if (position > momentList.size - 1) return
          val videoUrl = momentList[position].video
          routerService.routeToPath(requireContext(), "ui/video/play", mapOf(
            "url" to videoUrl,
            "targetId" to id, //用户Id
            "videoId" to momentList[position].id, //视频Id
            "hasLiked" to momentList[position].has_liked //是否点赞过
          ))
        }
      })
    }
  }

  var id: String? = ""
  var nickname: String? = ""

  @Inject
  lateinit var routerService: IRouterManager

  override fun getLayoutId(): Int {
    return R.layout.fragment_moment
  }

  override fun initView(root: View?) {
    // With a null root nothing is bound, so rv_moment and tv_nothing stay uninitialized.
    root ?: return
    rv_moment = root.findViewById(R.id.rv_moment)
    rv_moment.layoutManager = linearLayoutManager
    rv_moment.adapter = momentAdapter
    tv_nothing = root.findViewById(R.id.tv_nothing)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    momentPresenter.onCreate(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    momentPresenter.onDestroy(this)
  }

  override fun onRefreshComplete(moments: List<MomentEntity>?, success: Boolean, message: String) {
    // A failure or a null list shows the message. A successful empty list changes nothing. A
    // non-empty list hides the placeholder and replaces the old items.
    if (success && moments != null) {
      if (moments.isNotEmpty()) {
        tv_nothing.visibility = View.GONE
        // 清空集合
        momentList.clear()
        // 添加数据
        momentAdapter.addData(moments)
      }
    } else showToast(message)
  }

  override fun onDeleteComplete(success: Boolean, message: String) {

  }

  override fun onLoadMoreComplete(moments: List<MomentEntity>?, success: Boolean, message: String) {

  }


  /**
   * 刷新页面
   */
  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to the page reloads it; the !! throws if id was set to
    // null.
    momentPresenter.refreshMoment(id!!)
  }
}
