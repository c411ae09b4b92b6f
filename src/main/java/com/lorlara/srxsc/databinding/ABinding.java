/*
 * Binding type for the layout a, exposing its title view. Every inflate overload ends in
 * inflateInternal with R.layout.a, and the shorter ones pass the default binding component. bind
 * attaches to a view that is already inflated instead of inflating a new one.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.RxTitle;

public abstract class ABinding extends ViewDataBinding {
  @NonNull
  public final RxTitle rxTitle;

  protected ABinding(Object _bindingComponent, View _root, int _localFieldCount, RxTitle rxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rxTitle = rxTitle;
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ABinding>inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ABinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static ABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ABinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout a, since R.layout.a is the layout id checked.
    return (ABinding)bind(component, view, R.layout.a);
  }
}
