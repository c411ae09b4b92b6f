/*
 * Typed handle on the activity_coupon_new_nobar layout, exposing fifteen of its views as final
 * public fields. These include image views, a ZzHorizontalProgressBar, three RecyclerViews, a
 * RelativeLayout, text views and a plain View. A subclass finds the views and passes them through
 * the protected constructor, which only stores them. No variables are declared, so callers use the
 * fields directly. The component-less inflate and bind overloads supply DataBindingUtil's default
 * component and delegate to the deprecated forms, which call inflateInternal or bind with the
 * layout id.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar;

public abstract class ActivityCouponNewNobarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCoupon;

  /**
   * Declared with the ZzHorizontalProgressBar type, so the layout must use that class for this id
   * or the subclass cast fails.
   */
  @NonNull
  public final ZzHorizontalProgressBar progressCoupon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerPlatform;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final RelativeLayout relNewCoupon;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyCard;

  /**
   * Typed as plain View, so any view class in the layout fits this field.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order is the contract with the subclass call: each argument is assigned to the field
   * of the same name. Swapping two arguments of the same type, such as the three RecyclerViews,
   * would still compile but would bind the wrong views.
   */
  protected ActivityCouponNewNobarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgCoupon, ZzHorizontalProgressBar progressCoupon,
      RecyclerView recyclerList, RecyclerView recyclerPlatform, RecyclerView recyclerType,
      RelativeLayout relNewCoupon, TextView tvAvailableTitle, TextView tvCouponName,
      TextView tvCouponPrice, TextView tvCouponRule, TextView tvCouponStatus, TextView tvMore,
      TextView tvMyCard, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgCoupon = imgCoupon;
    this.progressCoupon = progressCoupon;
    this.recyclerList = recyclerList;
    this.recyclerPlatform = recyclerPlatform;
    this.recyclerType = recyclerType;
    this.relNewCoupon = relNewCoupon;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponStatus = tvCouponStatus;
    this.tvMore = tvMore;
    this.tvMyCard = tvMyCard;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityCouponNewNobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponNewNobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponNewNobarBinding>inflateInternal(inflater, R.layout.activity_coupon_new_nobar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponNewNobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponNewNobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the root is returned detached.
    return ViewDataBinding.<ActivityCouponNewNobarBinding>inflateInternal(inflater, R.layout.activity_coupon_new_nobar, null, false, component);
  }

  public static ActivityCouponNewNobarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponNewNobarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponNewNobarBinding)bind(component, view, R.layout.activity_coupon_new_nobar);
  }
}
