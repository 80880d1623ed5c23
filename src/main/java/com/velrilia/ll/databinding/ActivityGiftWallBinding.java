/*
 * Data binding type for activity_gift_wall. It exposes the root's named children as non-null final
 * fields and offers inflate and bind entry points for that layout. The constructor only stores the
 * views its subclass found. Every factory overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_gift_wall, and the ones without a component use DataBindingUtil's
 * default.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.R;

/**
 * Binding for activity_gift_wall: view_toolbar include and the two selectable rows.
 */
public abstract class ActivityGiftWallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * The included toolbar is held as its own ViewToolbarBinding rather than as a plain view, so
   * callers reach its views through that binding.
   */
  @NonNull
  public final ViewToolbarBinding titleBar;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   * ActivityGiftWallBindingImpl passes 1, for titleBar.
   */
  protected ActivityGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, LinearLayout layoutFirst, LinearLayout layoutSecond, ViewToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_gift_wall with root's layout parameters and adds it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityGiftWallBinding>inflateInternal(inflater, R.layout.activity_gift_wall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivityGiftWallBinding>inflateInternal(inflater, R.layout.activity_gift_wall, null, false, component);
  }

  public static ActivityGiftWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from activity_gift_wall.
    return (ActivityGiftWallBinding)bind(component, view, R.layout.activity_gift_wall);
  }
}
