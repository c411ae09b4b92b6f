/*
 * Base binding for item_rv_commodity_purchase, which exposes an ImageView and four TextViews for
 * goods name, price, scribing price and stock as public final fields. The inflate overloads create
 * the tree from R.layout.item_rv_commodity_purchase, and bind wraps an existing one. Both pass
 * through the library with that layout id, so they return the subclass registered for it, and the
 * overloads without a component use the default binding component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class ItemRvCommodityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScribingPrice;

  @NonNull
  public final TextView tvStock;

  /**
   * The views must come in the order ivImage, tvGoodsName, tvPrice, tvScribingPrice, tvStock, the
   * same order as slots 1 to 5 of ItemRvCommodityPurchaseBindingImpl.
   */
  protected ItemRvCommodityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvGoodsName, TextView tvPrice, TextView tvScribingPrice,
      TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvScribingPrice = tvScribingPrice;
    this.tvStock = tvStock;
  }

  @NonNull
  public static ItemRvCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false still gives the inflated view layout parameters suited
    // to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommodityPurchaseBinding>inflateInternal(inflater, R.layout.item_rv_commodity_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller decides where the returned root goes.
    return ViewDataBinding.<ItemRvCommodityPurchaseBinding>inflateInternal(inflater, R.layout.item_rv_commodity_purchase, null, false, component);
  }

  public static ItemRvCommodityPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommodityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must be the root of an item_rv_commodity_purchase
    // tree.
    return (ItemRvCommodityPurchaseBinding)bind(component, view, R.layout.item_rv_commodity_purchase);
  }
}
