/*
 * Abstract typed handle for the item_search_detail_product2 layout that exposes six child views:
 * an ImageView, a LinearLayout, a RecyclerView and three TextViews. The protected constructor
 * stores them in final fields in the order a subclass passes them. The static inflate and bind
 * overloads create or attach a binding for that layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;

public abstract class ItemSearchDetailProduct2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShopCover;

  @NonNull
  public final LinearLayout llShopInto;

  @NonNull
  public final TextView mTvShopDesc;

  /**
   * Exposed as is: nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  /**
   * The parameters are positional, and each is assigned to the field of the same name. A subclass
   * that swaps two views of the same type, such as tvShopName and tvShopType, would still compile
   * but would bind the wrong views.
   */
  protected ItemSearchDetailProduct2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShopCover, LinearLayout llShopInto, TextView mTvShopDesc, RecyclerView rvList,
      TextView tvShopName, TextView tvShopType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShopCover = ivShopCover;
    this.llShopInto = llShopInto;
    this.mTvShopDesc = mTvShopDesc;
    this.rvList = rvList;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
  }

  @NonNull
  public static ItemSearchDetailProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDetailProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast is to this type because inflateInternal returns the binding built for the layout it
    // is given.
    return ViewDataBinding.<ItemSearchDetailProduct2Binding>inflateInternal(inflater, R.layout.item_search_detail_product2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDetailProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDetailProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached form: the parent is null and the row is not attached.
    return ViewDataBinding.<ItemSearchDetailProduct2Binding>inflateInternal(inflater, R.layout.item_search_detail_product2, null, false, component);
  }

  public static ItemSearchDetailProduct2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDetailProduct2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_search_detail_product2, or the cast to this type
    // fails.
    return (ItemSearchDetailProduct2Binding)bind(component, view, R.layout.item_search_detail_product2);
  }
}
