/*
 * Wires the views of the title-plus-return-text layout and keeps its included title binding in
 * step with this one. The constructor maps the root into a three-slot array and passes slots 1 and
 * 2 to the superclass. It then registers the title as a child binding and invalidates all. Dirty
 * state sits in mDirtyFlags under this object's lock. No expressions of its own are bound, so
 * executeBindings clears the flags and runs the title binding.
 */
package com.velrilia.ll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public class ActivityRightsCenterSuccessfulBindingImpl extends ActivityRightsCenterSuccessfulBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout at 0, the "common_title" include in slot 1, and
        // tv_return in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_return, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityRightsCenterSuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRightsCenterSuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (com.velrilia.ll.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.llTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; at this point the flags hold 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set start value with flag 1 only.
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
        // Reports pending work when the title binding has any, even if this binding's own flags
        // are zero.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTitle((com.velrilia.ll.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(com.velrilia.ll.databinding.CommonTitleBinding LlTitle, int fieldId) {
        // A field-0 change from the title sets flag 0x1 and returns true so the base class
        // schedules a rebind; other field ids return false.
        if (fieldId == 0) {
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
        executeBindingsOn(llTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
