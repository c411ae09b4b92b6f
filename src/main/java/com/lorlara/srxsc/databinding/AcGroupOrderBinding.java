/*
 * Declares the binding type for the ac_group_order layout and exposes its MagicIndicator and
 * ViewPager2 as final fields set once by the constructor. Every inflate overload ends in
 * inflateInternal with that layout id. The bind overloads attach a binding to a view that already
 * exists. Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class AcGroupOrderBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount is the number of observable fields a subclass registers. The views arrive
   * already found and cast by the subclass.
   */
  protected AcGroupOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the returned binding's fields refer to views of ac_group_order.
    return ViewDataBinding.<AcGroupOrderBinding>inflateInternal(inflater, R.layout.ac_group_order, root, attachToRoot, component);
  }

  @NonNull
  public static AcGroupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller adds the root view to a container itself.
    return ViewDataBinding.<AcGroupOrderBinding>inflateInternal(inflater, R.layout.ac_group_order, null, false, component);
  }

  public static AcGroupOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGroupOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view by this layout id, then casts it to this type.
    return (AcGroupOrderBinding)bind(component, view, R.layout.ac_group_order);
  }
}
