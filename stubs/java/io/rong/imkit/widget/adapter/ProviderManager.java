// Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter.ProviderManager), which no registry
// here serves: the ordered item providers of a list; the first whose isItemViewType accepts an item
// draws it, else the default provider. A provider's index is its view type.
package io.rong.imkit.widget.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> mProviders = new CopyOnWriteArrayList<>();
    private IViewProvider<T> mDefaultProvider;

    public void addProvider(IViewProvider<T> provider) {
        mProviders.add(provider);
    }

    /** Puts provider in the place of the one of class oldProviderClass (appends when there is none). */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).getClass() == oldProviderClass) {
                mProviders.set(i, provider);
                return;
            }
        }
        mProviders.add(provider);
    }

    public void setDefaultProvider(IViewProvider<T> provider) {
        mDefaultProvider = provider;
    }

    public List<IViewProvider<T>> getProviders() {
        return mProviders;
    }

    public int getItemViewType(T item) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return mProviders.size();
    }

    public IViewProvider<T> getProvider(int viewType) {
        return viewType >= 0 && viewType < mProviders.size() ? mProviders.get(viewType) : mDefaultProvider;
    }

    public IViewProvider<T> getProvider(T item) {
        return getProvider(getItemViewType(item));
    }
}
