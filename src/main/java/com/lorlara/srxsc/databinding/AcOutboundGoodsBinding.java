/*
 * Gives typed access to the ac_outbound_goods layout and exposes nine views: a RecyclerView, a
 * ShapeTextView tvSure and seven TextViews. It declares no bindable variable, so callers fill and
 * wire these views directly in code. All inflate and bind factories resolve to ViewDataBinding
 * with R.layout.ac_outbound_goods. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class AcOutboundGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvAddressModify;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvSum;
  @NonNull
  public final ShapeTextView tvSure;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTimeModify;

  protected AcOutboundGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvAddress, TextView tvAddressModify, TextView tvName,
      TextView tvPrice, TextView tvSum, ShapeTextView tvSure, TextView tvTime,
      TextView tvTimeModify) {
    // _localFieldCount is the number of observed fields the subclass tracks, and the subclass here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvAddressModify = tvAddressModify;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    // Each reference comes from the subclass's views array, and being final, it stays fixed once
    // set.
    this.tvTimeModify = tvTimeModify;
  }

  @NonNull
  public static AcOutboundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOutboundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<AcOutboundGoodsBinding>inflateInternal(inflater, R.layout.ac_outbound_goods, root, attachToRoot, component);
  }

  @NonNull
  public static AcOutboundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcOutboundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<AcOutboundGoodsBinding>inflateInternal(inflater, R.layout.ac_outbound_goods, null, false, component);
  }

  public static AcOutboundGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcOutboundGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, so the view must come from
    // ac_outbound_goods.
    return (AcOutboundGoodsBinding)bind(component, view, R.layout.ac_outbound_goods);
  }
}
