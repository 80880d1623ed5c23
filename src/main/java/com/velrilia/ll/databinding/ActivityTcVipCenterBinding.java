/*
 * Declares the typed view fields of the VIP centre layout and the static ways to get a binding for
 * it. The four fields are final and set once by the constructor, which a subclass calls with the
 * views it has found. The inflate overloads without a component pass DataBindingUtil's default
 * component on to the ones that take it, which inflate R.layout.activity_tc_vip_center; bind wraps
 * a view that already exists.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;

/**
 * Binding for activity_tc_vip_center: back row, name, package list and confirm.
 */
public abstract class ActivityTcVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the subclass
   * tracks.
   */
  protected ActivityTcVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, RecyclerView rvList, TextView tvConfirm, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityTcVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTcVipCenterBinding>inflateInternal(inflater, R.layout.activity_tc_vip_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTcVipCenterBinding>inflateInternal(inflater, R.layout.activity_tc_vip_center, null, false, component);
  }

  public static ActivityTcVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ActivityTcVipCenterBinding)bind(component, view, R.layout.activity_tc_vip_center);
  }
}
