/*
 * Exposes the seven id-bearing views of the ac_distribution_center layout as final fields, and
 * holds one bound variable, vm, of type DistributionCeterBean_. All static inflate and bind
 * overloads go through ViewDataBinding with this layout id, and the default component is filled in
 * when none is given. The subclass implements setVm so that storing a new value also schedules a
 * rebind, while getVm only reads back what was stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.entity.DistributionCeterBean_;

public abstract class AcDistributionCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ShapeTextView stvCentre;

  @NonNull
  public final ShapeTextView stvMember;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @Bindable
  protected DistributionCeterBean_ mVm;

  protected AcDistributionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ImageView ivBack, RelativeLayout rlTitle, ShapeTextView stvCentre,
      ShapeTextView stvMember, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.stvCentre = stvCentre;
    this.stvMember = stvMember;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Implementations store the value and mark the binding dirty. The views change only when the
   * bindings next execute, not during this call.
   */
  public abstract void setVm(@Nullable DistributionCeterBean_ vm);

  @Nullable
  public DistributionCeterBean_ getVm() {
    // Returns null until a value is set, and null again after setVm(null).
    return mVm;
  }

  @NonNull
  public static AcDistributionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDistributionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_distribution_center, root, attachToRoot, component);
  }

  @NonNull
  public static AcDistributionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDistributionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_distribution_center, null, false, component);
  }

  public static AcDistributionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDistributionCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcDistributionCenterBinding)bind(component, view, R.layout.ac_distribution_center);
  }
}
