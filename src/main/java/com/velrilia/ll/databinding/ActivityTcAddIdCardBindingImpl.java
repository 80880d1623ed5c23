/*
 * Concrete binding for the add id card layout that also drives the included common_title binding.
 * The static tables put the include in slot 1 and four views in slots 2 to 5, and the constructor
 * links the include as a child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the include. Changes the include reports arrive through
 * onFieldChange as local field 0 and set bit 0x1.
 */
package com.velrilia.ll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.velrilia.ll.BR;

public class ActivityTcAddIdCardBindingImpl extends ActivityTcAddIdCardBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 for the root, 1 for the include and 2 to 5 for the tagged views. setIncludes
    // index 0 means the include sits inside the root view.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.velrilia.ll.R.layout.common_title});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.velrilia.ll.R.id.tv_name, 2);
    sViewsWithIds.put(2131363898, 3);
    sViewsWithIds.put(com.velrilia.ll.R.id.tv_tip, 4);
    sViewsWithIds.put(com.velrilia.ll.R.id.tv_confirm, 5);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Bit 0x1 records a change in the title include and bit 0x2 a full invalidation. It starts at -1
   * until the constructor resets it.
   */
  public long mDirtyFlags = -1L;

  public ActivityTcAddIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityTcAddIdCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves id 0 for llToolbar, which onFieldChange watches.
    super(bindingComponent, root, 1
        , (com.velrilia.ll.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the include to this binding so that its own rebind requests are handled through this
    // one.
    setContainedBinding(this.llToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include as well, so both are rebound in the same pass.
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
    // Pending work in the include counts as pending here, even when this binding's flags are 0.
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    llToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
    // Runs the include's pending bindings after this binding's bits are cleared.
    executeBindingsOn(llToolbar);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLlToolbar((com.velrilia.ll.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) is tracked. With 0x2 still pending this makes the flags
   * 0x3, and returning true lets the caller request a rebind.
   */
  private boolean onChangeLlToolbar(CommonTitleBinding LlToolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
