/*
 * Typed entry point for the ac_spell_group_loading layout, which exposes no views and no
 * variables, only the root held by ViewDataBinding. The inflate overloads build it by inflating
 * the layout, and bind wraps an already inflated root. All of them forward this layout's id to
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default one.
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

public abstract class AcSpellGroupLoadingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout has no views with ids; the superclass keeps the
   * root.
   */
  protected AcSpellGroupLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcSpellGroupLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpellGroupLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<AcSpellGroupLoadingBinding>inflateInternal(inflater, R.layout.ac_spell_group_loading, root, attachToRoot, component);
  }

  @NonNull
  public static AcSpellGroupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSpellGroupLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root.
    return ViewDataBinding.<AcSpellGroupLoadingBinding>inflateInternal(inflater, R.layout.ac_spell_group_loading, null, false, component);
  }

  public static AcSpellGroupLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSpellGroupLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root that was inflated from this layout.
    return (AcSpellGroupLoadingBinding)bind(component, view, R.layout.ac_spell_group_loading);
  }
}
