/*
 * Abstract holder for the two views of one screen: an included title binding and a return text
 * view. Static bind and inflate overloads without a component fill in the default one. The
 * overloads that take a component pass one fixed integer constant to the base class's bind or
 * inflateInternal and cast the result to this type.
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

public abstract class ActivityRightsCenterSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvReturn;

  /**
   * Only stores the references; a subclass resolves them from the inflated layout and passes them
   * in.
   */
  public ActivityRightsCenterSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding llTitle, TextView tvReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvReturn = tvReturn;
  }

  public static ActivityRightsCenterSuccessfulBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the component that DataBindingUtil reports as default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRightsCenterSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightsCenterSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRightsCenterSuccessfulBinding)bind(component, view, 2131558518);
  }

  @Deprecated
  @NonNull
  public static ActivityRightsCenterSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRightsCenterSuccessfulBinding)inflateInternal(inflater, 2131558518, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRightsCenterSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the new view is added
    // to no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRightsCenterSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRightsCenterSuccessfulBinding)inflateInternal(inflater, 2131558518, null, false, component);
  }
}
