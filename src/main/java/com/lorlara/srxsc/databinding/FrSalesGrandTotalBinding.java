/*
 * Gives named access to the RecyclerView in fr_sales_grand_total. The static inflate overloads
 * build the layout, and bind wraps a root that is already inflated. Both rely on ViewDataBinding
 * to return the concrete subclass, which supplies recyclerView through the protected constructor.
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

public abstract class FrSalesGrandTotalBinding extends ViewDataBinding {
  /**
   * Assigned once from the view that the subclass found in its bindings array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FrSalesGrandTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrSalesGrandTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so it matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSalesGrandTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrSalesGrandTotalBinding>inflateInternal(inflater, R.layout.fr_sales_grand_total, root, attachToRoot, component);
  }

  @NonNull
  public static FrSalesGrandTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSalesGrandTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FrSalesGrandTotalBinding>inflateInternal(inflater, R.layout.fr_sales_grand_total, null, false, component);
  }

  public static FrSalesGrandTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSalesGrandTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an fr_sales_grand_total inflation, because the returned binding
    // is cast to this type.
    return (FrSalesGrandTotalBinding)bind(component, view, R.layout.fr_sales_grand_total);
  }
}
