// Stand-in for ZoomPreviewPicture (com.github.yangchaojiang:ZoomPreviewPicture), which no registry here serves: the other name of
// ZoomMediaLoader some callers use: Ooooooooooo() = getInstance(), Ooooooooo(loader) = init(loader).
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class Oooooooooo_2 {
    private static final Oooooooooo_2 INSTANCE = new Oooooooooo_2();

    private Oooooooooo_2() {
    }

    public static Oooooooooo_2 Ooooooooooo() {
        return INSTANCE;
    }

    public void Ooooooooo(IZoomMediaLoader loader) {
        ZoomMediaLoader.getInstance().init(loader);
    }
}
