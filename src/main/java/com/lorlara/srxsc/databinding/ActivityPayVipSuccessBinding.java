/*
 * Exposes the views of the VIP payment-success layout as final, typed fields. These are a
 * countdown view, a status container, a RecyclerView, two ShapeTextViews and two TextViews. The
 * protected constructor stores each view it is given. Callers obtain instances only through the
 * static inflate and bind methods, which hand the layout resource to ViewDataBinding. The
 * convenience overloads fill in DataBindingUtil's default component and forward to the overloads
 * that take an explicit component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.countdownview.Countdown2View;

public abstract class ActivityPayVipSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Countdown2View cdv;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvOrder;

  @NonNull
  public final ShapeTextView stvPayDetail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments are stored in the fields of the same name. The subclass decides which mapped view
   * fills each slot, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityPayVipSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Countdown2View cdv, LinearLayoutCompat llStatus, RecyclerView recyclerView,
      ShapeTextView stvOrder, ShapeTextView stvPayDetail, TextView tvNumber, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdv = cdv;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.stvOrder = stvOrder;
    this.stvPayDetail = stvPayDetail;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  /**
   * Inflates with the default component against an optional parent; attachToRoot true also adds
   * the inflated tree to root.
   */
  @NonNull
  public static ActivityPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the returned binding typed as this class.
    return androidx.databinding.ViewDataBinding.<ActivityPayVipSuccessBinding>inflateInternal(inflater, R.layout.activity_pay_vip_success, root, attachToRoot, component);
  }

  /**
   * Parentless inflation that returns a detached tree.
   */
  @NonNull
  public static ActivityPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag, so no container resolves the root's layout params.
    return androidx.databinding.ViewDataBinding.<ActivityPayVipSuccessBinding>inflateInternal(inflater, R.layout.activity_pay_vip_success, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static ActivityPayVipSuccessBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayVipSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for this layout id to this class.
    return (ActivityPayVipSuccessBinding)bind(component, view, R.layout.activity_pay_vip_success);
  }
}
