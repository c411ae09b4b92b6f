/*
 * Abstract binding for the dialog_memo layout that holds final references to seven of its views
 * and offers static factories to inflate that layout or bind an already inflated view. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.dialog_memo. The
 * concrete subclass for that layout supplies the views through the protected constructor. No
 * bindable variables are declared, so callers work on the views directly.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class DialogMemoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aaa;

  @NonNull
  public final AppCompatEditText etContext;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDel;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTime;

  /**
   * Despite its tv prefix, tvTitle is an editable AppCompatEditText, like etContext.
   */
  @NonNull
  public final AppCompatEditText tvTitle;

  /**
   * Subclasses pass the views taken from the inflated hierarchy; _localFieldCount goes to
   * ViewDataBinding and is 0 in DialogMemoBindingImpl.
   */
  protected DialogMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aaa, AppCompatEditText etContext, ShapeTextView tvCancel, ShapeTextView tvDel,
      ShapeTextView tvSure, TextView tvTime, AppCompatEditText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
    this.etContext = etContext;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemoBinding>inflateInternal(inflater, R.layout.dialog_memo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the root is not attached and the inflater
    // applies no parent layout params to it.
    return ViewDataBinding.<DialogMemoBinding>inflateInternal(inflater, R.layout.dialog_memo, null, false, component);
  }

  public static DialogMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dialog_memo layout, since the result is cast
    // straight to this type.
    return (DialogMemoBinding)bind(component, view, R.layout.dialog_memo);
  }
}
