/*
 * Data binding type for activity_note. It holds the add button, list, refresh container,
 * empty-state view and included toolbar as non-null final fields. Each inflate or bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with R.layout.activity_note, and the ones
 * without a component supply DataBindingUtil's default. The constructor just stores the views its
 * subclass found.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrilia.ll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_note: view_toolbar include, empty view, refresh list and add button.
 */
public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fbtnAdd;

  @NonNull
  public final RecyclerView rlNote;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View viewNothing;

  /**
   * The toolbar include comes as a ViewToolbarBinding, and its views are reached through that
   * binding.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * The fields are final and set once here, so a binding always refers to the same views.
   */
  protected ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fbtnAdd, RecyclerView rlNote, SwipeRefreshLayout srl, View viewNothing, ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbtnAdd = fbtnAdd;
    this.rlNote = rlNote;
    this.srl = srl;
    this.viewNothing = viewNothing;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated root joins root. When root is present, it
    // supplies layout parameters.
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, R.layout.activity_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the root with no parent and leaves placement to the caller.
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, R.layout.activity_note, null, false, component);
  }

  public static ActivityNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view's root, assuming that root was inflated from
    // activity_note.
    return (ActivityNoteBinding)bind(component, view, R.layout.activity_note);
  }
}
