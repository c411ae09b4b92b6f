/*
 * Gives typed access to four views of the fragment_search_details2 layout: a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and a TextView. The inflate overloads build a new tree from
 * that layout, and the bind overloads wrap an existing one. Each ends in a ViewDataBinding helper
 * keyed by R.layout.fragment_search_details2. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchDetails2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final SmartRefreshLayout refreshList;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvShopText;

  /**
   * Parameter order matches field order, and the subclass must pass the views in that order from
   * its mapped array. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentSearchDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearchEmpty, SmartRefreshLayout refreshList, RecyclerView rvSearch,
      TextView tvShopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearchEmpty = llSearchEmpty;
    this.refreshList = refreshList;
    this.rvSearch = rvSearch;
    this.tvShopText = tvShopText;
  }

  @NonNull
  public static FragmentSearchDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater; with a null root nothing is attached.
    return ViewDataBinding.<FragmentSearchDetails2Binding>inflateInternal(inflater, R.layout.fragment_search_details2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDetails2Binding>inflateInternal(inflater, R.layout.fragment_search_details2, null, false, component);
  }

  public static FragmentSearchDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a fragment_search_details2 tree.
    return (FragmentSearchDetails2Binding)bind(component, view, R.layout.fragment_search_details2);
  }
}
