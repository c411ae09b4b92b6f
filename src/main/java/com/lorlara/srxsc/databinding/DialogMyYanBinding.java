/*
 * Abstract binding for dialog_my_yan that exposes two buttons and a text view from that layout,
 * plus two bindable variables: a Boolean isShow and a click listener held in mLinstener. Setters
 * are abstract so the concrete subclass stores the value, marks it dirty and schedules a rebind;
 * getters return the stored field. The static inflate and bind overloads all resolve to
 * R.layout.dialog_my_yan through ViewDataBinding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.R;

public abstract class DialogMyYanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvMydialog;

  /**
   * Boxed and may be null; the subclass reads null as false when it chooses tvMydialog's text.
   */
  @Bindable
  protected Boolean mIsShow;

  /**
   * The same listener is set on both btnCancel and btnSure when bindings run, so a handler must
   * check the clicked view.
   */
  @Bindable
  protected View.OnClickListener mLinstener;

  protected DialogMyYanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSure, TextView tvMydialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvMydialog = tvMydialog;
  }

  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    // Returns the last value set, which the views may not show until the pending rebind runs.
    return mIsShow;
  }

  public abstract void setLinstener(@Nullable View.OnClickListener linstener);

  @Nullable
  public View.OnClickListener getLinstener() {
    return mLinstener;
  }

  @NonNull
  public static DialogMyYanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyYanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyYanBinding>inflateInternal(inflater, R.layout.dialog_my_yan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyYanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyYanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyYanBinding>inflateInternal(inflater, R.layout.dialog_my_yan, null, false, component);
  }

  public static DialogMyYanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyYanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMyYanBinding)bind(component, view, R.layout.dialog_my_yan);
  }
}
