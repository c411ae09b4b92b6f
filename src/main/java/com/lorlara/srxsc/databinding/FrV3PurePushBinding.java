/*
 * Binding type for the fr_v3_pure_push layout that exposes no views of its own; callers work with
 * the root held by ViewDataBinding. The inflate and bind overloads pass R.layout.fr_v3_pure_push
 * to ViewDataBinding helpers. The shorter overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class FrV3PurePushBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because only the root belongs to this binding.
   */
  protected FrV3PurePushBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FrV3PurePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrV3PurePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrV3PurePushBinding>inflateInternal(inflater, R.layout.fr_v3_pure_push, root, attachToRoot, component);
  }

  @NonNull
  public static FrV3PurePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrV3PurePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated tree is returned unattached.
    return ViewDataBinding.<FrV3PurePushBinding>inflateInternal(inflater, R.layout.fr_v3_pure_push, null, false, component);
  }

  public static FrV3PurePushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrV3PurePushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fr_v3_pure_push tree.
    return (FrV3PurePushBinding)bind(component, view, R.layout.fr_v3_pure_push);
  }
}
