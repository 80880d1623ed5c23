/*
 * Concrete binding for the id card layout that carries the included common_title as a child
 * binding. Nine slots are mapped: the root, the include in slot 1 and seven views in slots 2 to 8,
 * all passed to the parent in its parameter order. The state is the mDirtyFlags bit set, where
 * invalidateAll sets 0x2 and a change in the include sets 0x1. Each lifecycle call is repeated on
 * the include so the two stay in step.
 */
package com.velrilia.ll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.velrilia.ll.BR;

public class ActivityTcIdCardBindingImpl extends ActivityTcIdCardBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Index 0 means the include is a child of the root view; it fills slot 1 of the nine.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.velrilia.ll.R.layout.common_title});
    // Slots 2 to 8 are each used once, one per tagged view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362575, 2);
    sViewsWithIds.put(com.velrilia.ll.R.id.ll_container, 3);
    sViewsWithIds.put(2131362446, 4);
    sViewsWithIds.put(2131362445, 5);
    sViewsWithIds.put(com.velrilia.ll.R.id.tv_tip, 6);
    sViewsWithIds.put(com.velrilia.ll.R.id.tv_start, 7);
    sViewsWithIds.put(2131364107, 8);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivityTcIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 matches the size given to sIncludes, so mapBindings has a slot for every mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityTcIdCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's order, not slot order: slot 5 becomes
    // ivFirstImage, slot 4 ivSecondImage and slot 2 ivThirdImage.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.velrilia.ll.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the include before the first invalidation.
    setContainedBinding(this.llToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. Assigning rather than OR-ing drops any earlier 0x1,
        // since a full rebind covers it.
        mDirtyFlags = 0x2L;
    }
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
    // Keeps the include on the same lifecycle owner as this binding.
    llToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
    // Pending bindings in the include run in the same pass.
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
   * Any field id other than BR._all leaves the flags untouched and returns false, so no rebind is
   * requested.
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
