/*
 * Typed binding for activity_jubao_success that exposes a single ShapeTextView field, stored once
 * by the protected constructor. Callers get an instance from the inflate or bind factories. The
 * component-free overloads forward DataBindingUtil's default component to the deprecated
 * overloads, which end in inflateInternal or bind with R.layout.activity_jubao_success.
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
import com.raltazo.mvvm.widget.ShapeTextView;

public abstract class ActivityJubaoSuccessBinding extends ViewDataBinding {
  /**
   * Typed as the ShapeTextView class from com.raltazo.mvvm.widget, so the layout element with this
   * id must be that class.
   */
  @NonNull
  public final ShapeTextView stvSuccess;

  protected ActivityJubaoSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvSuccess = stvSuccess;
  }

  @NonNull
  public static ActivityJubaoSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component. attachToRoot true adds the
    // inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJubaoSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJubaoSuccessBinding>inflateInternal(inflater, R.layout.activity_jubao_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJubaoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJubaoSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJubaoSuccessBinding>inflateInternal(inflater, R.layout.activity_jubao_success, null, false, component);
  }

  public static ActivityJubaoSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJubaoSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJubaoSuccessBinding)bind(component, view, R.layout.activity_jubao_success);
  }
}
