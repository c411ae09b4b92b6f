/*
 * Exposes the eight id-bearing views of the ac_credentials_to_be_uploaded layout as final public
 * fields, and offers static factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads pass an existing
 * view to the base class bind with the same id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). No bound variable is declared, so no setter exists and
 * the views are fixed once construction ends.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class AcCredentialsToBeUploadedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final ShapeTextView tvServer;

  @NonNull
  public final TextView tvStatus;

  /**
   * Each view argument is stored unchanged in its matching field, so a subclass must pass the
   * views in this parameter order. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected AcCredentialsToBeUploadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLv, LinearLayoutCompat llType, RecyclerView recyclerView, TextView tvLv,
      ShapeTextView tvPay, ShapeTextView tvSave, ShapeTextView tvServer, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLv = ivLv;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.tvLv = tvLv;
    this.tvPay = tvPay;
    this.tvSave = tvSave;
    this.tvServer = tvServer;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AcCredentialsToBeUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one, and
    // delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCredentialsToBeUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_credentials_to_be_uploaded, root, attachToRoot, component);
  }

  @NonNull
  public static AcCredentialsToBeUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCredentialsToBeUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and without parent
    // layout params, and the caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ac_credentials_to_be_uploaded, null, false, component);
  }

  public static AcCredentialsToBeUploadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCredentialsToBeUploadedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns an untyped binding for this layout id, and the cast relies on the view
    // having been inflated from ac_credentials_to_be_uploaded.
    return (AcCredentialsToBeUploadedBinding)bind(component, view, R.layout.ac_credentials_to_be_uploaded);
  }
}
