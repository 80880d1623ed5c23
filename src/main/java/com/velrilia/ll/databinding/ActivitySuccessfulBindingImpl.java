/*
 * Resolves the views of the successful-screen layout and ties its included title binding to this
 * one. mapBindings fills a three-slot array from the tables in the static block. The constructor
 * gives slots 1 and 2 to the superclass, keeps slot 0 as the root layout, and invalidates all.
 * Invalidate, pending checks, lifecycle owner and execution each forward to the title binding.
 * This binding keeps only the dirty flags, guarded by its own lock.
 */
package com.velrilia.ll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public class ActivitySuccessfulBindingImpl extends ActivitySuccessfulBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include under slot 0 is the "common_title" layout, and its binding goes in slot 1;
        // tv_return takes slot 2.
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

    public ActivitySuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velrilia.ll.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Makes the title a child binding, so its rebinds are tied to this one.
        setContainedBinding(this.llTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1, invalidates the title and requests the first rebind.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is given to the title binding so both observe under one owner.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id or value and stores nothing.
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
        // Field id 0 sets flag 0x1 and returns true; any other id returns false.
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
        // Only the title binding has work to run, because flags are all this class holds.
        executeBindingsOn(llTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
