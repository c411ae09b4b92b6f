/*
 * Abstract binding for dialog_noraml_center holding an ImageView, four TextViews and a plain View,
 * vLine, from that layout, plus one bindable click listener. setListener is left to the concrete
 * subclass, which stores the listener and schedules a rebind that sets it on tvClose and tvSure;
 * getListener only returns the stored value. All static inflate and bind overloads end in
 * ViewDataBinding with R.layout.dialog_noraml_center.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public abstract class DialogNoramlCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPSWContent;

  @NonNull
  public final TextView tvPSWTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * One listener serves both tvClose and tvSure, so a handler tells them apart by the clicked
   * view.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters after the first three follow the field order above; _localFieldCount is 0 in the
   * concrete subclass.
   */
  protected DialogNoramlCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWarn, TextView tvClose, TextView tvPSWContent, TextView tvPSWTitle,
      TextView tvSure, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWarn = imgWarn;
    this.tvClose = tvClose;
    this.tvPSWContent = tvPSWContent;
    this.tvPSWTitle = tvPSWTitle;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogNoramlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoramlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoramlCenterBinding>inflateInternal(inflater, R.layout.dialog_noraml_center, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoramlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoramlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<DialogNoramlCenterBinding>inflateInternal(inflater, R.layout.dialog_noraml_center, null, false, component);
  }

  public static DialogNoramlCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoramlCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNoramlCenterBinding)bind(component, view, R.layout.dialog_noraml_center);
  }
}
