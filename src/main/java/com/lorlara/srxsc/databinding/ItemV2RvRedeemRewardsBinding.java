/*
 * Exposes the eleven views of the item_v2_rv_redeem_rewards layout as final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in the library's inflateInternal or bind with the same layout id, and the
 * resulting concrete subclass fills the fields through the protected constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one, so those do the actual work.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class ItemV2RvRedeemRewardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final ShapeTextView tvGo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are assigned by position, and six of them are plain TextView plus two ShapeTextView.
   * A swapped pair would still compile but would silently put the wrong view behind a field, so a
   * subclass must pass them in exactly this order.
   */
  protected ItemV2RvRedeemRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatar, ImageFilterView ivAvatar, ImageView ivTicket, TextView tvCode,
      TextView tvCopy, ShapeTextView tvGo, TextView tvMoney, TextView tvName, TextView tvNumber,
      ShapeTextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivTicket = ivTicket;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvGo = tvGo;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot true the inflated layout is added to root at once. With false, root only
   * supplies layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ItemV2RvRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemV2RvRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemV2RvRedeemRewardsBinding>inflateInternal(inflater, R.layout.item_v2_rv_redeem_rewards, root, attachToRoot, component);
  }

  /**
   * Forwards to the overload that inflates with a null parent, so the returned root view has no
   * parent layout parameters until it is added somewhere.
   */
  @NonNull
  public static ItemV2RvRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemV2RvRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemV2RvRedeemRewardsBinding>inflateInternal(inflater, R.layout.item_v2_rv_redeem_rewards, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout rather than inflating a new one.
   */
  public static ItemV2RvRedeemRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemV2RvRedeemRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type.
    return (ItemV2RvRedeemRewardsBinding)bind(component, view, R.layout.item_v2_rv_redeem_rewards);
  }
}
