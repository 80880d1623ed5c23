/*
 * Extends the messaging library's conversation list with custom filtering, online-status
 * decoration and automatic room removal. The custom view model's conversation list, notice and
 * refresh-event live data feed three observers in subscribeUi. The list observer sorts and filters
 * conversations, pushes them to the adapter and then, depending on the login service, starts an
 * online-status request or a removal pass. Both of these are throttled by timestamps kept in
 * fields. A five-tick interval timer, restarted on every reload, ends a refresh that is still
 * spinning. onCreate must inject webApi, loginService and imSupport before any observer reads
 * them, since they are lateinit.
 */
package com.velrilia.ll.view.fragment.message

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.velrilia.ll.view.viewmodel.CustomConversationListViewModel
import com.velrilia.ll.utils.DateUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.base.CommonObserver
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.OnlineStatusEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.OnClearHistoryMessageListener

import io.rong.common.RLog
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.model.NoticeContent
import io.rong.imkit.widget.refresh.api.RefreshLayout
import io.rong.imkit.widget.refresh.constant.RefreshState
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import okhttp3.MediaType
import okhttp3.RequestBody

import org.androidannotations.annotations.EFragment

@EFragment
class CustomConversationListFragment : ConversationListFragment() {

  /**
   * Time of the last clearHarassmentList pass. A value of 0 means no pass has run, so the first
   * call is never throttled.
   */
  private var requestMessageTime = 0L
  /**
   * Time of the last online-status request. A value of 0 means no request has been made yet.
   */
  private var requestOnlineStatusTime = 0L

  /**
   * Subscription of the refresh timer. It is replaced each time startRefreshTimeCount runs.
   */
  private var disposable: Disposable? = null
  /**
   * Subscription of the pending online-status request. It is disposed before a new request starts,
   * so at most one response is handled.
   */
  private var onlineStatusDisposable: Disposable? = null
  /**
   * Last list passed to getOnlineStatus. Its reference is compared in onNext so that a response
   * for an older list does not overwrite the adapter.
   */
  private var latestStatusList: List<BaseUiConversation?>? = null

  @Inject
  lateinit var webApi: WebApi

  @Inject
  lateinit var loginService: ILoginSupport

  @Inject
  lateinit var imSupport: IImSupport

  private val mainScope by lazy {
    MainScope()
  }

