/*
 * Declares the typed fields of the matchmaker screen: its ConstraintLayout root, three
 * DrawableTextView views, a container, the included title bar binding, a RecyclerView and a title
 * text. Static bind and inflate helpers all target the activity_tc_matchmaker layout. Unlike the
 * other base bindings here, the root is one of the constructor's parameters, so a subclass passes
 * it in along with the other views.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrilia.ll.R;
import com.pridedex.base.widget.DrawableTextView;

public abstract class ActivityTcMatchmakerBinding extends ViewDataBinding {
  /**
   * Held in this base, so callers can reach the root through this type without the subclass.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DrawableTextView dtvOne;

  @NonNull
  public final DrawableTextView dtvTwo;

  @NonNull
  public final DrawableTextView dtvThree;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CommonTitleBinding llToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored as given in a final field. _localFieldCount goes to the base to size
   * its table of observed fields.
   */
  public ActivityTcMatchmakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DrawableTextView dtvOne, DrawableTextView dtvTwo,
      DrawableTextView dtvThree, LinearLayout llContainer, CommonTitleBinding llToolbar,
      RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dtvOne = dtvOne;
    this.dtvTwo = dtvTwo;
    this.dtvThree = dtvThree;
    this.llContainer = llContainer;
    this.llToolbar = llToolbar;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component and ends in the base bind with this layout id.
   */
  public static ActivityTcMatchmakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTcMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcMatchmakerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTcMatchmakerBinding)bind(component, view, R.layout.activity_tc_matchmaker);
  }

  @Deprecated
  @NonNull
  public static ActivityTcMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only if attachToRoot is true, and casts the
    // binding to this type.
    return (ActivityTcMatchmakerBinding)inflateInternal(inflater, R.layout.activity_tc_matchmaker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTcMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated root has no parent when it is returned.
    return (ActivityTcMatchmakerBinding)inflateInternal(inflater, R.layout.activity_tc_matchmaker, null, false, component);
  }
}
