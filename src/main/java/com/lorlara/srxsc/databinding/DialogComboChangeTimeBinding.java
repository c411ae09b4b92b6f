/*
 * Holds the single WheelView of the dialog_combo_change_time layout and supplies static inflate
 * and bind factories for it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the component overloads. Those overloads
 * pass R.layout.dialog_combo_change_time to ViewDataBinding.inflateInternal or to the base bind.
 * The subclass resolves the wheel view and passes it to the protected constructor once, and the
 * final field keeps it for the life of the binding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.lorlara.srxsc.R;

public abstract class DialogComboChangeTimeBinding extends ViewDataBinding {
  @NonNull
  public final WheelView wheelView;

  /**
   * wheelView arrives already cast by the subclass. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected DialogComboChangeTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogComboChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters, and a null root leaves them unset.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComboChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogComboChangeTimeBinding>inflateInternal(inflater, R.layout.dialog_combo_change_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComboChangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComboChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is never attached to anything.
    return ViewDataBinding.<DialogComboChangeTimeBinding>inflateInternal(inflater, R.layout.dialog_combo_change_time, null, false, component);
  }

  public static DialogComboChangeTimeBinding bind(@NonNull View view) {
    // Wraps an existing view tree, for example one inflated by setContentView, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogComboChangeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogComboChangeTimeBinding)bind(component, view, R.layout.dialog_combo_change_time);
  }
}
