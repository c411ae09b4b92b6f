/*
 * Typed handle over the ac_search_details_no_viewpager layout that exposes its eight id-bearing
 * views as final fields. Callers get an instance in one of two ways: inflating the layout through
 * a static inflate overload, or wrapping an already inflated root with bind. Both routes end in
 * ViewDataBinding, which builds the concrete subclass and hands the views to the protected
 * constructor. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated variants that take one explicitly.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.lib.widget.ClearEditText;
import com.lorlara.srxsc.R;

public abstract class AcSearchDetailsNoViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDianPu;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvShop;

  /**
   * Views arrive already cast, in parameter order, and are only stored. A subclass must pass them
   * in exactly this order: five of them are TextViews, so swapping two of those would still
   * compile.
   */
  protected AcSearchDetailsNoViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerMain, ClearEditText etSearch, ImageView imgBack, TextView tvContent,
      TextView tvDianPu, TextView tvPrice, TextView tvSale, TextView tvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.tvContent = tvContent;
    this.tvDianPu = tvDianPu;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvShop = tvShop;
  }

  @NonNull
  public static AcSearchDetailsNoViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchDetailsNoViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate route with a ViewGroup ends here. attachToRoot decides whether the inflated
    // tree is added to root, and the layout id is fixed, so the result always matches this class.
    return ViewDataBinding.<AcSearchDetailsNoViewpagerBinding>inflateInternal(inflater, R.layout.ac_search_details_no_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static AcSearchDetailsNoViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSearchDetailsNoViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must
    // attach it.
    return ViewDataBinding.<AcSearchDetailsNoViewpagerBinding>inflateInternal(inflater, R.layout.ac_search_details_no_viewpager, null, false, component);
  }

  public static AcSearchDetailsNoViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchDetailsNoViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a root that is already inflated; the layout id tells ViewDataBinding
    // which concrete class to create.
    return (AcSearchDetailsNoViewpagerBinding)bind(component, view, R.layout.ac_search_details_no_viewpager);
  }
}
