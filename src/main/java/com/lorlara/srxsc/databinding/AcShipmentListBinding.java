/*
 * Typed access to the ac_shipment_list layout, exposing its RecyclerView and RxTitle. A binding is
 * created either by inflating the layout through one of the inflate overloads or by wrapping an
 * inflated root with bind. All routes pass this layout's id to ViewDataBinding, and the overloads
 * without a component argument use DataBindingUtil's default one.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.raltazo.mvvm.widget.RxTitle;

public abstract class AcShipmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RxTitle rxTitle;

  /**
   * Only stores the two views; the subclass must pass the RecyclerView first and the RxTitle
   * second.
   */
  protected AcShipmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RxTitle rxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rxTitle = rxTitle;
  }

  @NonNull
  public static AcShipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcShipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so whatever root is passed, the inflated tree is
    // ac_shipment_list.
    return ViewDataBinding.<AcShipmentListBinding>inflateInternal(inflater, R.layout.ac_shipment_list, root, attachToRoot, component);
  }

  @NonNull
  public static AcShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcShipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<AcShipmentListBinding>inflateInternal(inflater, R.layout.ac_shipment_list, null, false, component);
  }

  public static AcShipmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcShipmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a root that already holds this layout.
    return (AcShipmentListBinding)bind(component, view, R.layout.ac_shipment_list);
  }
}
