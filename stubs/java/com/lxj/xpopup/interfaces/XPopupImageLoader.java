// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: loads the picture shown by the image viewer popup.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
