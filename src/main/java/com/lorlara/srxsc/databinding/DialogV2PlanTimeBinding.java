/*
 * Gives typed access to the views of the dialog_v2_plan_time layout: three ShapeTextView widgets,
 * a LinearLayout named timepicker and a hint text. There are no variables, so callers fill and
 * wire these views themselves after inflation. inflate and bind pass this layout id to
 * ViewDataBinding, which creates the DialogV2PlanTimeBindingImpl subclass. That subclass finds
 * every view by its id.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.ShapeTextView;

public abstract class DialogV2PlanTimeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvGrade;

  @NonNull
  public final ShapeTextView stvTime;

  /**
   * Typed as a plain LinearLayout, so any picker behaviour must come from the children placed in
   * it.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvHint;

  /**
   * A ShapeTextView, not a plain TextView like tvHint, so code written for another dialog's tvSure
   * may need adjusting.
   */
  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Each view is supplied already cast by the subclass, which watches no observable fields.
   */
  protected DialogV2PlanTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvGrade, ShapeTextView stvTime, LinearLayout timepicker, TextView tvHint,
      ShapeTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvGrade = stvGrade;
    this.stvTime = stvTime;
    this.timepicker = timepicker;
    this.tvHint = tvHint;
    this.tvSure = tvSure;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogV2PlanTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the given component to the binding in place of the default.
   */
  @NonNull
  @Deprecated
  public static DialogV2PlanTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogV2PlanTimeBinding>inflateInternal(inflater, R.layout.dialog_v2_plan_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogV2PlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogV2PlanTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout parameters are applied.
    return ViewDataBinding.<DialogV2PlanTimeBinding>inflateInternal(inflater, R.layout.dialog_v2_plan_time, null, false, component);
  }

  /**
   * The view must be inflated from dialog_v2_plan_time, because the result is cast to this type.
   */
  public static DialogV2PlanTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogV2PlanTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogV2PlanTimeBinding)bind(component, view, R.layout.dialog_v2_plan_time);
  }
}
