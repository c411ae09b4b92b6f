/*
 * Gives typed access to the single RecyclerView of the fr_the_loan_details layout. A binding is
 * made either by inflating that layout or by binding to a view already inflated from it. Each
 * factory overload ends in inflateInternal or bind with R.layout.fr_the_loan_details; the shorter
 * ones only fill in DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlara.srxsc.R;

public abstract class FrTheLoanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView passed in is kept in a final field and is never replaced.
   */
  protected FrTheLoanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. A null root yields a detached
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrTheLoanDetailsBinding>inflateInternal(inflater, R.layout.fr_the_loan_details, root, attachToRoot, component);
  }

  @NonNull
  public static FrTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so placing the returned root in a hierarchy is
    // left to the caller.
    return ViewDataBinding.<FrTheLoanDetailsBinding>inflateInternal(inflater, R.layout.fr_the_loan_details, null, false, component);
  }

  @NonNull
  public static FrTheLoanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrTheLoanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an fr_the_loan_details hierarchy; the library's result is
    // cast to this type.
    return (FrTheLoanDetailsBinding)bind(component, view, R.layout.fr_the_loan_details);
  }
}
