// Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel),
// which no registry here serves: the conversation list, the connection notice and refresh events.
// The list is reloaded (at most every 100 ms) whenever a conversation changes.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListViewModel extends AndroidViewModel {
    protected final Application mApplication;
    protected final MutableLiveData<List<BaseUiConversation>> mConversationListLiveData = new MutableLiveData<>();
    protected final MutableLiveData<NoticeContent> mNoticeContentLiveData = new MutableLiveData<>();
    protected final MutableLiveData<Event.RefreshEvent> mRefreshEventLiveData = new MutableLiveData<>();
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mReload = () -> getConversationList(false, false, 0);
    private final RongIMClient.StoreObserver mStoreObserver = (type, targetId) -> {
        mHandler.removeCallbacks(mReload);
        mHandler.postDelayed(mReload, 100);
    };
    private final RongIMClient.ConnectionStatusListener mStatusListener = this::onConnectionStatus;

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        RongIMClient.getInstance().addStoreObserver(mStoreObserver);
        RongIMClient.addConnectionStatusListener(mStatusListener);
        onConnectionStatus(RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    /**
     * @param loadMore      the list asked for more rows (all rows are loaded at once here)
     * @param isEventManual the user pulled; a refresh event follows the load
     * @param delayTime     milliseconds to wait first
     */
    public void getConversationList(final boolean loadMore, final boolean isEventManual, long delayTime) {
        mHandler.postDelayed(() -> RongIMClient.getInstance().getConversationList(
                new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        List<BaseUiConversation> list = new ArrayList<>();
                        for (Conversation conversation : conversations) {
                            list.add(new BaseUiConversation(mApplication, conversation));
                        }
                        mConversationListLiveData.setValue(list);
                        if (isEventManual) {
                            mRefreshEventLiveData.setValue(new Event.RefreshEvent(
                                    loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                }), delayTime);
    }

    private void onConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        NoticeContent notice = new NoticeContent();
        switch (status) {
            case NETWORK_UNAVAILABLE:
                notice.setShowNotice(true);
                notice.setContent(mApplication.getString(R.string.rc_notice_network_unavailable));
                break;
            case CONNECTING:
                notice.setShowNotice(true);
                notice.setContent(mApplication.getString(R.string.rc_notice_connecting));
                break;
            case TOKEN_INCORRECT:
                notice.setShowNotice(true);
                notice.setContent(mApplication.getString(R.string.rc_notice_disconnect));
                break;
            default:
                notice.setShowNotice(false);
                break;
        }
        notice.setIconResId(R.drawable.rc_notice_warning);
        mNoticeContentLiveData.setValue(notice);
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return mConversationListLiveData;
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return mNoticeContentLiveData;
    }

    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return mRefreshEventLiveData;
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeStoreObserver(mStoreObserver);
        RongIMClient.removeConnectionStatusListener(mStatusListener);
        mHandler.removeCallbacksAndMessages(null);
    }
}
