/*
 * Declares the binding type for the group-buy layout, holding a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads inflate fr_group_buy through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view of that layout.
 * Overloads without a component use DataBindingUtil's default, which may be null.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FrGroupBuyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mSRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the views in the order the concrete class casts them from its mapped array.
   */
  protected FrGroupBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mSRefreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSRefreshLayout = mSRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrGroupBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGroupBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree joins root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<FrGroupBuyBinding>inflateInternal(inflater, R.layout.fr_group_buy, root, attachToRoot, component);
  }

  @NonNull
  public static FrGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrGroupBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return ViewDataBinding.<FrGroupBuyBinding>inflateInternal(inflater, R.layout.fr_group_buy, null, false, component);
  }

  public static FrGroupBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrGroupBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type for a view already inflated from fr_group_buy.
    return (FrGroupBuyBinding)bind(component, view, R.layout.fr_group_buy);
  }
}
