/*
 * Declares the view fields and a nullable ExpressBean variable for the ac_the_shipping_details
 * layout, together with static inflate and bind factories. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their twins, which hand the layout id to
 * inflateInternal or bind. The concrete subclass locates the four views and passes them to the
 * constructor. It also implements setBean to store the bean and schedule a rebind.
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

import com.raltazo.mvvm.widget.supper.ICareSuperTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.ExpressBean;

public abstract class AcTheShippingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final ICareSuperTextView tvGoodsTitle;

  /**
   * Only the subclass setter writes this field; getBean returns it unchanged, and it is null until
   * a bean is set.
   */
  @Bindable
  protected ExpressBean mBean;

  /**
   * The four views arrive already found by the subclass, and each is stored in a final public
   * field for direct use.
   */
  protected AcTheShippingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView rvTop, TextView tvCopy,
      ICareSuperTextView tvGoodsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rvTop = rvTop;
    this.tvCopy = tvCopy;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  public abstract void setBean(@Nullable ExpressBean bean);

  @Nullable
  public ExpressBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcTheShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcTheShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcTheShippingDetailsBinding>inflateInternal(inflater, R.layout.ac_the_shipping_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcTheShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcTheShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false here, so the inflated root view is returned detached.
    return ViewDataBinding.<AcTheShippingDetailsBinding>inflateInternal(inflater, R.layout.ac_the_shipping_details, null, false, component);
  }

  public static AcTheShippingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcTheShippingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, relying on the view having been inflated from ac_the_shipping_details.
    return (AcTheShippingDetailsBinding)bind(component, view, R.layout.ac_the_shipping_details);
  }
}
