/*
 * Binding type for ac_big_picture, whose only exposed view is the banner pager. Every inflate
 * overload ends in inflateInternal with that layout, and the ones without a component fill in the
 * default. bind adopts a view that was already inflated.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class AcBigPictureBinding extends ViewDataBinding {
  /**
   * The view with id banner, held in slot 1 of the concrete binding's array.
   */
  @NonNull
  public final BannerViewPager banner;

  protected AcBigPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static AcBigPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's attachToRoot; a parent given with false only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBigPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcBigPictureBinding>inflateInternal(inflater, R.layout.ac_big_picture, root, attachToRoot, component);
  }

  @NonNull
  public static AcBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBigPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<AcBigPictureBinding>inflateInternal(inflater, R.layout.ac_big_picture, null, false, component);
  }

  public static AcBigPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcBigPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from ac_big_picture, the layout id passed here.
    return (AcBigPictureBinding)bind(component, view, R.layout.ac_big_picture);
  }
}
