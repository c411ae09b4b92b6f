/*
 * Gives typed access to the ac_package_details layout and exposes one ShapeTextView, tvSure, as a
 * public field. Every inflate or bind overload resolves to ViewDataBinding with
 * R.layout.ac_package_details. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class AcPackageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvSure;

  protected AcPackageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled by the subclass from its mapped views, and final, so it stays fixed for the life of
    // the binding.
    this.tvSure = tvSure;
  }

  @NonNull
  public static AcPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<AcPackageDetailsBinding>inflateInternal(inflater, R.layout.ac_package_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<AcPackageDetailsBinding>inflateInternal(inflater, R.layout.ac_package_details, null, false, component);
  }

  public static AcPackageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPackageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, so the view must come from
    // ac_package_details.
    return (AcPackageDetailsBinding)bind(component, view, R.layout.ac_package_details);
  }
}
