// Stand-in for ZoomPreviewPicture (com.github.yangchaojiang:ZoomPreviewPicture), which no registry here serves: the other name of
// GPreviewBuilder some callers use, with Ooooooooooo_3 for its IndicatorType: Ooooooooooo(act) = from,
// Oooo = to, Ooooooooo = setData, Oooooooooo = setCurrentIndex, Ooooooo = setSingleFling,
// Oooooooo = setDrag, Oooooo = setType, Ooooo = start.
package com.previewlibrary;

import android.app.Activity;
import android.os.Bundle;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

public class Ooooooooooo_2 {
    public enum Ooooooooooo_3 {
        Dot, Number
    }

    private final GPreviewBuilder builder;

    private Ooooooooooo_2(Activity activity) {
        builder = GPreviewBuilder.from(activity);
    }

    public static Ooooooooooo_2 Ooooooooooo(Activity activity) {
        return new Ooooooooooo_2(activity);
    }

    public Ooooooooooo_2 Oooo(Class<?> className, Bundle bundle) {
        builder.to(className, bundle);
        return this;
    }

    public <T extends IThumbViewInfo> Ooooooooooo_2 Ooooooooo(List<T> imgUrls) {
        builder.setData(imgUrls);
        return this;
    }

    public Ooooooooooo_2 Oooooooooo(int currentIndex) {
        builder.setCurrentIndex(currentIndex);
        return this;
    }

    public Ooooooooooo_2 Ooooooo(boolean isSingleFling) {
        builder.setSingleFling(isSingleFling);
        return this;
    }

    public Ooooooooooo_2 Oooooooo(boolean isDrag) {
        builder.setDrag(isDrag);
        return this;
    }

    public Ooooooooooo_2 Oooooo(Ooooooooooo_3 type) {
        builder.setType(GPreviewBuilder.IndicatorType.valueOf(type.name()));
        return this;
    }

    public void Ooooo() {
        builder.start();
    }
}
