/*
 * Holds typed references to the views of the dialog_change_plan layout that have ids. It also
 * provides static factories that either inflate that layout or wrap a view already inflated from
 * it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the matching component overload. That overload hands R.layout.dialog_change_plan to
 * ViewDataBinding.inflateInternal or to the base bind. A subclass finds the views and passes them
 * to the protected constructor, which stores them in final fields that are set once per binding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.lorlara.srxsc.R;

public abstract class DialogChangePlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aaa;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeLinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * arrive already cast, in the order of the fields declared above.
   */
  protected DialogChangePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aaa, ImageView ivClose, ShapeLinearLayout llType, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
    this.ivClose = ivClose;
    this.llType = llType;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With a null root it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangePlanBinding>inflateInternal(inflater, R.layout.dialog_change_plan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is always detached, because root is null and attachToRoot is false, so the caller
    // must add getRoot() to a parent itself.
    return ViewDataBinding.<DialogChangePlanBinding>inflateInternal(inflater, R.layout.dialog_change_plan, null, false, component);
  }

  public static DialogChangePlanBinding bind(@NonNull View view) {
    // Use this for a view inflated elsewhere, when only the typed references are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangePlanBinding)bind(component, view, R.layout.dialog_change_plan);
  }
}
