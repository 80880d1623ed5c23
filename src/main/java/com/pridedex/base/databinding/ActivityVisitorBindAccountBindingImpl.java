/*
 * Binds a layout that declares no variables: the root LinearLayout holds an included common_title
 * layout, exposed as llToolbar, plus two EditText and two TextView children. Dirty bits record a
 * full refresh or a change reported by the include. Executing the bindings clears the bits and
 * hands the work to llToolbar.
 */
package com.pridedex.base.databinding;

import app.util.Constants;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityVisitorBindAccountBindingImpl extends ActivityVisitorBindAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the common_title include inside it, and 2 to 5
        // are the four views mapped below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"common_title"}, new int[] {1}, new int[] {com.pridedex.base.R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridedex.base.R.id.et_account, 2);
        sViewsWithIds.put(com.pridedex.base.R.id.tv_send, 3);
        sViewsWithIds.put(com.pridedex.base.R.id.et_value, 4);
        sViewsWithIds.put(com.pridedex.base.R.id.tv_confirm, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityVisitorBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVisitorBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in its own parameter order, not slot order: slot 4
        // (et_value) comes second and slot 3 (tv_send) comes last, so reordering these casts would
        // attach views to the wrong fields.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (com.pridedex.base.databinding.CommonTitleBinding) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        setContainedBinding(this.llToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view; setRootTag then stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no source in the flag map, and it is used only to force a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        llToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if any local bit is set or if the include still has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llToolbar.hasPendingBindings()) {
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
        llToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLlToolbar((com.pridedex.base.databinding.CommonTitleBinding) object, fieldId);
    }

    private boolean onChangeLlToolbar(com.pridedex.base.databinding.CommonTitleBinding llToolbar, int fieldId) {
        // A change to all of the include's fields sets bit 0x1 and returns true; any other field
        // id returns false.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(llToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
