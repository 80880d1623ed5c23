/*
 * Extends DatingSignatureActivity to set the signature layout after the superclass's onCreate. It
 * binds the title bar, text input, tip text and two action views to the superclass's fields,
 * attaches click handlers to the two actions and then calls initView(). Because the layout is set
 * only after super.onCreate returns, these fields are still unassigned while the superclass's
 * onCreate runs.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DatingSignatureActivity_
    extends DatingSignatureActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; each setContentView overload fires it, and it calls
     * onViewChanged here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to the current notifier, so this one is made current only around
        // init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_dating_signature);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ll_back = hasViews.internalFindViewById(R.id.ll_back);
        this.mTvTitleContent = hasViews.internalFindViewById(R.id.tv_title_content);
        this.mTvTitleRight = hasViews.internalFindViewById(R.id.tv_title_right);
        this.et_autograph = hasViews.internalFindViewById(R.id.et_autograph);
        this.tv_tips_autograph = hasViews.internalFindViewById(R.id.tv_tips_autograph);
        this.tv_replace = hasViews.internalFindViewById(R.id.tv_replace);
        this.tv_submit = hasViews.internalFindViewById(R.id.tv_submit);
        // A handler is attached only to a view the layout contains; an absent id yields null, and
        // that view is skipped instead of throwing.
        if (tv_replace!= null) {
            tv_replace.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Qualified call into the superclass's replace(), since inside the anonymous
                    // listener a bare this would be the listener.
                    DatingSignatureActivity_.this.replace();
                }

            }
            );
        }
        if (tv_submit!= null) {
            tv_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DatingSignatureActivity_.this.submit();
                }

            }
            );
        }
        // Runs after the handlers are attached, so initView can rely on both the fields and the
        // listeners.
        initView();
    }

}
