// Stand-in for XPopupExt (com.lxj:xpopupext), which no registry here serves: year / month / day wheels within a
// date range.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.widget.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows only year, month and day wheels; XPopupExt's TimePickerPopup can also show hour, minute
 * and second wheels, chosen through its mode.
 */
public class TimePickerPopup extends BottomPopupView {
    private Calendar startDate, endDate, defaultDate;
    private TimePickerListener timePickerListener;
    private WheelView yearWheel, monthWheel, dayWheel;
    /** The date the wheels show. */
    private final Calendar current = Calendar.getInstance();

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.defaultDate = date;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    private Calendar start() {
        if (startDate != null) return startDate;
        Calendar c = Calendar.getInstance();
        c.set(1900, Calendar.JANUARY, 1);
        return c;
    }

    private Calendar end() {
        if (endDate != null) return endDate;
        Calendar c = Calendar.getInstance();
        c.set(2100, Calendar.DECEMBER, 31);
        return c;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        Context c = getContext();
        LinearLayout row = new LinearLayout(c);
        yearWheel = new WheelView(c);
        monthWheel = new WheelView(c);
        dayWheel = new WheelView(c);
        row.addView(yearWheel, PickerViews.column());
        row.addView(monthWheel, PickerViews.column());
        row.addView(dayWheel, PickerViews.column());
        current.setTime(defaultDate != null ? defaultDate.getTime() : new Date());
        clamp();
        refill();
        yearWheel.setOnValueChangedListener((p, o, n) -> changed());
        monthWheel.setOnValueChangedListener((p, o, n) -> changed());
        dayWheel.setOnValueChangedListener((p, o, n) -> changed());
        return PickerViews.sheet(c, row, v -> dismiss(), v -> {
            if (timePickerListener != null) timePickerListener.onTimeConfirm(current.getTime(), v);
            dismiss();
        });
    }

    private void clamp() {
        if (current.before(start())) current.setTime(start().getTime());
        if (current.after(end())) current.setTime(end().getTime());
    }

    private int firstMonth(int year) {
        return year == start().get(Calendar.YEAR) ? start().get(Calendar.MONTH) : 0;
    }

    private int firstDay(int year, int month) {
        return year == start().get(Calendar.YEAR) && month == start().get(Calendar.MONTH) ? start().get(Calendar.DAY_OF_MONTH) : 1;
    }

    /** Shows the ranges allowed around {@link #current} and selects it. */
    private void refill() {
        int y0 = start().get(Calendar.YEAR), y1 = end().get(Calendar.YEAR);
        int year = current.get(Calendar.YEAR), month = current.get(Calendar.MONTH);
        int m0 = firstMonth(year), m1 = year == y1 ? end().get(Calendar.MONTH) : 11;
        Calendar monthStart = (Calendar) current.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        int d0 = firstDay(year, month);
        int d1 = year == y1 && month == end().get(Calendar.MONTH) ? end().get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        yearWheel.setData(labels(y0, y1, "年"), year - y0);
        monthWheel.setData(labels(m0 + 1, m1 + 1, "月"), month - m0);
        dayWheel.setData(labels(d0, d1, "日"), current.get(Calendar.DAY_OF_MONTH) - d0);
    }

    private static List<String> labels(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    private void changed() {
        int year = start().get(Calendar.YEAR) + yearWheel.getValue();
        int month = firstMonth(year) + monthWheel.getValue();
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, Math.min(month, 11), 1);
        int day = Math.min(firstDay(year, month) + dayWheel.getValue(), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(year, Math.min(month, 11), Math.max(day, firstDay(year, month)));
        clamp();
        refill();
        if (timePickerListener != null) timePickerListener.onTimeChanged(current.getTime());
    }
}
