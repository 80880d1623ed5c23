/*
 * Replaces the library's conversation loading with a single query for private conversations. After
 * the given delay, the handler asks the IM client for the list and maps each conversation into a
 * UI model. It then publishes the whole list through the inherited live data, and it ends the
 * refresh or load-more indicator only when the load was started manually.
 */
package com.velrilia.ll.view.viewmodel

import android.app.Application
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel
import io.rong.imkit.event.Event
import io.rong.imkit.widget.refresh.constant.RefreshState
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * The message tab's conversation list: the app only has one-to-one chats, so only private
 * conversations are loaded.
 */
class CustomConversationListViewModel(application: Application) : ConversationListViewModel(application) {

    /**
     * The request is posted to the inherited handler after delayTime ms, so with 0 it runs on the
     * handler's next turn. Each call fetches the full list, and loadMore only decides which finish
     * state gets reported.
     */
    override fun getConversationList(loadMore: Boolean, isEventManual: Boolean, delayTime: Long) {
        mHandler.postDelayed({
            RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(conversations: List<Conversation>?) {
                    // A null result becomes an empty list. The whole list is replaced each time
                    // rather than appended to.
                    mConversationListLiveData.value =
                        conversations.orEmpty().map { BaseUiConversation(mApplication, it) }
                    // For example, if loadMore is true the state is LoadFinish and if it is false
                    // the state is RefreshFinish. Loads that were not started manually post no
                    // event.
                    if (isEventManual) {
                        mRefreshEventLiveData.value = Event.RefreshEvent(
                            if (loadMore) RefreshState.LoadFinish else RefreshState.RefreshFinish
                        )
                    }
                }

                // When the load fails, nothing is posted, so the shown list keeps its previous
                // value and no finish event is sent.
                override fun onError(e: RongIMClient.ErrorCode?) {
                }
            }, Conversation.ConversationType.PRIVATE)
        }, delayTime)
    }
}
