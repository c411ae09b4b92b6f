/*
 * Holds the indicator view and the ViewPager2 of the ac_distribution_revenue_details layout as
 * final public fields, with no bound variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal for that layout id, and each bind overload ends in the base
 * class bind. The default component is filled in when none is passed, and the subclass fills the
 * two fields during construction.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlara.srxsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcDistributionRevenueDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Both views are stored as given, so a subclass must pass the indicator first and the pager
   * second.
   */
  protected AcDistributionRevenueDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magic, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcDistributionRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDistributionRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_distribution_revenue_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcDistributionRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDistributionRevenueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_distribution_revenue_details, null, false, component);
  }

  public static AcDistributionRevenueDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDistributionRevenueDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from ac_distribution_revenue_details.
    return (AcDistributionRevenueDetailsBinding)bind(component, view, R.layout.ac_distribution_revenue_details);
  }
}
