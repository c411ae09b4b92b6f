/*
 * Binds the dialog_historical_performance layout, exposing its tv12 and tvSure views as typed
 * final fields. The static methods either inflate that layout from a LayoutInflater, with or
 * without a parent, or wrap an existing view tree. Overloads without a component look up
 * DataBindingUtil's default component and delegate, so every path passes the same layout id to
 * ViewDataBinding. The subclass supplies the found views to the protected constructor in a fixed
 * order.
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
import com.lorlara.srxsc.R;

public abstract class DialogHistoricalPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tvSure;

  protected DialogHistoricalPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv12, TextView tvSure) {
    // tv12 and tvSure arrive by position from the subclass's bindings slots 1 and 2. Both are
    // TextViews, so swapping the parameters would compile but bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv12 = tv12;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; with false, the new view is returned
    // unattached.
    return ViewDataBinding.<DialogHistoricalPerformanceBinding>inflateInternal(inflater, R.layout.dialog_historical_performance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach getRoot() to a hierarchy.
    return ViewDataBinding.<DialogHistoricalPerformanceBinding>inflateInternal(inflater, R.layout.dialog_historical_performance, null, false, component);
  }

  public static DialogHistoricalPerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoricalPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist and casts the base binding back to this type.
    return (DialogHistoricalPerformanceBinding)bind(component, view, R.layout.dialog_historical_performance);
  }
}
