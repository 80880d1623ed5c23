// Stand-in for ZoomPreviewPicture (com.github.yangchaojiang:ZoomPreviewPicture), which no registry
// here serves: one picture given to GPreviewBuilder.setData; it travels to the preview screen in the
// Intent, which shows getUrl().
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
