/*
 * Exposes one image and five text views of the item_rv_list_of_shipments layout as final public
 * fields, with static entry points to inflate the layout or bind a view already built from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * versions. Those in turn call ViewDataBinding with the layout id. The constructor stores, in a
 * fixed order, the views its subclass finds.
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

public abstract class ItemRvListOfShipmentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvKeyName;

  @NonNull
  public final TextView tvScribingPrice;

  @NonNull
  public final TextView tvVipPrice;

  protected ItemRvListOfShipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsImage, TextView tvGoodsName, TextView tvGoodsNum, TextView tvKeyName,
      TextView tvScribingPrice, TextView tvVipPrice) {
    // The base class receives the root and the observable field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so the views set here stay the same for the life of the binding.
    this.ivGoodsImage = ivGoodsImage;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvKeyName = tvKeyName;
    this.tvScribingPrice = tvScribingPrice;
    this.tvVipPrice = tvVipPrice;
  }

  @NonNull
  public static ItemRvListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for item_rv_list_of_shipments, cast to this
    // class.
    return ViewDataBinding.<ItemRvListOfShipmentsBinding>inflateInternal(inflater, R.layout.item_rv_list_of_shipments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, so the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvListOfShipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvListOfShipmentsBinding>inflateInternal(inflater, R.layout.item_rv_list_of_shipments, null, false, component);
  }

  public static ItemRvListOfShipmentsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvListOfShipmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view was inflated from for the cast to hold.
    return (ItemRvListOfShipmentsBinding)bind(component, view, R.layout.item_rv_list_of_shipments);
  }
}
