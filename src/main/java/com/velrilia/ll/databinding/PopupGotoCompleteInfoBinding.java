/*
 * Gives typed entry points for inflating the popup_goto_complete_info layout or binding a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin, which passes this layout's id to
 * ViewDataBinding, and the library returns the concrete binding. The layout exposes no views or
 * variables, so callers reach only the root through getRoot().
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.R;

/**
 * Binding for popup_goto_complete_info; the layout names no views.
 */
public abstract class PopupGotoCompleteInfoBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable fields the binding watches; the subclass passes
   * 0.
   */
  protected PopupGotoCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupGotoCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGotoCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and does not receive the new view.
    return ViewDataBinding.<PopupGotoCompleteInfoBinding>inflateInternal(inflater, R.layout.popup_goto_complete_info, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGotoCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGotoCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes get no params until the view is added
    // to one.
    return ViewDataBinding.<PopupGotoCompleteInfoBinding>inflateInternal(inflater, R.layout.popup_goto_complete_info, null, false, component);
  }

  public static PopupGotoCompleteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGotoCompleteInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupGotoCompleteInfoBinding)bind(component, view, R.layout.popup_goto_complete_info);
  }
}
