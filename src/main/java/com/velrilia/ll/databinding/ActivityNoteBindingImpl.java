/*
 * Builds the view references for one inflated screen and keeps its single included toolbar binding
 * in step with this one. The private constructor takes the array that mapBindings fills from the
 * index tables in the static block. It passes the typed entries to the superclass and ends by
 * invalidating everything. All dirty state lives in mDirtyFlags, guarded by this object's lock. No
 * expressions are bound here, so a rebind clears the flags and forwards to the toolbar binding.
 */
package com.velrilia.ll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public class ActivityNoteBindingImpl extends ActivityNoteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the view count passed to mapBindings. The include entry places the one
        // "view_toolbar" include found under slot 0 into bindings[3].
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {2131559137});
        // Maps view ids to bindings slots 2, 4, 5 and 6; slots 0 and 1 have no entry here, and
        // slot 3 comes from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_nothing, 2);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.rl_note, 5);
        sViewsWithIds.put(R.id.fbtn_add, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public ActivityNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, seen as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.velrilia.ll.databinding.ViewToolbarBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // for the frame layout below.
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        // Registers the toolbar as a child binding so it is rebound together with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones starting value is replaced by flag 1
                // alone.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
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
                return onChangeViewToolbar((com.velrilia.ll.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.velrilia.ll.databinding.ViewToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true; any other id changes nothing and returns
        // false.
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
            // Flags are cleared before the toolbar runs, so a toolbar change arriving during its
            // rebind sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
