/*
 * Abstract binding for the ac_group_buy layout that holds direct references to five views: a
 * search field, a search button, the ivMenber image, a MagicIndicator and a ViewPager2. It
 * declares no variables, so it only gives typed access to views. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.ac_group_buy. The bind overloads wrap a view that
 * is already inflated. The shorter overloads supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.lib.widget.ClearEditText;
import com.lorlara.srxsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AcGroupBuyBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivMenber;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The subclass supplies these views after mapBindings locates them, and _localFieldCount is the
   * number of observable fields to watch.
   */
  protected AcGroupBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, ImageView ivMenber, MagicIndicator magic, ShapeTextView tvSearch,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivMenber = ivMenber;
    this.magic = magic;
    this.tvSearch = tvSearch;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcGroupBuyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_group_buy, root, attachToRoot, component);
  }

  @NonNull
  public static AcGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a container itself.
    return (AcGroupBuyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_group_buy, null, false, component);
  }

  public static AcGroupBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGroupBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an ac_group_buy inflation for the cast to this type to hold.
    return (AcGroupBuyBinding)bind(component, view, R.layout.ac_group_buy);
  }
}
