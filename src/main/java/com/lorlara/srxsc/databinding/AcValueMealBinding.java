/*
 * Holds typed references to the two views of the ac_value_meal layout, a MagicIndicator and a
 * ViewPager2, and has no bindable variables. The static inflate methods create the layout and the
 * binding together, and bind wraps a tree already inflated from that layout. Each returns a
 * concrete subclass that fills both fields through the protected constructor.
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

public abstract class AcValueMealBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager2 viewpager;

  protected AcValueMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcValueMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A non-null root with attachToRoot false only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcValueMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcValueMealBinding>inflateInternal(inflater, R.layout.ac_value_meal, root, attachToRoot, component);
  }

  @NonNull
  public static AcValueMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcValueMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<AcValueMealBinding>inflateInternal(inflater, R.layout.ac_value_meal, null, false, component);
  }

  public static AcValueMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcValueMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an ac_value_meal inflation, so the resolved binding
    // is of this type.
    return (AcValueMealBinding)bind(component, view, R.layout.ac_value_meal);
  }
}
