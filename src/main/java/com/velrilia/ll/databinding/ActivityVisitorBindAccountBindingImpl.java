/*
 * Binds the visitor bind-account screen's views to typed fields and keeps its included title bar
 * in step with it. The static tables fill a six-slot array: slot 0 is the root LinearLayout, slot
 * 1 is the common_title include, and slots 2 to 5 are the views with ids. The private constructor
 * hands the slots to the parent, keeps the root and marks everything dirty. invalidateAll and
 * toolbar changes set the lock-guarded flags, and executeBindings clears them and rebinds the
 * toolbar.
 */
package com.velrilia.ll.databinding;
import com.velrilia.ll.R;
import com.velrilia.ll.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityVisitorBindAccountBindingImpl extends ActivityVisitorBindAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the include at 1, and four views with ids at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the root (binding index 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.velrilia.ll.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.et_value, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVisitorBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array once, and the private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVisitorBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: etValue takes slot 4
        // before the toolbar in slot 1, and tvSend takes slot 3 and comes last.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.velrilia.ll.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the include as a child, so executeBindingsOn below rebinds it.
        setContainedBinding(this.llToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is tied to no variable. It keeps hasPendingBindings true until the
                // next bind.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also reaches the included toolbar.
        llToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (llToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlToolbar((com.velrilia.ll.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlToolbar(com.velrilia.ll.databinding.CommonTitleBinding LlToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 (0x1). A single-field change returns
        // false without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a change made during the bind is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding the toolbar is the only work; this layout's own views get no values here.
        executeBindingsOn(llToolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
