/*
 * Binds the target personal detail activity layout. A static table maps view ids to slots in a
 * 39-entry array, and the constructor gets each view by slot from mapBindings and passes it to the
 * parent constructor as a typed field. The constructor also tags the root with this binding. The
 * layout has no variables and no observed fields, so the only state is mDirtyFlags. The
 * constructor and invalidateAll set it and request a rebind, hasPendingBindings reports it while
 * it is nonzero, and executeBindings clears it without updating any view.
 */
package com.velrilia.ll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTargetPersonalDetailBindingImpl extends ActivityTargetPersonalDetailBinding {

    /**
     * No included layouts, so mapBindings gets null here and expands nothing.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each tagged view id to its slot in the bindings array. Slots 1 through 38 are each used
     * once and slot 0 is left for the root, which is why 39 is passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363473, 1);
        sViewsWithIds.put(com.velrilia.ll.R.id.cl_container, 2);
        sViewsWithIds.put(2131363555, 3);
        sViewsWithIds.put(2131362937, 4);
        sViewsWithIds.put(2131361908, 5);
        sViewsWithIds.put(2131362510, 6);
        sViewsWithIds.put(com.velrilia.ll.R.id.ll_audio, 7);
        sViewsWithIds.put(com.velrilia.ll.R.id.iv_play, 8);
        sViewsWithIds.put(com.velrilia.ll.R.id.tv_duration, 9);
        sViewsWithIds.put(2131363258, 10);
        sViewsWithIds.put(com.velrilia.ll.R.id.ll_container, 11);
        sViewsWithIds.put(2131363511, 12);
        sViewsWithIds.put(com.velrilia.ll.R.id.tv_name, 13);
        sViewsWithIds.put(com.velrilia.ll.R.id.tv_desc, 14);
        sViewsWithIds.put(com.velrilia.ll.R.id.ll_online, 15);
        sViewsWithIds.put(com.velrilia.ll.R.id.iv_online, 16);
        sViewsWithIds.put(2131363990, 17);
        sViewsWithIds.put(2131362680, 18);
        sViewsWithIds.put(2131362416, 19);
        sViewsWithIds.put(2131362724, 20);
        sViewsWithIds.put(2131362725, 21);
        sViewsWithIds.put(2131363849, 22);
        sViewsWithIds.put(2131362726, 23);
        sViewsWithIds.put(2131363850, 24);
        sViewsWithIds.put(com.velrilia.ll.R.id.ll_personal_information, 25);
        sViewsWithIds.put(2131363432, 26);
        sViewsWithIds.put(2131362668, 27);
        sViewsWithIds.put(2131363684, 28);
        sViewsWithIds.put(2131363412, 29);
        sViewsWithIds.put(2131362690, 30);
        sViewsWithIds.put(com.velrilia.ll.R.id.ll_chat, 31);
        sViewsWithIds.put(com.velrilia.ll.R.id.ll_video, 32);
        sViewsWithIds.put(2131362584, 33);
        sViewsWithIds.put(com.velrilia.ll.R.id.tv_edit, 34);
        sViewsWithIds.put(2131363659, 35);
        sViewsWithIds.put(2131364154, 36);
        sViewsWithIds.put(2131362367, 37);
        sViewsWithIds.put(2131362500, 38);
    }
    /**
     * Bit set of pending rebind work. It starts at -1, all bits dirty, until invalidateAll in the
     * constructor resets it. Every method that touches it does so under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Entry point used when inflating: mapBindings walks the root once and returns the views by
     * slot, so the private constructor only has to cast them.
     */
    public ActivityTargetPersonalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityTargetPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts after it follow the parent
        // constructor's parameter order, not slot order: slot 5 as a Banner goes first and slot 2
        // as a ConstraintLayout second. A view absent from the layout leaves its slot null.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            );
        // Slot 0 always holds the root. Clearing its tag removes the marker mapBindings matched
        // on, and setRootTag then stores this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used. Setting it marks the whole layout dirty before requestRebind
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings: 0x1 right after construction, 0
        // once bindings have run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty bits; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero observed fields no id matches, so every change report returns
        // false and asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

}