  /**
   * Replaces the base view model with CustomConversationListViewModel, then loads the list and
   * starts the timer before attaching the observers.
   */
  override fun subscribeUi() {
    mConversationListViewModel = ViewModelProvider(this).get(
      CustomConversationListViewModel::class.java
    )
    mConversationListViewModel.getConversationList(false, false, 0)
    startRefreshTimeCount()
    val conversationListLiveData = mConversationListViewModel.conversationListLiveData
    conversationListLiveData.observe(viewLifecycleOwner, { conversationList ->
      val logTag = "TAG"
      RLog.d(logTag, "conversation list onChanged.")
      // While the list is scrolling, only delayRefresh is set and the adapter keeps its current
      // items.
      if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
        // the system user's conversation stays on top
        val sortList =
          conversationList.sortedByDescending { it.mCore.targetId == AppUtils.getSystemUserId() }
        val resultList = mutableListOf<BaseUiConversation>()
        sortList.forEach {
          // A null objectName is checked as an empty string. Only conversations accepted by
          // checkMessage are kept.
          val name = it.mCore.objectName ?: ""
          if (imSupport.checkMessage(name)) {
            resultList.add(it)
          }
        }

        // The filtered list is shown right away. getOnlineStatus may set it again later, once
        // draft values are filled in.
        mAdapter.setDataCollection(resultList)

        if (loginService.isRealFemalePeople) {
          getOnlineStatus(resultList)
        }
        if (loginService.sex == 1) {
          clearHarassmentList(resultList)
        }
      } else {
        delayRefresh = true
      }
    })
    val noticeContentLiveData = mConversationListViewModel.noticeContentLiveData
    noticeContentLiveData.observe(viewLifecycleOwner, { content: NoticeContent? ->
      if (mNoticeContainerView.visibility == View.GONE) {
        // When the notice container is hidden, the notice is shown after the delay. At that point
        // it re-reads the live data value, so the newest notice is used instead of the captured
        // one.
        mHandler.postDelayed({
          updateNoticeContent(mConversationListViewModel.noticeContentLiveData.value)
        }, NOTICE_SHOW_DELAY_MILLIS)
      } else {
        updateNoticeContent(content)
      }
    })
    val refreshEventLiveData = mConversationListViewModel.refreshEventLiveData
    refreshEventLiveData.observe(viewLifecycleOwner, { event ->
      if (event.state === RefreshState.LoadFinish) {
        // Load-more and refresh finishes end the matching spinner. Other states are ignored.
        mRefreshLayout.finishLoadMore()
      } else if (event.state === RefreshState.RefreshFinish) {
        mRefreshLayout.finishRefresh()
      }
    })
  }

  /**
   * Runs at most once per 10 seconds. For each non-system conversation with a positive
   * receivedTime for which judgmentDate(time, 48) is true, it searches up to 10 messages sent by
   * the current user up to that time. If none are found, the room is removed. Results and errors
   * are ignored.
   */
  private fun clearHarassmentList(resultList: List<BaseUiConversation?>?) {
    if (resultList.isNullOrEmpty()) return
    val currentTime = System.currentTimeMillis()
    // For example, if the last pass ran at 1000 ms and it is now 8000 ms, then 7000 < 10000 and
    // the pass is skipped.
    if (requestMessageTime != 0L && (currentTime - requestMessageTime < CLEAR_HARASSMENT_MIN_REQUEST_INTERVAl)) {
      return
    }
    // The timestamp is set before any search starts, so list updates inside the window skip the
    // pass even while searches are still pending.
    requestMessageTime = System.currentTimeMillis()
    val time = Date(System.currentTimeMillis())
    TimeUtils.date2String(time)
    resultList.forEach { bean ->
      if (bean != null && bean.mCore.targetId != AppUtils.getSystemUserId()) {
        val messageTime = bean.mCore?.message?.receivedTime ?: 0
        if (messageTime > 0) {
          val overTime = DateUtils.judgmentDate(messageTime, 48)
          if (overTime) {
            RongIMClient.getInstance().searchMessagesByUser(
              bean.mCore.message.conversationType,
              bean.mCore.message.targetId,
              loginService.userId,
              10,
              bean.mCore.message.receivedTime,
              object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>?) {
                  if (t!!.isEmpty()) {
                    val targetUserId = bean.mCore.message.targetId
                    imSupport.removeRoom(
                      targetUserId,
                      object : IBaseCallback<Boolean> {
                        override fun onSuccess(result: Boolean) {
                        }

                        override fun onFailed(msg: String?) {
                        }
                      }
                    )
                  }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }
              }
            )
          }
        }
      }


    }
  }

  /**
   * Collects the target ids, posts them as JSON and copies each returned online_status into the
   * matching conversation's draft. The list is then shown again.
   */
  private fun getOnlineStatus(resultList: List<BaseUiConversation?>?) {
    // The list is recorded before the throttle check, so a throttled call still makes older
    // in-flight responses stale.
    latestStatusList = resultList
    if (resultList.isNullOrEmpty()) {
      // An empty list is shown as it is, and the request timestamp is left unchanged.
      mAdapter.setDataCollection(resultList)
      return
    }
    val currentTime = System.currentTimeMillis()
    // Requests at most every 3 seconds. Throttled calls are dropped, not queued.
    if (requestOnlineStatusTime != 0L && (currentTime - requestOnlineStatusTime < ONLINE_STATUS_MIN_REQUEST_INTERVAl)) {
      return
    }
    requestOnlineStatusTime = System.currentTimeMillis()
    if (onlineStatusDisposable != null && onlineStatusDisposable?.isDisposed == false) {
      // Disposing the earlier request means its onNext will not run against the new list.
      onlineStatusDisposable?.dispose()
    }
    val time = Date(System.currentTimeMillis())
    TimeUtils.date2String(time)
    val ids = arrayListOf<String>()
    resultList.forEach {
      ids.add(it!!.mCore.targetId)
    }
    val params: HashMap<String, Any> = HashMap()
    // The body has the form {"ids": [id1, id2, ...]}, with ids in list order.
    params["ids"] = ids
    val requestBodyRaw = GsonUtils.toJson(params)
    val requestBody: RequestBody = RequestBody.create(
      MediaType.parse("application/json; charset=UTF-8"), requestBodyRaw
    )

    // The request runs on the io scheduler, and results are delivered on the main thread, where
    // the adapter is touched.
    webApi.onlineStatus(loginService.getToken(), requestBody).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
      BaseObserver<BaseResponseEntity<List<OnlineStatusEntity>>> {
      override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        onlineStatusDisposable = d
      }

      override fun onComplete() {
        super.onComplete()
      }

      override fun onError(e: Throwable) {
        super.onError(e)
      }

      override fun onNext(t: BaseResponseEntity<List<OnlineStatusEntity>>) {
        try {
          // For each conversation, the loop scans the status list and stops at the first status
          // whose id matches the target id.
          resultList.forEach { conversation ->
            for (status in t.data) {
              if (status.id == conversation!!.mCore.targetId) {
                // the draft field carries the online status to the list item
                conversation!!.mCore.draft = status.online_status.toString()
                break
              }
            }
          }
        } catch (e: Exception) {
        }
        // The list is shown only if no newer getOnlineStatus call has replaced latestStatusList
        // since this request began.
        if (resultList === latestStatusList) {
          mAdapter.setDataCollection(resultList)
        }
      }

    })
  }

  /**
   * Calls clearRemoteHistoryMessages for every conversation's target id. Both outcomes are
   * ignored.
   */
  private fun remove30DaysAgoMessages(resultList: List<BaseUiConversation?>?) {
    if (resultList.isNullOrEmpty()) {
      return
    }
    resultList.forEach {
      val userId = it!!.mCore.targetId
      imSupport.clearRemoteHistoryMessages(
        userId,
        object : OnClearHistoryMessageListener {
          override fun onClearHistoryMessageSuccess() {
          }

          override fun onClearHistoryMessageFailed() {
          }
        }
      )
    }
  }

  /**
   * A true value on the "refresh_list" bus reloads the list and restarts the timer. A false value
   * does nothing.
   */
  private val callDurationObserver: Observer<Boolean> = Observer {
    if (it) {
      mConversationListViewModel.getConversationList(false, false, 0)
      startRefreshTimeCount()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // observeForever is not tied to a lifecycle, so onDestroyView removes this observer
    // explicitly.
    LiveEventBus.get("refresh_list", Boolean::class.java)
      .observeForever(callDurationObserver)
  }

  override fun onConversationListRefresh(refreshLayout: RefreshLayout) {
    if (mConversationListViewModel != null) {
      // A pull-to-refresh reloads with the first flag false and restarts the timer.
      mConversationListViewModel.getConversationList(false, true, 0)
      startRefreshTimeCount()
    }
  }

  override fun onConversationListLoadMore() {
    if (mConversationListViewModel != null) {
      // Load-more passes true as the first flag and does not restart the timer.
      mConversationListViewModel.getConversationList(true, true, 0)
    }
  }

  override fun onDestroy() {
    // Cancels the coroutine scope, creating it first if it was never used.
    mainScope.cancel()
    super.onDestroy()
  }

  private fun startRefreshTimeCount() {
    // Any running timer is disposed first, so restarts never stack.
    if (disposable != null && disposable?.isDisposed == false) {
      disposable?.dispose()
    }
    // Emits 1 through 5 at one-second steps, starting with no delay: 1 at 0 s and 5 at 4 s.
    Observable.intervalRange(
      1, MAX_REFRESH_TIME, 0, 1,
      TimeUnit.SECONDS
    ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonObserver<Long>() {
      override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        disposable = d
      }

      override fun onSuccess(data: Long) {
        // On value 5 (5 - 5 == 0), a refresh that is still in progress is finished.
        if (MAX_REFRESH_TIME - data == 0L && mRefreshLayout.isRefreshing) {
          mRefreshLayout.finishRefresh()
        }
      }

      override fun onNext(t: Long) {
      }
    })
  }


  override fun onDestroyView() {
    super.onDestroyView()
    LiveEventBus.get(
      "refresh_list",
      Boolean::class.java
    ).removeObserver(callDurationObserver)
    // Stops the timer so it cannot touch mRefreshLayout after the view is gone.
    if (disposable != null && disposable?.isDisposed == false) {
      disposable?.dispose()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the @Inject fields. Reading them before this line throws
    // UninitializedPropertyAccessException.
    ComponentUtils.inject(this, context)
  }

  fun refreshConversationListWhenEmpty() {
    // Reloads only when the adapter has no items.
    if (mAdapter.itemCount <= 0) {
      mConversationListViewModel.getConversationList(false, true, 0)
      startRefreshTimeCount()
    }
  }

  companion object {
    /**
     * Number of timer ticks. The spinner is finished on the last tick.
     */
    private const val MAX_REFRESH_TIME = 5L
    /**
     * Minimum gap between online-status requests, in milliseconds.
     */
    private const val ONLINE_STATUS_MIN_REQUEST_INTERVAl = 3 * 1000L
    /**
     * Minimum gap between clearHarassmentList passes, in milliseconds.
     */
    private const val CLEAR_HARASSMENT_MIN_REQUEST_INTERVAl = 10 * 1000L
  }
}
