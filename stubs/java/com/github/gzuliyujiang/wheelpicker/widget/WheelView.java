// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: one column of choices, over Android's
// NumberPicker; items are shown by String.valueOf(item).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<?> data, int position) {
        this.data = data == null ? new ArrayList<>() : data;
        String[] shown = new String[Math.max(1, this.data.size())];
        shown[0] = "";
        for (int i = 0; i < this.data.size(); i++) shown[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.max(0, Math.min(position, shown.length - 1)));
        setWrapSelectorWheel(false);
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
