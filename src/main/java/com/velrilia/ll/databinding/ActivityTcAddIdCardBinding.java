/*
 * Declares the typed view fields for the add id card screen, including the included title bar as
 * its own binding. It also provides static bind and inflate helpers that all resolve to the
 * activity_tc_add_id_card layout, and a subclass fills the fields through the constructor.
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

public abstract class ActivityTcAddIdCardBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding llToolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvTip;

  /**
   * Each view is assigned once from what the subclass already looked up, which is why the fields
   * can be final. _localFieldCount goes to the base to size its table of observed fields.
   */
  public ActivityTcAddIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding llToolbar, TextView tvConfirm, EditText etIdNumber, EditText etName,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llToolbar = llToolbar;
    this.tvConfirm = tvConfirm;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.tvTip = tvTip;
  }

  /**
   * Wraps an already inflated view, using the default component from DataBindingUtil.
   */
  public static ActivityTcAddIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTcAddIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcAddIdCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Both bind overloads end here, passing this layout id so the base can produce the matching
    // binding, which is then cast to this type.
    return (ActivityTcAddIdCardBinding)bind(component, view, R.layout.activity_tc_add_id_card);
  }

  @Deprecated
  @NonNull
  public static ActivityTcAddIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return (ActivityTcAddIdCardBinding)inflateInternal(inflater, R.layout.activity_tc_add_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcAddIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTcAddIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout params of the root element are
    // not applied until the view is added somewhere.
    return (ActivityTcAddIdCardBinding)inflateInternal(inflater, R.layout.activity_tc_add_id_card, null, false, component);
  }
}
