/*
 * Base binding for item_rv_agency_commission, which exposes an avatar ImageView and four TextViews
 * for grant time, level, nickname and reward as public final fields. The inflate overloads create
 * the tree from R.layout.item_rv_agency_commission, and bind wraps an existing one. Both go
 * through the library with that layout id, so the object returned is the subclass registered for
 * it, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class ItemRvAgencyCommissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvGrantTime;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReward;

  /**
   * The views must come in the order ivAvatar, tvGrantTime, tvLevel, tvNickname, tvReward, which
   * matches slots 1 to 5 of the subclass.
   */
  protected ItemRvAgencyCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvGrantTime, TextView tvLevel, TextView tvNickname,
      TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvGrantTime = tvGrantTime;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvReward = tvReward;
  }

  @NonNull
  public static ItemRvAgencyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root as well as returned through its
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAgencyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAgencyCommissionBinding>inflateInternal(inflater, R.layout.item_rv_agency_commission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAgencyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAgencyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. This suits a caller that will add the view itself, for example a
    // list adapter.
    return ViewDataBinding.<ItemRvAgencyCommissionBinding>inflateInternal(inflater, R.layout.item_rv_agency_commission, null, false, component);
  }

  public static ItemRvAgencyCommissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAgencyCommissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_rv_agency_commission tree, or the cast fails.
    return (ItemRvAgencyCommissionBinding)bind(component, view, R.layout.item_rv_agency_commission);
  }
}
