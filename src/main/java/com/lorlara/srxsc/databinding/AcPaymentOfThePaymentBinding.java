/*
 * Declares the typed view handles and the bean variable of the payment layout, plus static
 * factories that inflate that layout or wrap a view already inflated from it. Every factory ends
 * in inflateInternal or bind with the same layout resource, which picks the concrete binding and
 * runs its constructor to fill the four view fields. The bean is held in mBean, which the concrete
 * setBean writes and getBean reads back unchanged.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.PaymentOfTheLoanBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcPaymentOfThePaymentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ShapeTextView tvRecharge;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected PaymentOfTheLoanBean mBean;

  /**
   * The concrete binding passes the views in this parameter order. _localFieldCount is the number
   * of observable fields it watches, which is 0 there.
   */
  protected AcPaymentOfThePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapseToolbar, MagicIndicator magic, ShapeTextView tvRecharge,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseToolbar = collapseToolbar;
    this.magic = magic;
    this.tvRecharge = tvRecharge;
    this.viewpager = viewpager;
  }

  public abstract void setBean(@Nullable PaymentOfTheLoanBean bean);

  @Nullable
  public PaymentOfTheLoanBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcPaymentOfThePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent, which is null unless a default component
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPaymentOfThePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the result is not added to root, but root still supplies layout
    // parameters for the inflated top view.
    return ViewDataBinding.<AcPaymentOfThePaymentBinding>inflateInternal(inflater, R.layout.ac_payment_of_the_payment, root, attachToRoot, component);
  }

  @NonNull
  public static AcPaymentOfThePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPaymentOfThePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view is inflated without layout parameters from a container.
    return ViewDataBinding.<AcPaymentOfThePaymentBinding>inflateInternal(inflater, R.layout.ac_payment_of_the_payment, null, false, component);
  }

  @NonNull
  public static AcPaymentOfThePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPaymentOfThePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (AcPaymentOfThePaymentBinding)bind(component, view, R.layout.ac_payment_of_the_payment);
  }
}
