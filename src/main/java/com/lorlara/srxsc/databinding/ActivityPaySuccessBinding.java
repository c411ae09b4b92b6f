/*
 * Exposes the views of the payment-success layout as final, typed fields: a countdown view, status
 * and tips containers, a RecyclerView, two ShapeTextViews and several TextViews. The protected
 * constructor stores each view it receives. Instances come only through the static inflate and
 * bind methods, which pass the layout resource to ViewDataBinding and let it build the concrete
 * subclass. The convenience overloads supply DataBindingUtil's default component and delegate to
 * the overloads that take an explicit component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.countdownview.Countdown2View;

public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Countdown2View cdv;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvBack;

  @NonNull
  public final ShapeTextView stvOrder;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsContact;

  /**
   * Each argument goes to the field of the same name. The subclass picks which mapped view fills
   * each slot, and _localFieldCount is forwarded unchanged to the superclass.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Countdown2View cdv, LinearLayoutCompat llStatus, LinearLayout llTips,
      RecyclerView recyclerView, ShapeTextView stvBack, ShapeTextView stvOrder, TextView tvNumber,
      TextView tvStatus, TextView tvStatusTitle, TextView tvTips, TextView tvTipsContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdv = cdv;
    this.llStatus = llStatus;
    this.llTips = llTips;
    this.recyclerView = recyclerView;
    this.stvBack = stvBack;
    this.stvOrder = stvOrder;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTips = tvTips;
    this.tvTipsContact = tvTipsContact;
  }

  /**
   * Inflates against an optional parent with the default component; attachToRoot true also adds
   * the inflated tree to root.
   */
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the result of inflateInternal typed as this class.
    return androidx.databinding.ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the tree is returned detached from any container.
   */
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag, so the root's layout params are not resolved.
    return androidx.databinding.ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this class.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
