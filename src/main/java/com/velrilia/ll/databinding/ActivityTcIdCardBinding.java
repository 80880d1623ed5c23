/*
 * Declares typed fields for the id card screen: three image views, a container, the included title
 * bar binding and three text views. Static bind and inflate helpers all target the
 * activity_tc_id_card layout. A subclass looks up the views and passes them through the
 * constructor, which stores each one once in a final field.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.R;

public abstract class ActivityTcIdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirstImage;

  @NonNull
  public final ImageView ivSecondImage;

  @NonNull
  public final ImageView ivThirdImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CommonTitleBinding llToolbar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is passed to the base to size its table of observed fields; every other
   * argument is stored as given.
   */
  public ActivityTcIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirstImage, ImageView ivSecondImage, ImageView ivThirdImage,
      LinearLayout llContainer, CommonTitleBinding llToolbar, TextView tvStart, TextView tvAction,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirstImage = ivFirstImage;
    this.ivSecondImage = ivSecondImage;
    this.ivThirdImage = ivThirdImage;
    this.llContainer = llContainer;
    this.llToolbar = llToolbar;
    this.tvStart = tvStart;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
  }

  /**
   * Uses the default component from DataBindingUtil. Both bind overloads end in the base bind with
   * this layout id.
   */
  public static ActivityTcIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTcIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so whether the view is attached depends only on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTcIdCardBinding)bind(component, view, R.layout.activity_tc_id_card);
  }

  @Deprecated
  @NonNull
  public static ActivityTcIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns its binding, cast to this
    // type.
    return (ActivityTcIdCardBinding)inflateInternal(inflater, R.layout.activity_tc_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it passes null and false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTcIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTcIdCardBinding)inflateInternal(inflater, R.layout.activity_tc_id_card, null, false, component);
  }
}
