/*
 * Exposes the act_jingxuan layout as a typed binding with two public views, a FrameLayout
 * container and an ImageView. Both are fixed at construction and never reassigned. The inflate and
 * bind overloads mirror each other: the ones without a component use DataBindingUtil's default and
 * delegate to the deprecated ones, which call inflateInternal or bind with R.layout.act_jingxuan.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class ActJingxuanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivBack;

  /**
   * Subclasses pass in the views already located in the inflated tree. The parameter order here
   * must match the order of the casts in the subclass call.
   */
  protected ActJingxuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActJingxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActJingxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, or whether root is used
    // only to supply layout parameters.
    return ViewDataBinding.<ActJingxuanBinding>inflateInternal(inflater, R.layout.act_jingxuan, root, attachToRoot, component);
  }

  @NonNull
  public static ActJingxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActJingxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActJingxuanBinding>inflateInternal(inflater, R.layout.act_jingxuan, null, false, component);
  }

  public static ActJingxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActJingxuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActJingxuanBinding)bind(component, view, R.layout.act_jingxuan);
  }
}
