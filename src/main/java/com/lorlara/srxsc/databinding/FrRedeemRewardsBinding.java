/*
 * Provides typed access to fr_redeem_rewards, whose only named view is a RecyclerView. The static
 * inflate methods build the layout and bind wraps an existing root. Each goes through
 * ViewDataBinding and yields the concrete subclass that supplies recyclerView.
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

public abstract class FrRedeemRewardsBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from slot 1 of its bindings array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FrRedeemRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FrRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrRedeemRewardsBinding>inflateInternal(inflater, R.layout.fr_redeem_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FrRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent, so it takes no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<FrRedeemRewardsBinding>inflateInternal(inflater, R.layout.fr_redeem_rewards, null, false, component);
  }

  public static FrRedeemRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrRedeemRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an fr_redeem_rewards inflation, because the returned binding is
    // cast to this type.
    return (FrRedeemRewardsBinding)bind(component, view, R.layout.fr_redeem_rewards);
  }
}
