// Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter.BaseAdapter), which no registry here
// serves: RecyclerView adapter that hands each item to its provider, with optional header views
// above the items.
package io.rong.imkit.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int HEADER_TYPE_BASE = -1000;

    protected final ProviderManager<T> mProviderManager;
    protected final IViewProviderListener<T> mListener;
    protected List<T> mDataList = new ArrayList<>();
    private final List<View> mHeaders = new ArrayList<>();

    public BaseAdapter(ProviderManager<T> providerManager, IViewProviderListener<T> listener) {
        mProviderManager = providerManager;
        mListener = listener;
    }

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataList;
    }

    public T getItem(int position) {
        int index = position - mHeaders.size();
        return index >= 0 && index < mDataList.size() ? mDataList.get(index) : null;
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public void addHeaderView(View view) {
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return HEADER_TYPE_BASE - position;
        }
        return mProviderManager.getItemViewType(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType <= HEADER_TYPE_BASE) {
            View header = mHeaders.get(HEADER_TYPE_BASE - viewType);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new ViewHolder(parent.getContext(), header);
        }
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < mHeaders.size()) {
            return;
        }
        T item = getItem(position);
        mProviderManager.getProvider(item).bindViewHolder(holder, item, position - mHeaders.size(), mDataList,
                mListener);
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mDataList.size();
    }
}
