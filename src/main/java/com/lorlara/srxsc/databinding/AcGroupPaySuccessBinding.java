/*
 * Declares the binding type for the ac_group_pay_success layout and exposes seven views, among
 * them a countdown view, a RecyclerView and two ShapeTextView buttons, as final fields. The
 * constructor stores each view passed in by a subclass. The static inflate overloads end in
 * inflateInternal with this layout id. The bind overloads wrap a view that already exists.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.widget.countdownview.Countdown2View;

public abstract class AcGroupPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Countdown2View cdv;

  @NonNull
  public final LinearLayoutCompat llStatus;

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

  /**
   * The parameters after _localFieldCount must be given in exactly this order, because a subclass
   * passes views positionally from its bindings array.
   */
  protected AcGroupPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Countdown2View cdv, LinearLayoutCompat llStatus, RecyclerView recyclerView,
      ShapeTextView stvBack, ShapeTextView stvOrder, TextView tvNumber, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdv = cdv;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.stvBack = stvBack;
    this.stvOrder = stvOrder;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AcGroupPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the path every inflate overload reaches. The layout id here decides which XML is
    // inflated and which binding type is created for it.
    return ViewDataBinding.<AcGroupPaySuccessBinding>inflateInternal(inflater, R.layout.ac_group_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static AcGroupPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcGroupPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<AcGroupPaySuccessBinding>inflateInternal(inflater, R.layout.ac_group_pay_success, null, false, component);
  }

  public static AcGroupPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcGroupPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view by this layout id and casts it to this type.
    return (AcGroupPaySuccessBinding)bind(component, view, R.layout.ac_group_pay_success);
  }
}
