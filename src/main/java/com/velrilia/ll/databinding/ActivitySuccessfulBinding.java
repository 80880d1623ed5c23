/*
 * Abstract holder for an included title binding and a return text view, with static bind and
 * inflate overloads. Overloads without a component supply DataBindingUtil's default. The overloads
 * that take a component call the base class's bind or inflateInternal with
 * R.layout.activity_successful and cast the result to this type.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public abstract class ActivitySuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvReturn;

  /**
   * Stores the references handed in by a subclass after mapping; _localFieldCount goes straight to
   * the base class.
   */
  public ActivitySuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding llTitle, TextView tvReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvReturn = tvReturn;
  }

  public static ActivitySuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessfulBinding)bind(component, view, R.layout.activity_successful);
  }

  @Deprecated
  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySuccessfulBinding)inflateInternal(inflater, R.layout.activity_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is inflated detached, as with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySuccessfulBinding)inflateInternal(inflater, R.layout.activity_successful, null, false, component);
  }
}
