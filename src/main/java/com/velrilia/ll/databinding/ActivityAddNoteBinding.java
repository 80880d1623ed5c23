/*
 * Data binding type for activity_add_note with inflate and bind entry points, each ending in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default component, and the result is cast to this type.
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
 * Binding for activity_add_note; the layout names no views.
 */
public abstract class ActivityAddNoteBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks. ActivityAddNoteBindingImpl
   * passes 0.
   */
  protected ActivityAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When root is given, it also
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAddNoteBinding>inflateInternal(inflater, R.layout.activity_add_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<ActivityAddNoteBinding>inflateInternal(inflater, R.layout.activity_add_note, null, false, component);
  }

  public static ActivityAddNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from activity_add_note.
    return (ActivityAddNoteBinding)bind(component, view, R.layout.activity_add_note);
  }
}
