// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: two or three linked columns fed by a
// LinkageProvider; changing a column refills the ones after it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

public class LinkagePicker extends ModalDialog {
    protected LinkageProvider provider;
    protected int defaultFirstIndex;
    protected WheelView firstWheel, secondWheel, thirdWheel;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
    }

    public void setLinkageProvider(LinkageProvider provider) {
        this.provider = provider;
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    @Override
    protected View createBodyView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        firstWheel = new WheelView(activity);
        secondWheel = new WheelView(activity);
        thirdWheel = new WheelView(activity);
        row.addView(firstWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(secondWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(thirdWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        thirdWheel.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        firstWheel.setData(provider.provideFirstData(), defaultFirstIndex);
        fillSecond();
        firstWheel.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond());
        secondWheel.setOnValueChangedListener((p, oldVal, newVal) -> fillThird());
        return row;
    }

    private void fillSecond() {
        int first = firstWheel.getCurrentPosition();
        secondWheel.setData(first < 0 ? null : provider.linkageSecondData(first), 0);
        fillThird();
    }

    private void fillThird() {
        if (!provider.thirdLevelVisible()) return;
        int first = firstWheel.getCurrentPosition(), second = secondWheel.getCurrentPosition();
        thirdWheel.setData(first < 0 || second < 0 ? null : provider.linkageThirdData(first, second), 0);
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener == null) return;
        Object third = provider.thirdLevelVisible() ? thirdWheel.getCurrentItem() : null;
        onLinkagePickedListener.onLinkagePicked(firstWheel.getCurrentItem(), secondWheel.getCurrentItem(), third);
    }
}
