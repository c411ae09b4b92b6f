/*
 * Provides typed, final references to six views of the ac_commodity_purchase layout: two check
 * boxes, a clearable search field, a RecyclerView and two ShapeTextViews. Instances come from the
 * static inflate and bind overloads, which all end in ViewDataBinding calls with
 * R.layout.ac_commodity_purchase. The overloads without a component argument first fetch
 * DataBindingUtil's default component. The protected constructor only stores the views a subclass
 * has already found.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ClearableEditTextWithIcon;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class AcCommodityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckNum;

  @NonNull
  public final CheckBox ckPrice;

  @NonNull
  public final ClearableEditTextWithIcon etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final ShapeTextView tvServer;

  /**
   * ckNum and ckPrice share a type, as do tvSearch and tvServer. A subclass that swaps either pair
   * still compiles but wires the wrong view, so arguments must follow this declaration order.
   */
  protected AcCommodityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckNum, CheckBox ckPrice, ClearableEditTextWithIcon etSearch,
      RecyclerView recyclerView, ShapeTextView tvSearch, ShapeTextView tvServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckNum = ckNum;
    this.ckPrice = ckPrice;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.tvServer = tvServer;
  }

  @NonNull
  public static AcCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout joins root. Otherwise root, if present, only
    // shapes the layout parameters.
    return ViewDataBinding.<AcCommodityPurchaseBinding>inflateInternal(inflater, R.layout.ac_commodity_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static AcCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcCommodityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, giving a detached root.
    return ViewDataBinding.<AcCommodityPurchaseBinding>inflateInternal(inflater, R.layout.ac_commodity_purchase, null, false, component);
  }

  public static AcCommodityPurchaseBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AcCommodityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from this layout.
    return (AcCommodityPurchaseBinding)bind(component, view, R.layout.ac_commodity_purchase);
  }
}
