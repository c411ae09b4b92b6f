/*
 * Abstract typed handle for the item_rv_the_loan_details layout that exposes two TextView fields,
 * tvMonkey and tvTime. The constructor sets both once, from the casts a subclass makes. The static
 * inflate overloads pass that layout id to inflateInternal, and the bind overloads cast an
 * existing view's binding to this type. DataBindingUtil's default component is used whenever none
 * is supplied.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class ItemRvTheLoanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonkey;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass passes the views in this order, tvMonkey then tvTime. Both are TextViews, so
   * swapping them would still compile but would point each field at the other view.
   */
  protected ItemRvTheLoanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMonkey, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonkey = tvMonkey;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRvTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // the layout params.
    return ViewDataBinding.<ItemRvTheLoanDetailsBinding>inflateInternal(inflater, R.layout.item_rv_the_loan_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvTheLoanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvTheLoanDetailsBinding>inflateInternal(inflater, R.layout.item_rv_the_loan_details, null, false, component);
  }

  public static ItemRvTheLoanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component as a plain Object and casts the result to this type.
   */
  @Deprecated
  public static ItemRvTheLoanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvTheLoanDetailsBinding)bind(component, view, R.layout.item_rv_the_loan_details);
  }
}
