/*
 * Declares the six view handles and the bindable MonthSaleBean of the fr_monthly_sales layout,
 * together with the static factories that create or attach a binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fr_monthly_sales, and both bind overloads cast
 * what ViewDataBinding.bind returns for that same layout. The concrete subclass supplies the views
 * through the protected constructor and implements setBean, so callers only ever hold this
 * abstract type.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.MonthSaleBean;

public abstract class FrMonthlySalesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewM;

  @NonNull
  public final TextView tvHistorical;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  /**
   * Holds the value last given to setBean; getBean returns it as is, and it is null until a bean
   * is set.
   */
  @Bindable
  protected MonthSaleBean mBean;

  /**
   * The view arguments are stored as given into final fields, so the handles stay the same for the
   * life of the binding; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FrMonthlySalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerViewM, TextView tvHistorical,
      TextView tvReward, TextView tvTime, TextView tvTime1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewM = recyclerViewM;
    this.tvHistorical = tvHistorical;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  public abstract void setBean(@Nullable MonthSaleBean bean);

  @Nullable
  public MonthSaleBean getBean() {
    return mBean;
  }

  @NonNull
  public static FrMonthlySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMonthlySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMonthlySalesBinding>inflateInternal(inflater, R.layout.fr_monthly_sales, root, attachToRoot, component);
  }

  @NonNull
  public static FrMonthlySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMonthlySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view is
    // added.
    return ViewDataBinding.<FrMonthlySalesBinding>inflateInternal(inflater, R.layout.fr_monthly_sales, null, false, component);
  }

  public static FrMonthlySalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMonthlySalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fr_monthly_sales, because the result of the lookup is cast to this
    // type.
    return (FrMonthlySalesBinding)bind(component, view, R.layout.fr_monthly_sales);
  }
}
