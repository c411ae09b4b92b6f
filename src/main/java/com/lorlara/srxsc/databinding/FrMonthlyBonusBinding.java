/*
 * Declares the binding type for the monthly-bonus layout, with a list and a select label. The
 * inflate overloads create fr_monthly_bonus through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default, which may be null.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlara.srxsc.R;

public abstract class FrMonthlyBonusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelect;

  /**
   * Takes views that have already been found; localFieldCount is forwarded to the parent's
   * observed-field tracking.
   */
  protected FrMonthlyBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FrMonthlyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMonthlyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the tree. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FrMonthlyBonusBinding>inflateInternal(inflater, R.layout.fr_monthly_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static FrMonthlyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMonthlyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<FrMonthlyBonusBinding>inflateInternal(inflater, R.layout.fr_monthly_bonus, null, false, component);
  }

  public static FrMonthlyBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMonthlyBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (FrMonthlyBonusBinding)bind(component, view, R.layout.fr_monthly_bonus);
  }
}
