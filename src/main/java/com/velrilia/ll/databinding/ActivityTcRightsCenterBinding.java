/*
 * Declares the typed view fields of the rights centre layout and the static ways to get a binding
 * for it. Each field is final and set once by the constructor, which a subclass calls with the
 * views it has found. The inflate overloads without a component pass DataBindingUtil's default
 * component on to the overloads that take one. Those inflate R.layout.activity_tc_rights_center,
 * while bind wraps a view that already exists.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.R;

/**
 * Binding for activity_tc_rights_center: common_title include, four inputs, image and confirm.
 */
public abstract class ActivityTcRightsCenterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etFourth;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final ImageView ivImage;

  /**
   * The included title bar is held as its own binding, not as a view, so its views are reached
   * through its fields.
   */
  @NonNull
  public final CommonTitleBinding llToolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the subclass
   * tracks.
   */
  protected ActivityTcRightsCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etContent, EditText etFourth, EditText etThird, ImageView ivImage, CommonTitleBinding llToolbar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etContent = etContent;
    this.etFourth = etFourth;
    this.etThird = etThird;
    this.ivImage = ivImage;
    this.llToolbar = llToolbar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityTcRightsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcRightsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; callers normally use the overload above, which supplies the default
    // component.
    return ViewDataBinding.<ActivityTcRightsCenterBinding>inflateInternal(inflater, R.layout.activity_tc_rights_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcRightsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcRightsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTcRightsCenterBinding>inflateInternal(inflater, R.layout.activity_tc_rights_center, null, false, component);
  }

  public static ActivityTcRightsCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcRightsCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ActivityTcRightsCenterBinding)bind(component, view, R.layout.activity_tc_rights_center);
  }
}
