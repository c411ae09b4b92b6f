/*
 * Holds typed references to seven views of the dialog_exchange layout. These include an address
 * text and a tvNoAddress text with its container llNoAddress, a modify text, and cancel and
 * confirm ShapeTextViews. Static factories inflate the layout or wrap an already inflated view.
 * Calls without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * component overloads. Those pass R.layout.dialog_exchange to ViewDataBinding.inflateInternal or
 * to the base bind. A subclass passes the found views once through the protected constructor, and
 * the final fields keep them for the binding's life.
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

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class DialogExchangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llNoAddress;

  @NonNull
  public final ShapeLinearLayout llType10;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvNoAddress;

  /**
   * The parameters follow the field names in alphabetical order. A subclass must cast and pass
   * each view in exactly this order, or the buttons and texts land in the wrong fields.
   */
  protected DialogExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llNoAddress, ShapeLinearLayout llType10, ShapeTextView stvCancel,
      ShapeTextView stvSure, TextView tvAddress, TextView tvModify, TextView tvNoAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoAddress = llNoAddress;
    this.llType10 = llType10;
    this.stvCancel = stvCancel;
    this.stvSure = stvSure;
    this.tvAddress = tvAddress;
    this.tvModify = tvModify;
    this.tvNoAddress = tvNoAddress;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With a null root the tree stays detached
    // and gets no layout parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeBinding>inflateInternal(inflater, R.layout.dialog_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, because the parent is null and attachToRoot is false. The caller attaches
    // getRoot() to a dialog or parent itself.
    return ViewDataBinding.<DialogExchangeBinding>inflateInternal(inflater, R.layout.dialog_exchange, null, false, component);
  }

  public static DialogExchangeBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere, for example by a dialog's own setContentView, instead of
    // inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from dialog_exchange. The result exposes the same seven view
    // fields as an inflated binding.
    return (DialogExchangeBinding)bind(component, view, R.layout.dialog_exchange);
  }
}
