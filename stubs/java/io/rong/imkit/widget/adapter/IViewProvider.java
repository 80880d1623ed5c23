// Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter.IViewProvider), which no registry here
// serves: builds and binds the rows of one item kind.
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import java.util.List;

public interface IViewProvider<T> {
    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T t, int position, List<T> list, IViewProviderListener<T> listener);
}
