/*
 * Declares the single typed text field of the popup_goto_bind_account layout and the static ways
 * to get a binding for it. The constructor, called by a subclass, sets the final field once. The
 * inflate overloads without a component pass DataBindingUtil's default component on to those that
 * take it, which inflate R.layout.popup_goto_bind_account; bind wraps a view that already exists.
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

import com.velrilia.ll.R;

/**
 * Binding for popup_goto_bind_account.
 */
public abstract class PopupGotoBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotoBindAccountText;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the subclass
   * tracks.
   */
  protected PopupGotoBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gotoBindAccountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoBindAccountText = gotoBindAccountText;
  }

  @NonNull
  public static PopupGotoBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGotoBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGotoBindAccountBinding>inflateInternal(inflater, R.layout.popup_goto_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGotoBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGotoBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupGotoBindAccountBinding>inflateInternal(inflater, R.layout.popup_goto_bind_account, null, false, component);
  }

  public static PopupGotoBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGotoBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (PopupGotoBindAccountBinding)bind(component, view, R.layout.popup_goto_bind_account);
  }
}
