/*
 * Binding type for the ac_agency_center layout. It holds the indicator, the title, three text
 * views and the pager, plus an optional MonthSaleBean. Every inflate overload reaches
 * inflateInternal with that layout id, and the short forms supply the default component. bind
 * wraps a view that was already inflated from that layout.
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
import androidx.viewpager2.widget.ViewPager2;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.MonthSaleBean;
import com.raltazo.mvvm.widget.RxTitle;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcAgencyCenterBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final RxTitle rxTitle;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Bindable bean; it is null until setBean runs, and getBean returns it as stored.
   */
  @Bindable
  protected MonthSaleBean mBean;

  protected AcAgencyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, RxTitle rxTitle, TextView tvAgain, TextView tvServer, TextView tvStatus,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.rxTitle = rxTitle;
    this.tvAgain = tvAgain;
    this.tvServer = tvServer;
    this.tvStatus = tvStatus;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the concrete binding, which also reaches it through setVariable with BR.bean.
   */
  public abstract void setBean(@Nullable MonthSaleBean bean);

  @Nullable
  public MonthSaleBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcAgencyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through: with a parent and false, the parent's layout params apply
    // but the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAgencyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAgencyCenterBinding>inflateInternal(inflater, R.layout.ac_agency_center, root, attachToRoot, component);
  }

  @NonNull
  public static AcAgencyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAgencyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the root is returned detached, without parent layout params.
    return ViewDataBinding.<AcAgencyCenterBinding>inflateInternal(inflater, R.layout.ac_agency_center, null, false, component);
  }

  public static AcAgencyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAgencyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from ac_agency_center bind here; the cast relies on that layout id.
    return (AcAgencyCenterBinding)bind(component, view, R.layout.ac_agency_center);
  }
}
