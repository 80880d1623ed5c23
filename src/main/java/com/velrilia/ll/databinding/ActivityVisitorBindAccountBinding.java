/*
 * Declares the typed view fields of the visitor bind-account layout and the static ways to get a
 * binding for it. The fields are final and set once by the constructor that a subclass calls. The
 * inflate overloads without a component pass DataBindingUtil's default component on to those that
 * take it, which inflate R.layout.activity_visitor_bind_account; bind wraps a view that already
 * exists.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.R;

/**
 * Binding for activity_visitor_bind_account: common_title include, phone and code inputs.
 */
public abstract class ActivityVisitorBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etValue;

  /**
   * The included title bar is held as its own binding, and its views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding llToolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSend;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the subclass
   * tracks.
   */
  protected ActivityVisitorBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etValue, CommonTitleBinding llToolbar, TextView tvConfirm, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etValue = etValue;
    this.llToolbar = llToolbar;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityVisitorBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitorBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitorBindAccountBinding>inflateInternal(inflater, R.layout.activity_visitor_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitorBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitorBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitorBindAccountBinding>inflateInternal(inflater, R.layout.activity_visitor_bind_account, null, false, component);
  }

  public static ActivityVisitorBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitorBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ActivityVisitorBindAccountBinding)bind(component, view, R.layout.activity_visitor_bind_account);
  }
}
