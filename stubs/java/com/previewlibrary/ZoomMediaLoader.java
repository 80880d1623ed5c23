// Stand-in for ZoomPreviewPicture (com.github.yangchaojiang:ZoomPreviewPicture), which no registry here serves: keeps the registered loader,
// in the project's ZoomMediaLoaderHolder.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        ZoomMediaLoaderHolder.getInstance().setLoader(loader);
    }

    public IZoomMediaLoader getLoader() {
        return ZoomMediaLoaderHolder.getInstance().getLoader();
    }
}
