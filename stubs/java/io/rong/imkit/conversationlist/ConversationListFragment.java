// Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.ConversationListFragment), which no
// registry here serves: the conversation list with a connection notice on top, pull-down refresh
// and load-more at the end. A tap goes to conversationListConfig().getBehaviorListener() first,
// else opens the conversation through RouteUtils. Layout rc_conversationlist_fragment.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.refresh.SimpleRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;

public class ConversationListFragment extends Fragment implements IViewProviderListener<BaseUiConversation> {
    protected static final long NOTICE_SHOW_DELAY_MILLIS = 4000L;

    protected ConversationListViewModel mConversationListViewModel;
    protected ConversationListAdapter mAdapter;
    protected RecyclerView mList;
    protected RefreshLayout mRefreshLayout;
    protected View mNoticeContainerView;
    protected TextView mNoticeContentTv;
    protected ImageView mNoticeIconIv;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected int mNewState = RecyclerView.SCROLL_STATE_IDLE;
    protected boolean delayRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversationlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNoticeContainerView = view.findViewById(R.id.rc_conversationlist_notice_container);
        mNoticeContentTv = view.findViewById(R.id.rc_conversationlist_notice_tv);
        mNoticeIconIv = view.findViewById(R.id.rc_conversationlist_notice_icon);
        mList = view.findViewById(R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter);

        final SimpleRefreshLayout refresh = view.findViewById(R.id.rc_refresh);
        mRefreshLayout = refresh;
        refresh.setOnRefreshListener(() -> onConversationListRefresh(refresh));
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                mNewState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && delayRefresh && mConversationListViewModel != null) {
                    delayRefresh = false;
                    mConversationListViewModel.getConversationList(false, false, 0);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && refresh.startLoadMore()) {
                    onConversationListLoadMore();
                }
            }
        });
        subscribeUi();
    }

    protected ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter(this);
    }

    protected void subscribeUi() {
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mConversationListViewModel.getConversationList(false, false, 0);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                mAdapter.setDataCollection(list);
            } else {
                delayRefresh = true;
            }
        });
        mConversationListViewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(), content -> {
            if (mNoticeContainerView.getVisibility() == View.GONE) {
                mHandler.postDelayed(() -> updateNoticeContent(
                        mConversationListViewModel.getNoticeContentLiveData().getValue()), NOTICE_SHOW_DELAY_MILLIS);
            } else {
                updateNoticeContent(content);
            }
        });
        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event.state == RefreshState.LoadFinish) {
                mRefreshLayout.finishLoadMore();
            } else if (event.state == RefreshState.RefreshFinish) {
                mRefreshLayout.finishRefresh();
            }
        });
    }

    protected void updateNoticeContent(NoticeContent content) {
        if (content == null || mNoticeContainerView == null) {
            return;
        }
        if (content.isShowNotice()) {
            mNoticeContainerView.setVisibility(View.VISIBLE);
            mNoticeContentTv.setText(content.getContent());
            if (content.getIconResId() != 0) {
                mNoticeIconIv.setImageResource(content.getIconResId());
            }
        } else {
            mNoticeContainerView.setVisibility(View.GONE);
        }
    }

    protected void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(false, true, 0);
        }
    }

    protected void onConversationListLoadMore() {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(true, true, 0);
        }
    }

    @Override
    public void onViewClick(int clickType, BaseUiConversation data) {
        ConversationListBehaviorListener behavior = RongConfigCenter.conversationListConfig().getBehaviorListener();
        if (behavior != null && behavior.onConversationClick(getContext(), getView(), data)) {
            return;
        }
        RouteUtils.routeToConversationActivity(getContext(), data.mCore.getConversationType(), data.mCore.getTargetId());
    }

    @Override
    public boolean onViewLongClick(int clickType, BaseUiConversation data) {
        ConversationListBehaviorListener behavior = RongConfigCenter.conversationListConfig().getBehaviorListener();
        return behavior != null && behavior.onConversationLongClick(getContext(), getView(), data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
    }
}
