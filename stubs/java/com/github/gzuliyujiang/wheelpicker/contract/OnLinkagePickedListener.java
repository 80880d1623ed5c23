// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: the three linked values picked
// (third is null when the provider has no third level).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
