/*
 * Wraps the ac_sales_incentive_plan layout, which exposes no named views, so callers get only the
 * root and the standard rebind calls. Inflation goes through the static overloads with
 * R.layout.ac_sales_incentive_plan, or bind wraps an existing tree. In both cases the object
 * returned is the concrete subclass, built through the protected constructor.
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

public abstract class AcSalesIncentivePlanBinding extends ViewDataBinding {
  protected AcSalesIncentivePlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the observable-field count straight to ViewDataBinding; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcSalesIncentivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSalesIncentivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is the parent; attachToRoot chooses between adding the tree to it and only borrowing
    // its layout parameters.
    return ViewDataBinding.<AcSalesIncentivePlanBinding>inflateInternal(inflater, R.layout.ac_sales_incentive_plan, root, attachToRoot, component);
  }

  @NonNull
  public static AcSalesIncentivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSalesIncentivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<AcSalesIncentivePlanBinding>inflateInternal(inflater, R.layout.ac_sales_incentive_plan, null, false, component);
  }

  public static AcSalesIncentivePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSalesIncentivePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout; any other tree would not resolve to this type.
    return (AcSalesIncentivePlanBinding)bind(component, view, R.layout.ac_sales_incentive_plan);
  }
}
