/*
 * Typed access to dialog_order_remark: an edit text, close, confirm and title text views, plus one
 * bindable click listener. The listener is held in mListener and read through getListener.
 * setListener is left to the subclass, which also decides which views receive the listener. All
 * inflate and bind factories resolve to the same layout resource through ViewDataBinding.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlara.srxsc.R;

public abstract class DialogOrderRemarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogOrderRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage, TextView tvClose, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind; the views do not change until
   * bindings execute.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns null until a listener has been set.
    return mListener;
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is optional; with a parent and attachToRoot true, the new view is added to that
    // parent immediately.
    return ViewDataBinding.<DialogOrderRemarkBinding>inflateInternal(inflater, R.layout.dialog_order_remark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderRemarkBinding>inflateInternal(inflater, R.layout.dialog_order_remark, null, false, component);
  }

  public static DialogOrderRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOrderRemarkBinding)bind(component, view, R.layout.dialog_order_remark);
  }
}
