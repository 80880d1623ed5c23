// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
