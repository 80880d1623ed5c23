/*
 * Typed access to the views of the activity_successful layout, made either by inflating that
 * layout or by binding an already inflated root. The public fields hold the included title's own
 * binding and the return text. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, passing R.layout.activity_successful and a binding component, which is
 * the default one when the caller passes none.
 */
package com.pridedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridedex.base.R;

/**
 * Binding base for the activity_successful layout: the included common title and the return text.
 */
public abstract class ActivitySuccessfulBinding extends ViewDataBinding {
  /**
   * Binding of the included common_title layout, so its back icon and texts are reached through
   * this field.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvReturn;

  protected ActivitySuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding llTitle, TextView tvReturn) {
    // The superclass keeps the root view and the count of local fields the binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvReturn = tvReturn;
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySuccessfulBinding>inflateInternal(inflater, R.layout.activity_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessfulBinding>inflateInternal(inflater, R.layout.activity_successful, null, false, component);
  }

  public static ActivitySuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessfulBinding)bind(component, view, R.layout.activity_successful);
  }
}
