/*
 * Declares the typed binding for the ac_list_of_shipments layout. It has no view fields or
 * variables, only the inflate and bind entry points. Component-less overloads substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.ac_list_of_shipments.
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

public abstract class AcListOfShipmentsBinding extends ViewDataBinding {
  /**
   * Nothing beyond the superclass is set up, because this binding holds no views.
   */
  protected AcListOfShipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcListOfShipmentsBinding>inflateInternal(inflater, R.layout.ac_list_of_shipments, root, attachToRoot, component);
  }

  @NonNull
  public static AcListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result has no parent layout
    // parameters.
    return ViewDataBinding.<AcListOfShipmentsBinding>inflateInternal(inflater, R.layout.ac_list_of_shipments, null, false, component);
  }

  public static AcListOfShipmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcListOfShipmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from ac_list_of_shipments for the cast to hold.
    return (AcListOfShipmentsBinding)bind(component, view, R.layout.ac_list_of_shipments);
  }
}
