/*
 * Abstract binding for the ac_group_buy_search layout, holding typed references to a search field,
 * a search button, a SmartRefreshLayout and its RecyclerView. It declares no variables. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.ac_group_buy_search,
 * and the bind overloads wrap an already inflated view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.lib.widget.ClearEditText;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcGroupBuySearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final SmartRefreshLayout mSRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * The concrete subclass passes views found by mapBindings, and _localFieldCount is how many
   * observable fields it watches.
   */
  protected AcGroupBuySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, SmartRefreshLayout mSRefreshLayout, RecyclerView recyclerView,
      ShapeTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.mSRefreshLayout = mSRefreshLayout;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static AcGroupBuySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupBuySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcGroupBuySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_group_buy_search, root, attachToRoot, component);
  }

  @NonNull
  public static AcGroupBuySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupBuySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place binding.getRoot() into
    // a container itself.
    return (AcGroupBuySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_group_buy_search, null, false, component);
  }

  public static AcGroupBuySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGroupBuySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an ac_group_buy_search inflation, or the cast to
    // this type does not hold.
    return (AcGroupBuySearchBinding)bind(component, view, R.layout.ac_group_buy_search);
  }
}
