/*
 * Extends ReportActivity to bind its views and clicks through an AndroidAnnotations notifier.
 * onCreate registers this activity on its own notifier, runs the parent onCreate, then sets the
 * content view. Every setContentView overload fires that notifier, which calls onViewChanged.
 * There the nickname and type text views, four report text views and a flexbox are found. The four
 * report views are routed to onSelectType, a submit view to onSubmit, and initView runs last.
 */
package com.velrilia.ll.view.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportActivity_ extends ReportActivity implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current static one and returns the
        // old one, so the registration in init_ lands here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations by other objects do not go into
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields stay unset until this call, because binding happens in the notify that
        // follows the parent setContentView.
        setContentView(2131558516);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent installs the layout lets the lookups search the new tree.
        // Each call rebinds every field and reruns initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing ID yields null, and a view of another type makes the cast throw
        // ClassCastException.
        tv_nickname = ((TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_nickname));
        tv_type_value = ((TextView) hasViews.internalFindViewById(2131364166));
        tv_report_1 = ((TextView) hasViews.internalFindViewById(2131364058));
        tv_report_2 = ((TextView) hasViews.internalFindViewById(2131364059));
        tv_report_3 = ((TextView) hasViews.internalFindViewById(2131364060));
        tv_report_4 = ((TextView) hasViews.internalFindViewById(2131364061));
        fl_type = ((FlexboxLayout) hasViews.internalFindViewById(2131362256));
        View submitView = hasViews.internalFindViewById(2131361937);
        // All four report views share onSelectType, and the clicked view is the only argument that
        // tells them apart.
        if (tv_report_1 != null) {
            tv_report_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportActivity_.this.onSelectType(view);
                }
            });
        }
        if (tv_report_2 != null) {
            tv_report_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportActivity_.this.onSelectType(view);
                }
            });
        }
        if (tv_report_3 != null) {
            tv_report_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportActivity_.this.onSelectType(view);
                }
            });
        }
        if (tv_report_4 != null) {
            tv_report_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportActivity_.this.onSelectType(view);
                }
            });
        }
        if (submitView != null) {
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportActivity_.this.onSubmit();
                }
            });
        }
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
