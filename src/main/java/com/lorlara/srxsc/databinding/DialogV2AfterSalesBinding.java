/*
 * Inflates or binds the dialog_v2_after_sales layout and exposes only its root, since the layout
 * has no named views or variables. Every inflate and bind overload passes this layout id to
 * ViewDataBinding, which creates the DialogV2AfterSalesBindingImpl subclass. Callers reach its
 * content through getRoot().
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogV2AfterSalesBinding extends ViewDataBinding {
  /**
   * Takes no view arguments and no variables, so the binding holds only the root.
   */
  protected DialogV2AfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view stays detached.
   */
  @NonNull
  public static DialogV2AfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to the binding in place of the default.
   */
  @NonNull
  @Deprecated
  public static DialogV2AfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogV2AfterSalesBinding>inflateInternal(inflater, R.layout.dialog_v2_after_sales, root, attachToRoot, component);
  }

  @NonNull
  public static DialogV2AfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogV2AfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, no parent layout parameters apply to the root.
    return ViewDataBinding.<DialogV2AfterSalesBinding>inflateInternal(inflater, R.layout.dialog_v2_after_sales, null, false, component);
  }

  /**
   * The view must come from dialog_v2_after_sales, because the result is cast to this type.
   */
  public static DialogV2AfterSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogV2AfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogV2AfterSalesBinding)bind(component, view, R.layout.dialog_v2_after_sales);
  }
}
