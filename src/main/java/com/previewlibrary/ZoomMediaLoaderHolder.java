/*
 * Holds one process-wide IZoomMediaLoader. Callers install it with setLoader and later read it
 * with getLoader, which throws NullPointerException if nothing was set, so setLoader must run
 * first.
 */
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoaderHolder {
    /**
     * Volatile, so a loader set on one thread is seen by readers on other threads.
     */
    public volatile IZoomMediaLoader loader;

    private ZoomMediaLoaderHolder() {
    }

    public static ZoomMediaLoaderHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static ZoomMediaLoaderHolder INSTANCE = new ZoomMediaLoaderHolder();

        private SingletonHolder() {
        }
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new NullPointerException("ZoomMediaLoader loader  no init");
        } else {
            return loader;
        }
    }

    public void setLoader(IZoomMediaLoader loader) {
        this.loader = loader;
    }
}
