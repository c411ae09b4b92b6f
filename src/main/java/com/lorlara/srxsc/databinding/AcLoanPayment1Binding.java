/*
 * Declares the typed binding for the ac_loan_payment_1 layout with no view fields or variables. It
 * offers only inflate and bind. Every overload ends in inflateInternal or bind with
 * R.layout.ac_loan_payment_1, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AcLoanPayment1Binding extends ViewDataBinding {
  /**
   * The superclass receives the local field count unchanged; this class stores nothing of its own.
   */
  protected AcLoanPayment1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcLoanPayment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated entry point for inflating into a parent; it supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoanPayment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcLoanPayment1Binding>inflateInternal(inflater, R.layout.ac_loan_payment_1, root, attachToRoot, component);
  }

  @NonNull
  public static AcLoanPayment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoanPayment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, attachToRoot is fixed at false.
    return ViewDataBinding.<AcLoanPayment1Binding>inflateInternal(inflater, R.layout.ac_loan_payment_1, null, false, component);
  }

  public static AcLoanPayment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoanPayment1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from ac_loan_payment_1 for the cast to succeed.
    return (AcLoanPayment1Binding)bind(component, view, R.layout.ac_loan_payment_1);
  }
}
