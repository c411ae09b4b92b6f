/*
 * Binding type for ac_balance_details. It exposes the indicator, the title and the pager as final
 * fields and has no variables. The inflate overloads funnel into inflateInternal with that layout
 * id, and those without a component use the default one. bind adopts a view that was already
 * inflated from the layout.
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
import com.raltazo.mvvm.widget.RxTitle;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RxTitle rxTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The field order matches the casts of binding slots 1 to 3 in the concrete constructor.
   */
  protected AcBalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, RxTitle rxTitle, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.rxTitle = rxTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root takes the parent's layout params without being added to
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcBalanceDetailsBinding>inflateInternal(inflater, R.layout.ac_balance_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is returned detached and gets no parent layout params.
    return ViewDataBinding.<AcBalanceDetailsBinding>inflateInternal(inflater, R.layout.ac_balance_details, null, false, component);
  }

  public static AcBalanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBalanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ac_balance_details, since that is the layout id passed.
    return (AcBalanceDetailsBinding)bind(component, view, R.layout.ac_balance_details);
  }
}
