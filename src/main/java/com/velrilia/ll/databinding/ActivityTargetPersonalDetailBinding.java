/*
 * Abstract holder for every referenced view of one detail screen, with static bind and inflate
 * overloads. The constructor stores thirty-eight view references in declared order, and each field
 * is final. Overloads without a component use DataBindingUtil's default. Those taking a component
 * pass one fixed integer constant to the base class's bind or inflateInternal and cast the result
 * to this type.
 */
package com.velrilia.ll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityTargetPersonalDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * imageView1 to imageView7 share one type, so only their order in the constructor call ties each
   * field to its view.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * The twelve LinearLayout fields are filled by position as well; swapping two arguments would
   * still compile.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three RecyclerView fields also rely on argument order alone.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * textView1 to textView9, like the other numbered groups, depend only on constructor argument
   * order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Takes, after the base-class arguments, the views in the exact order of the field declarations.
   * A subclass must pass them in that order, because same-typed neighbours cannot be told apart by
   * the compiler.
   */
  public ActivityTargetPersonalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ConstraintLayout constraintLayout, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10,
      LinearLayout linearLayout11, LinearLayout linearLayout12, NestedScrollView nestedScrollView,
      RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, View view,
      ShapeableImageView shapeableImageView, SmartRefreshLayout smartRefreshLayout,
      FrameLayout frameLayout, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9) {
    // _localFieldCount goes through unchanged to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.view = view;
    this.shapeableImageView = shapeableImageView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.frameLayout = frameLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public static ActivityTargetPersonalDetailBinding bind(@NonNull View view) {
    // Resolves the default component first and then uses the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTargetPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; root and attachToRoot keep the caller's values.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTargetPersonalDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the same integer constant that the inflate overloads use, and casts whatever the base
    // class returns.
    return (ActivityTargetPersonalDetailBinding)bind(component, view, 2131558526);
  }

  @Deprecated
  @NonNull
  public static ActivityTargetPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the four-argument inflateInternal call below, each with the
    // same constant.
    return (ActivityTargetPersonalDetailBinding)inflateInternal(inflater, 2131558526, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTargetPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTargetPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the view unattached; the caller must add it to a
    // container.
    return (ActivityTargetPersonalDetailBinding)inflateInternal(inflater, 2131558526, null, false, component);
  }
}
