/*
 * Exposes the RecyclerView and the TextView named in the ac_combo_order_details layout as final
 * public fields. Static factories either inflate that layout or attach to a view already built
 * from it. The plain overloads supply DataBindingUtil's default component and delegate to their
 * deprecated counterparts, which pass R.layout.ac_combo_order_details to ViewDataBinding's inflate
 * or bind routines. A subclass constructor does the view lookup and hands the results to the
 * protected constructor here.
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

public abstract class AcComboOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views as given, without checking them; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected AcComboOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @NonNull
  public static AcComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. attachToRoot decides whether the new view is added to root or root only
    // provides layout parameters.
    return ViewDataBinding.<AcComboOrderDetailsBinding>inflateInternal(inflater, R.layout.ac_combo_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AcComboOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<AcComboOrderDetailsBinding>inflateInternal(inflater, R.layout.ac_combo_order_details, null, false, component);
  }

  public static AcComboOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AcComboOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcComboOrderDetailsBinding)bind(component, view, R.layout.ac_combo_order_details);
  }
}
