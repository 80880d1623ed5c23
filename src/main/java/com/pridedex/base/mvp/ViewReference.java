package com.pridedex.base.mvp;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a presenter's view. Presenters read the view through get() or one of the
 * named accessors below; all of them return the same referent, or null once it is gone.
 */
public class ViewReference<V> extends WeakReference<V> {

    /**
     * The referent may be null, and then every accessor returns null.
     */
    public ViewReference(V referent) {
        super(referent);
    }

    public V getActivity() {
        return get();
    }

    public V getView() {
        return get();
    }

    public V getInstance() {
        return get();
    }
}
