/*
 * Exposes the views of fr_new_home by name: three ImageViews, a MagicIndicator and a
 * CanCtrlSlideViewPager. A subclass supplies the concrete views through the protected constructor.
 * The static inflate and bind methods create a binding or attach one to an existing root through
 * the ViewDataBinding helpers, using the default binding component when none is given.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.CanCtrlSlideViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FrNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final CanCtrlSlideViewPager viewpager;

  /**
   * The order of the view parameters is fixed: the subclass passes ivCoupon, ivMessage, ivService,
   * magic and viewpager in that order, matching its id slots 1 to 5.
   */
  protected FrNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoupon, ImageView ivMessage, ImageView ivService, MagicIndicator magic,
      CanCtrlSlideViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.ivMessage = ivMessage;
    this.ivService = ivService;
    this.magic = magic;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FrNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrNewHomeBinding>inflateInternal(inflater, R.layout.fr_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root keeps no parent layout parameters and is left detached.
    return ViewDataBinding.<FrNewHomeBinding>inflateInternal(inflater, R.layout.fr_new_home, null, false, component);
  }

  public static FrNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of an fr_new_home inflation yields this binding, and the result is cast
    // to this type.
    return (FrNewHomeBinding)bind(component, view, R.layout.fr_new_home);
  }
}
