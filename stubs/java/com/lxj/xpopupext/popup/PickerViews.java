// Stand-in for XPopupExt (com.lxj:xpopupext), which no registry here serves: the bar with cancel/confirm buttons
// above the wheels of the picker popups.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PickerViews {
    private PickerViews() {
    }

    /** A white column: the button bar, then {@code wheels}. */
    static LinearLayout sheet(Context context, View wheels, View.OnClickListener cancel, View.OnClickListener confirm) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        int pad = (int) (16 * density);
        bar.setPadding(pad, 0, pad, 0);
        bar.addView(button(context, "取消", 0xFF999999, cancel));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button(context, "确定", 0xFF1E88E5, confirm));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView button(Context context, String text, int color, View.OnClickListener click) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        t.setOnClickListener(click);
        return t;
    }

    static LinearLayout.LayoutParams column() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }
}
