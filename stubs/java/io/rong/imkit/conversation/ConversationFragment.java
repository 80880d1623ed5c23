// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.ConversationFragment), which no registry
// here serves: the conversation screen. Shows the messages of the conversation named by the
// arguments (or the activity extras) "targetId" / "ConversationType" with the message providers,
// loads older pages on pull-down, and sends text from its input bar through IMCenter. Layout
// rc_conversation_fragment (an app copy of that layout must keep the rc_ ids used here).
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.refresh.SimpleRefreshLayout;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected MessageViewModel mMessageViewModel;
    protected RongExtensionViewModel mRongExtensionViewModel;
    protected MessageListAdapter mAdapter;
    protected RecyclerView mList;
    protected LinearLayoutManager mLinearLayoutManager;
    protected SimpleRefreshLayout mRefreshLayout;
    protected Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    protected String mTargetId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readConversation();
        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mRongExtensionViewModel = new ViewModelProvider(this).get(RongExtensionViewModel.class);

        mList = view.findViewById(R.id.rc_message_list);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(mLinearLayoutManager);
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter);

        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(() -> {
                mMessageViewModel.loadMore();
                mRefreshLayout.finishRefresh();
            });
        }
        setupInputBar(view);

        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), this::showMessages);
        mMessageViewModel.bindConversation(mConversationType, mTargetId);
    }

    private void readConversation() {
        Bundle args = getArguments();
        String targetId = args == null ? null : args.getString("targetId");
        String type = args == null ? null : args.getString("ConversationType");
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        if (targetId == null && intent != null) {
            targetId = intent.getStringExtra("targetId");
        }
        if (type == null && intent != null) {
            type = intent.getStringExtra("ConversationType");
        }
        mTargetId = targetId;
        if (type != null) {
            try {
                mConversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
                mConversationType = Conversation.ConversationType.PRIVATE;
            }
        }
    }

    private void setupInputBar(View view) {
        final EditText editText = view.findViewById(R.id.rc_edit_text);
        mRongExtensionViewModel.setAttachedEditText(editText);
        View send = view.findViewById(R.id.rc_send_btn);
        if (editText != null && send != null) {
            send.setOnClickListener(v -> {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text.trim()) || mTargetId == null) {
                    return;
                }
                Message message = Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text));
                IMCenter.getInstance().sendMessage(message, null, null, null);
                editText.setText("");
            });
        }
        View quickReply = view.findViewById(R.id.rc_quick_reply_btn);
        final IQuickReplyProvider provider = RongConfigCenter.featureConfig().getQuickReplyProvider();
        if (quickReply != null) {
            quickReply.setVisibility(provider != null && editText != null ? View.VISIBLE : View.GONE);
            quickReply.setOnClickListener(v -> {
                if (provider == null || editText == null) {
                    return;
                }
                PopupMenu menu = new PopupMenu(v.getContext(), v);
                final List<String> phrases = provider.getPhraseList(mConversationType);
                for (int i = 0; phrases != null && i < phrases.size(); i++) {
                    menu.getMenu().add(0, i, i, phrases.get(i));
                }
                menu.setOnMenuItemClickListener(item -> {
                    editText.setText(phrases.get(item.getItemId()));
                    editText.setSelection(editText.getText().length());
                    return true;
                });
                menu.show();
            });
        }
    }

    private void showMessages(List<UiMessage> messages) {
        List<UiMessage> before = mAdapter.getData();
        int lastBefore = before.isEmpty() ? -1 : before.get(before.size() - 1).getMessageId();
        mAdapter.setDataCollection(messages);
        int lastNow = messages == null || messages.isEmpty() ? -1 : messages.get(messages.size() - 1).getMessageId();
        if (lastNow != lastBefore && mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMessageViewModel != null) {
            mMessageViewModel.setForeground(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMessageViewModel != null) {
            mMessageViewModel.setForeground(false);
        }
    }

    /** Puts a view above the messages, scrolling with them. */
    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    protected MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    /**
     * Empty in this stub, so taps that providers pass on do nothing and long presses report
     * unhandled. IMKit's ConversationFragment hands both to its MessageViewModel.
     */
    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }
}
