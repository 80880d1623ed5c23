// Stand-in for ZoomPreviewPicture (com.github.yangchaojiang:ZoomPreviewPicture), which no registry here serves: opens the preview screen
// (GPreviewActivity, or the subclass given to to()) on the given pictures, starting at an index.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    static final String KEY_IMAGE_INFOS = "imageInfos";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_DRAG = "isDrag";
    static final String KEY_TYPE = "type";

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> className;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> className) {
        this.className = className;
        return this;
    }

    /** The bundle's extras go to the preview screen too. */
    public GPreviewBuilder to(Class<?> className, Bundle bundle) {
        this.className = className;
        if (bundle != null) intent.putExtras(bundle);
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGE_INFOS, new ArrayList<>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /** Whether a tap on a picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    /** Dragging to close is not offered here; the value is passed on only. */
    public GPreviewBuilder setDrag(boolean isDrag) {
        intent.putExtra(KEY_DRAG, isDrag);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        intent.setClass(activity, className != null ? className : GPreviewActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
