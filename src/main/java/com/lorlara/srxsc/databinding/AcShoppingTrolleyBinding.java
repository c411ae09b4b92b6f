/*
 * Typed access to the ac_shopping_trolley layout, exposing a FrameLayout named fragment and the
 * ivBack image. Callers either inflate the layout through an inflate overload or wrap an existing
 * root with bind. Each path ends in ViewDataBinding with this layout's id, and the component-free
 * overloads fill in DataBindingUtil's default component.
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

public abstract class AcShoppingTrolleyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stores the two views as given; the subclass passes fragment before ivBack, even though ivBack
   * has the lower slot.
   */
  protected AcShoppingTrolleyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.ivBack = ivBack;
  }

  @NonNull
  public static AcShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated tree.
    return ViewDataBinding.<AcShoppingTrolleyBinding>inflateInternal(inflater, R.layout.ac_shopping_trolley, root, attachToRoot, component);
  }

  @NonNull
  public static AcShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcShoppingTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<AcShoppingTrolleyBinding>inflateInternal(inflater, R.layout.ac_shopping_trolley, null, false, component);
  }

  public static AcShoppingTrolleyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcShoppingTrolleyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an inflated ac_shopping_trolley root; the layout id picks the concrete class.
    return (AcShoppingTrolleyBinding)bind(component, view, R.layout.ac_shopping_trolley);
  }
}
