// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: one column of options; confirming reports
// the position and the item. setOptions/setSelectedPosition are other names for setData/
// setDefaultPosition used by callers.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    private List<?> data;
    private int defaultPosition;
    private OnOptionPickedListener onOptionPickedListener;
    private WheelView wheelView;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    public void setData(List<?> data) {
        this.data = data;
        if (wheelView != null) wheelView.setData(data, defaultPosition);
    }

    public void setOptions(List<?> data) {
        setData(data);
    }

    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
        if (wheelView != null) wheelView.setData(data, position);
    }

    public void setSelectedPosition(int position) {
        setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    @Override
    protected View createBodyView() {
        wheelView = new WheelView(activity);
        wheelView.setData(data, defaultPosition);
        return wheelView;
    }

    @Override
    protected void onOk() {
        int position = wheelView.getCurrentPosition();
        if (onOptionPickedListener != null && position >= 0) {
            onOptionPickedListener.onOptionPicked(position, wheelView.getCurrentItem());
        }
    }
}
