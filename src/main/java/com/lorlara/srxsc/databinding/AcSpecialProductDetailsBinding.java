/*
 * Typed access to the ac_special_product_details layout, exposing two images and a
 * NoScrollWebView, plus a bean variable holding a SpecGoodsDetailBean. The subclass implements
 * setBean to store the bean and schedule a rebind, while getBean just returns the stored field.
 * Bindings are created by inflating through an inflate overload or by wrapping an inflated root
 * with bind. All of these forward this layout's id to ViewDataBinding, with DataBindingUtil's
 * default component unless one is given.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.SpecGoodsDetailBean;
import com.lorlara.srxsc.widget.NoScrollWebView;

public abstract class AcSpecialProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoScrollWebView webView;

  @Bindable
  protected SpecGoodsDetailBean mBean;

  protected AcSpecialProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivBack, NoScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  /**
   * Implementations must store the bean in mBean and trigger a rebind, since getBean reads only
   * that field.
   */
  public abstract void setBean(@Nullable SpecGoodsDetailBean bean);

  @Nullable
  public SpecGoodsDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static AcSpecialProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpecialProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<AcSpecialProductDetailsBinding>inflateInternal(inflater, R.layout.ac_special_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcSpecialProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpecialProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcSpecialProductDetailsBinding>inflateInternal(inflater, R.layout.ac_special_product_details, null, false, component);
  }

  public static AcSpecialProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpecialProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root of this layout; mBean stays null until setBean is called.
    return (AcSpecialProductDetailsBinding)bind(component, view, R.layout.ac_special_product_details);
  }
}
