// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel),
// which no registry here serves: the loaded messages of one conversation, oldest first. Starts with
// the newest page, grows by a page on loadMore(), and on a change reloads everything from the oldest
// shown message on.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MessageViewModel extends AndroidViewModel {
    private static final int PAGE = 20;

    private final MutableLiveData<List<UiMessage>> mUiMessageLiveData = new MutableLiveData<>();
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private long mOldestTime = -1;
    private boolean mForeground;

    private final RongIMClient.StoreObserver mObserver = (type, targetId) -> {
        if (targetId == null || (type == mConversationType && targetId.equals(mTargetId))) {
            reload(false);
        }
    };

    public MessageViewModel(@NonNull Application application) {
        super(application);
        RongIMClient.getInstance().addStoreObserver(mObserver);
    }

    public void bindConversation(Conversation.ConversationType type, String targetId) {
        mConversationType = type;
        mTargetId = targetId;
        mOldestTime = -1;
        reload(false);
    }

    public Conversation.ConversationType getCurConversationType() {
        return mConversationType;
    }

    public String getCurTargetId() {
        return mTargetId;
    }

    public MutableLiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    /** Loads one more page of older messages. */
    public void loadMore() {
        reload(true);
    }

    /** While the screen is shown, arriving messages are marked read at once. */
    public void setForeground(boolean foreground) {
        mForeground = foreground;
        if (foreground) {
            markRead();
        }
    }

    private void markRead() {
        if (mTargetId != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
    }

    private void reload(final boolean page) {
        if (mTargetId == null) {
            return;
        }
        int shown = mUiMessageLiveData.getValue() == null ? 0 : mUiMessageLiveData.getValue().size();
        int count = page ? shown + PAGE : mOldestTime < 0 ? PAGE : Integer.MAX_VALUE;
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, count,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UiMessage> list = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            if (page || mOldestTime < 0 || messages.get(i).getSentTime() >= mOldestTime) {
                                list.add(new UiMessage(messages.get(i)));
                            }
                        }
                        mOldestTime = list.isEmpty() ? -1 : list.get(0).getSentTime();
                        mUiMessageLiveData.setValue(list);
                        boolean unread = false;
                        for (Message message : messages) {
                            unread |= message.getMessageDirection() == Message.MessageDirection.RECEIVE
                                    && !message.getReceivedStatus().isRead();
                        }
                        if (mForeground && unread) {
                            markRead();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeStoreObserver(mObserver);
    }
}
