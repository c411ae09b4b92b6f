/*
 * Typed handle for the fr_exclusive_rewards layout exposing a FrameLayout named container and a
 * MagicIndicator named magic, both final and set once by the constructor. The static inflate
 * overloads build the layout from R.layout.fr_exclusive_rewards and bind wraps an existing root.
 * The overloads without a component supply DataBindingUtil's default component to the deprecated
 * versions.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FrExclusiveRewardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MagicIndicator magic;

  /**
   * Subclasses must pass container and magic in this order, after the local field count.
   */
  protected FrExclusiveRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MagicIndicator magic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.magic = magic;
  }

  @NonNull
  public static FrExclusiveRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrExclusiveRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout becomes a child of root.
    return ViewDataBinding.<FrExclusiveRewardsBinding>inflateInternal(inflater, R.layout.fr_exclusive_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FrExclusiveRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrExclusiveRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller places the returned root.
    return ViewDataBinding.<FrExclusiveRewardsBinding>inflateInternal(inflater, R.layout.fr_exclusive_rewards, null, false, component);
  }

  public static FrExclusiveRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrExclusiveRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views from fr_exclusive_rewards.
    return (FrExclusiveRewardsBinding)bind(component, view, R.layout.fr_exclusive_rewards);
  }
}
