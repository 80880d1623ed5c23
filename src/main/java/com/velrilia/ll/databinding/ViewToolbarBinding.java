/*
 * Exposes the view_toolbar layout's back button, title and right-hand text as typed final fields
 * and offers the inflate and bind entry points for it. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated ones, which hand the layout id
 * to ViewDataBinding. The concrete subclass supplies the three views to the protected constructor;
 * the class adds no behaviour of its own, so callers work on the fields directly.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.R;

/**
 * Binding for view_toolbar: back button, centred title and right text.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive as backButton, rightText, titleText; the subclass must pass them in this order,
   * not in its array slot order.
   */
  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding type, so view should be the root of a
    // view_toolbar inflation.
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
