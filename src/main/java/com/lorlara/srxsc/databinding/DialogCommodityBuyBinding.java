/*
 * Gives typed access to the nine views of the dialog_commodity_buy layout that have ids, and
 * carries one bindable PurchaseGoodsDetailBean variable named bean. The static factories mirror
 * the other dialog bindings: overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the component overloads. Those overloads
 * pass R.layout.dialog_commodity_buy to ViewDataBinding.inflateInternal or to the base bind. A
 * subclass supplies the views through the protected constructor and implements setBean. getBean
 * returns whatever setBean last stored.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean;
import com.lorlara.srxsc.widget.NumberView;

public abstract class DialogCommodityBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final NumberView numberView;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final View view;

  @Bindable
  protected PurchaseGoodsDetailBean mBean;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the views in the
   * layout. A subclass must pass each cast view in that same order, or the views end up in the
   * wrong fields.
   */
  protected DialogCommodityBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayoutCompat llContent, NumberView numberView,
      TextView tvMarketPrice, TextView tvPrice, TextView tvSpec, TextView tvStoreCount,
      ShapeTextView tvSure, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llContent = llContent;
    this.numberView = numberView;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvStoreCount = tvStoreCount;
    this.tvSure = tvSure;
    this.view = view;
  }

  /**
   * The subclass decides what setting the bean does. This class only reads it back through
   * getBean.
   */
  public abstract void setBean(@Nullable PurchaseGoodsDetailBean bean);

  @Nullable
  public PurchaseGoodsDetailBean getBean() {
    // May return null, both before any set and after setBean(null).
    return mBean;
  }

  @NonNull
  public static DialogCommodityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. A null root gives a detached tree with no layout
    // parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommodityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommodityBuyBinding>inflateInternal(inflater, R.layout.dialog_commodity_buy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommodityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommodityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always returns a detached tree: the parent is null and attachToRoot is false.
    return ViewDataBinding.<DialogCommodityBuyBinding>inflateInternal(inflater, R.layout.dialog_commodity_buy, null, false, component);
  }

  public static DialogCommodityBuyBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere and only the typed references and the bean
    // are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommodityBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding exposes the same bean accessors as an inflated one.
    return (DialogCommodityBuyBinding)bind(component, view, R.layout.dialog_commodity_buy);
  }
}
