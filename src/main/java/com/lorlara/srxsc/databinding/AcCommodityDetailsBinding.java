/*
 * Holds the views named in the ac_commodity_details layout, among them a Banner, four ImageViews,
 * two RecyclerViews and a NoScrollWebView, along with one bindable PurchaseGoodsDetailBean
 * variable. Subclasses pass every view to the protected constructor and must implement setBean.
 * getBean just returns whatever mBean currently holds. The static inflate and bind overloads call
 * ViewDataBinding with R.layout.ac_commodity_details; those without a component argument fill in
 * DataBindingUtil's default component first.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean;
import com.lorlara.srxsc.widget.NoScrollWebView;
import com.youth.banner.Banner;

public abstract class AcCommodityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTabImg;

  @NonNull
  public final ShapeTextView tvJoin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final NoScrollWebView webView;

  @Bindable
  protected PurchaseGoodsDetailBean mBean;

  /**
   * Parameters follow the field declaration order, not any order in the layout. A subclass must
   * pass each view in exactly this order, because same-typed parameters such as the four
   * ImageViews could be swapped without a compile error.
   */
  protected AcCommodityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ImageView ivBack, ImageView ivCart, ImageView ivServer,
      ImageView ivShare, RecyclerView recyclerView, RecyclerView rvTabImg, ShapeTextView tvJoin,
      TextView tvMore, TextView tvShare, NoScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivServer = ivServer;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.rvTabImg = rvTabImg;
    this.tvJoin = tvJoin;
    this.tvMore = tvMore;
    this.tvShare = tvShare;
    this.webView = webView;
  }

  /**
   * Declared without a body. getBean returns mBean, so a bean set here shows through getBean only
   * if the implementation assigns that field.
   */
  public abstract void setBean(@Nullable PurchaseGoodsDetailBean bean);

  @Nullable
  public PurchaseGoodsDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AcCommodityDetailsBinding>inflateInternal(inflater, R.layout.ac_commodity_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCommodityDetailsBinding>inflateInternal(inflater, R.layout.ac_commodity_details, null, false, component);
  }

  public static AcCommodityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AcCommodityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from ac_commodity_details.
    return (AcCommodityDetailsBinding)bind(component, view, R.layout.ac_commodity_details);
  }
}
