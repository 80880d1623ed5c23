/*
 * Binds an activity layout that declares no variables of its own: the root LinearLayout holds an
 * included common_title layout, exposed as llTitle, and a tv_return view. A change in the included
 * binding sets a dirty bit here. Running the bindings only clears the bits and passes the work on
 * to llTitle.
 */
package com.pridedex.base.databinding;

import app.util.Constants;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySuccessfulBindingImpl extends ActivitySuccessfulBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root, 1 is the common_title include placed
        // inside slot 0, and 2 is the tv_return view registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"common_title"}, new int[] {1}, new int[] {com.pridedex.base.R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridedex.base.R.id.tv_return, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the title binding is field 0.
        super(bindingComponent, root, 1
            , (com.pridedex.base.databinding.CommonTitleBinding) bindings[1]
            , (TextView) bindings[2]
            );
        // Links the title binding so its changes come back through onFieldChange with local field
        // id 0.
        setContainedBinding(this.llTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, and it replaces them with
        // 0x2 so the first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLlTitle((com.pridedex.base.databinding.CommonTitleBinding) object, fieldId);
    }

    private boolean onChangeLlTitle(com.pridedex.base.databinding.CommonTitleBinding llTitle, int fieldId) {
        // Only a change to all fields marks bit 0x1 and returns true; any other field id from the
        // title returns false and causes no rebind.
        if (fieldId == Constants.ALL_FIELDS) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since this layout binds no expressions; the
            // include then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
