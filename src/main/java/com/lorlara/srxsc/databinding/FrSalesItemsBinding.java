/*
 * Gives typed access to the views of the fr_sales_items layout. A binding is made either by
 * inflating that layout or by attaching to a view already inflated from it. Every factory overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fr_sales_items, and the shorter
 * overloads only add DataBindingUtil's default component. The eight view references arrive once
 * through the constructor and never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ClearableEditTextWithIcon;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class FrSalesItemsBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditTextWithIcon etSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views they found in the inflated tree. Argument order matters because
   * three parameters are TextView and two are ImageView, so swapping two of the same type still
   * compiles but points fields at the wrong views.
   */
  protected FrSalesItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditTextWithIcon etSearch, ImageView ivLeft, ImageView ivRight,
      RecyclerView recyclerView, ShapeTextView stvSearch, TextView tvLeft, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.stvSearch = stvSearch;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FrSalesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null. With
    // attachToRoot true, the inflated root is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrSalesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrSalesItemsBinding>inflateInternal(inflater, R.layout.fr_sales_items, root, attachToRoot, component);
  }

  @NonNull
  public static FrSalesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrSalesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FrSalesItemsBinding>inflateInternal(inflater, R.layout.fr_sales_items, null, false, component);
  }

  @NonNull
  public static FrSalesItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrSalesItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an fr_sales_items hierarchy, and the library's result
    // is cast to this binding type.
    return (FrSalesItemsBinding)bind(component, view, R.layout.fr_sales_items);
  }
}
