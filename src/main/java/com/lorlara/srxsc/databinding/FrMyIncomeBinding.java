/*
 * Declares the two bindable variables of the fr_my_income layout: a ProxyClick handler from
 * MyIncomeFrg and a DistributionCenterBeanBean whose values fill the layout's text views. The
 * layout exposes no view handles, so the constructor takes only the base arguments. The setters
 * are abstract; the subclass stores each value, marks it dirty and requests a rebind. All inflate
 * and bind factories resolve to R.layout.fr_my_income through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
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
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean;
import com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg.ProxyClick;

public abstract class FrMyIncomeBinding extends ViewDataBinding {
  /**
   * Both variables start null; each getter returns what the matching setter last stored.
   */
  @Bindable
  protected ProxyClick mClick;

  @Bindable
  protected DistributionCenterBeanBean mVm;

  /**
   * Only the base arguments are needed because no views of this layout are published as fields.
   */
  protected FrMyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable ProxyClick click);

  @Nullable
  public ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable DistributionCenterBeanBean vm);

  @Nullable
  public DistributionCenterBeanBean getVm() {
    return mVm;
  }

  @NonNull
  public static FrMyIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMyIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMyIncomeBinding>inflateInternal(inflater, R.layout.fr_my_income, root, attachToRoot, component);
  }

  @NonNull
  public static FrMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMyIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FrMyIncomeBinding>inflateInternal(inflater, R.layout.fr_my_income, null, false, component);
  }

  public static FrMyIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMyIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fr_my_income, because the result of the lookup is cast to this type.
    return (FrMyIncomeBinding)bind(component, view, R.layout.fr_my_income);
  }
}
