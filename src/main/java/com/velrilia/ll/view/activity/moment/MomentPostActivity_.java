/*
 * Subclass of MomentPostActivity that binds the post screen's views and click handlers. During
 * onCreate it registers with its own OnViewChangedNotifier and then sets a fixed layout. Each
 * setContentView variant fires the notifier, which calls onViewChanged. That method looks up the
 * list, text field, post button, check box, counter and title views, attaches click listeners and
 * calls initView last. All lookups go through internalFindViewById against the activity window.
 */
package com.velrilia.ll.view.activity.moment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MomentPostActivity_
    extends MomentPostActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current around init_ and super.onCreate lets the static
        // registration attach to it. The previous notifier is put back right after, so later
        // registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the overridden setContentView, so
        // none of the view fields are set before this line.
        setContentView(2131558509);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rv_moment = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_moment));
        et_moment = ((EditText) hasViews.internalFindViewById(R.id.et_moment));
        tv_post = ((TextView) hasViews.internalFindViewById(R.id.tv_post));
        cb_plaza = ((CheckBox) hasViews.internalFindViewById(R.id.cb_plaza));
        tv_edit_num = ((TextView) hasViews.internalFindViewById(R.id.tv_edit_num));
        ll_back = ((LinearLayout) hasViews.internalFindViewById(io.rong.callkit.R.id.ll_back));
        mTvTitleContent = ((TextView) hasViews.internalFindViewById(io.rong.callkit.R.id.tv_title_content));
        // These three views are held only as locals, since they are used only as click targets and
        // need no field.
        View view__bt_cancel = hasViews.internalFindViewById(io.rong.callkit.R.id.bt_cancel);
        View view__bt_confirm = hasViews.internalFindViewById(io.rong.callkit.R.id.bt_confirm);
        View view_vip_tip = hasViews.internalFindViewById(R.id.vip_tip);
        // Each listener is attached only when its view exists in the current layout, so a layout
        // lacking one of these ids skips that handler rather than failing on null.
        if (view__bt_cancel!= null) {
            view__bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MomentPostActivity_.this.onCancel();
                }
            });
        }
        if (view__bt_confirm!= null) {
            // The confirm button, the post text view and the tip view all route to onSubmit, while
            // the cancel button is the only one wired to onCancel.
            view__bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MomentPostActivity_.this.onSubmit();
                }
            });
        }
        if (tv_post!= null) {
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MomentPostActivity_.this.onSubmit();
                }
            });
        }
        if (view_vip_tip!= null) {
            view_vip_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MomentPostActivity_.this.onSubmit();
                }
            });
        }
        // initView runs after every field and listener above has been set, so it sees the bound
        // views.
        initView();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
